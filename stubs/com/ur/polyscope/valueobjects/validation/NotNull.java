// Stand-in for the program's value objects library: marks a value that must not be null (named only).
package com.ur.polyscope.valueobjects.validation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NotNull {
}
