/*
 * Suppresses annotated methods while a program is loading, checking the injected
 * ProgramLoadingContext on each call.
 */
package com.ur.polyscope.program.undoredo;

import com.ur.polyscope.program.ProgramLoadingContext;

import javax.inject.Inject;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class SkipWhenProgramIsLoadingInterceptor implements MethodInterceptor {
    private ProgramLoadingContext programLoadingContext;

    @Inject
    public void setProgramLoadingContext(ProgramLoadingContext programLoadingContext)  {
        this.programLoadingContext = programLoadingContext;
    }
    
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable 
	{
        // While loading, the method body does not run and the caller gets null instead of its
        // result.
        if (programLoadingContext.isLoading()) {
        	return null;
        } else {
        	return invocation.proceed();
        }
    }
	
}
