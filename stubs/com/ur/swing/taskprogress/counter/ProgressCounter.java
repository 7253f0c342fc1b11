// Stand-in for the program's task progress library: marks a method whose progress is counted (named only).
package com.ur.swing.taskprogress.counter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProgressCounter {
}
