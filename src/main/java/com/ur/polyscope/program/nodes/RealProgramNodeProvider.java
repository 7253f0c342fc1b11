/*
 * Supplies a program node matching the given class key.
 */
package com.ur.polyscope.program.nodes;

public interface RealProgramNodeProvider {

    ProgramNode get(Class clazz);
}
