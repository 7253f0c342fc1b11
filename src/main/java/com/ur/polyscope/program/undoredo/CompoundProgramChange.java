/*
 * Runtime-retained method marker matched by ProgramUndoRedoAspect's pointcut, which routes such
 * methods through its interceptor.
 */
package com.ur.polyscope.program.undoredo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CompoundProgramChange
{
}
