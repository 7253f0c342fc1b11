/*
 * Runtime-retained marker for methods that remove a node property; the removed value's type
 * defaults to String and UIThreadOnly to false.
 */
package com.ur.polyscope.program.undoredo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ProgramNodeRemoveProperty {
    boolean UIThreadOnly() default false;

    Class<?> removedValueType() default String.class;
}
