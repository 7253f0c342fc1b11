// Stand-in for the program's value objects library: validates values of a type (named only).
package com.ur.polyscope.valueobjects.validation;

public interface Validator<T> {
}
