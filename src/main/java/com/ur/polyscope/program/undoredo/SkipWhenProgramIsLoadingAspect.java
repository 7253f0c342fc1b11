/*
 * Around-advice for method executions annotated with SkipWhenProgramLoading, delegating each call
 * through InterceptionUtils to the static interceptor.
 */
package com.ur.polyscope.program.undoredo;

import org.aopalliance.intercept.MethodInterceptor;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class SkipWhenProgramIsLoadingAspect 
{
	/**
	 * Shared by all instances; while null, annotated methods run without interception.
	 */
	private static MethodInterceptor interceptor = null;
	
	public SkipWhenProgramIsLoadingAspect()
	{
	}

	public static void setInterceptor(MethodInterceptor methodInterceptor) {
		interceptor = methodInterceptor;
	}
	
	@Around(value = "execution(@com.ur.polyscope.program.undoredo.SkipWhenProgramLoading * *.*(..))")
	public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) throws Throwable 
	{
        return InterceptionUtils.intercept(joinPoint, interceptor);
	}
}
