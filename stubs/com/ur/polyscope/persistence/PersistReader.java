// Stand-in for the program's persistence library: reads stored values (named only).
package com.ur.polyscope.persistence;

public interface PersistReader {
}
