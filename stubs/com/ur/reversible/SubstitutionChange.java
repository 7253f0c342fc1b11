// Stand-in for the program's undo library: marks a method that substitutes one value for another (named only).
package com.ur.reversible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubstitutionChange {
}
