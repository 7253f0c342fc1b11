/*
 * Routes every method execution that carries any annotation listed in the pointcut through one
 * static interceptor, using InterceptionUtils. The list covers the undo/redo, thread-check and
 * change-control markers.
 */
package com.ur.polyscope.program.undoredo;

import org.aopalliance.intercept.MethodInterceptor;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ProgramUndoRedoAspect 
{
	/**
	 * Static, so the aspect instance and the code calling setInterceptor share it; while null,
	 * calls proceed without interception.
	 */
	private static MethodInterceptor interceptor = null;
	
	public ProgramUndoRedoAspect()
	{
	}

	public static void setInterceptor(MethodInterceptor methodInterceptor) {
		interceptor = methodInterceptor;
	}
	
	/**
	 * A method carrying several of these annotations is still advised only once, because the
	 * pointcut is a single OR over all of them.
	 */
	@Around(value = "execution(@(com.ur.polyscope.program.undoredo.IgnoreProgramChanges || "
    			+ "com.ur.polyscope.program.undoredo.ThrowIfNonUIThread || "
			+ "com.ur.polyscope.program.undoredo.CompoundProgramChange || "
			+ "com.ur.polyscope.program.undoredo.ProgramNodeChange || "
            		+ "com.ur.polyscope.program.undoredo.ProgramNodeRemoveProperty || "
    			+ "com.ur.polyscope.program.undoredo.ProgramTreeChange || "
			+ "com.ur.polyscope.program.undoredo.ThrowIfNonCompoundProgramChanges || "
            		+ "com.ur.polyscope.program.undoredo.DenyProgramChanges || "
			+ "com.ur.reversible.SubstitutionChange) * *.*(..))")
	public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) throws Throwable 
	{
        return InterceptionUtils.intercept(joinPoint, interceptor);
	}
}
