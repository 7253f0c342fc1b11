/*
 * Registers node providers for each class and creates URCap API program nodes for the classes it
 * supports.
 */
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.program.ProgramNodeProvider;

public interface URCapProgramNodeFactory {
    void addProgramNodeProvider(ProgramNodeProvider programNodeProvider, Class clazz);

    boolean isSupported(Class clazz);

    /**
     * Returns the URCap API's ProgramNode type, named in full so it is not confused with this
     * package's ProgramNode.
     */
    com.ur.urcap.api.domain.program.nodes.ProgramNode createProgramNode(Class clazz);
}
