package com.ur.polyscope.program.undoredo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention; matched by the ProgramUndoRedoAspect pointcut.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ProgramNodeChange
{
    /**
     * If true, and the current thread is a non-ui thread, the annotated method should throw an exception
     *
     * @return true if the method may only be called by the UI thread
     */
    boolean UIThreadOnly() default false;
}
