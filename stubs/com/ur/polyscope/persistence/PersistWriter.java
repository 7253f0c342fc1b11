// Stand-in for the program's persistence library: writes stored values (named only).
package com.ur.polyscope.persistence;

public interface PersistWriter {
}
