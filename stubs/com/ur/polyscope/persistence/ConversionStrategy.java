// Stand-in for the program's persistence library: converts a type to and from storage (named only).
package com.ur.polyscope.persistence;

public interface ConversionStrategy<T> {
}
