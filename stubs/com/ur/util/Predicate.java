// Stand-in for the program's util library: a test on a value.
package com.ur.util;

public interface Predicate<T> {
    boolean test(T value);
}
