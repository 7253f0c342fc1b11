/*
 * Runtime-retained marker for methods that may change a node's referenced entities; forceUpdate
 * defaults to false.
 */
package com.ur.polyscope.program.undoredo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ProgramEntitiesChange
{
    boolean forceUpdate() default false;
}
