/*
 * Factory that does nothing: it ignores registrations, reports no class as supported, and creates
 * nothing, so callers see an empty factory.
 */
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.program.ProgramNodeProvider;

public class URCapProgramNodeFactoryStub implements URCapProgramNodeFactory {

    @Override
    public void addProgramNodeProvider(ProgramNodeProvider programNodeProvider, Class clazz) {
        // Do nothing
    }

    @Override
    public boolean isSupported(Class clazz) {
        // False for every class, so callers that check support first never reach
        // createProgramNode.
        return false;
    }

    @Override
    public com.ur.urcap.api.domain.program.nodes.ProgramNode createProgramNode(Class clazz) {
        // Always returns null, in line with isSupported rejecting every class.
        return null;
    }
}
