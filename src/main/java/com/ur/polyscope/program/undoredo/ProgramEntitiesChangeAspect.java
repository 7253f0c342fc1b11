/*
 * Around-advice for every method execution annotated with ProgramEntitiesChange, handing each call
 * to the static interceptor through InterceptionUtils.
 */
package com.ur.polyscope.program.undoredo;

import org.aopalliance.intercept.MethodInterceptor;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ProgramEntitiesChangeAspect 
{
	/**
	 * Shared by all instances and set through setInterceptor; while null, annotated methods run
	 * without interception.
	 */
	private static MethodInterceptor interceptor = null;
	
	public ProgramEntitiesChangeAspect()
	{
	}

	public static void setInterceptor(MethodInterceptor methodInterceptor) {
		interceptor = methodInterceptor;
	}
	
	@Around(value = "execution(@com.ur.polyscope.program.undoredo.ProgramEntitiesChange * *.*(..))")
	public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) throws Throwable 
	{
        return InterceptionUtils.intercept(joinPoint, interceptor);

	}
}
