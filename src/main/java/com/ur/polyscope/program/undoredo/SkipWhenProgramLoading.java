/*
 * Runtime-retained method marker matched by SkipWhenProgramIsLoadingAspect, which skips the method
 * during program loading.
 */
package com.ur.polyscope.program.undoredo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SkipWhenProgramLoading 
{
}
