package com.ur.polyscope.program;

import com.ur.polyscope.program.nodes.ProgramNode;

/**
 * Root of the program tree, which also stores program components looked up by their type.
 */
public interface ProgramRootNode extends ProgramNode {

    /**
     * Get program component of the given type.
     *
     * @param type
     *            type of component.
     * @param <T>
     *            generic of T.
     * @return component or null if the type does not match or component is not added to program.
     */
    <T extends ProgramComponent> T getComponent(Class<T> type);

    /**
     * Set new component to program.
     *
     * @param component
     *            component to set.
     */
    void setComponent(ProgramComponent component);
}
