package com.ur.polyscope.program;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

/**
 * Service that adds or removes a placeholder child on a program node; each call reports through
 * its result whether the tree was actually changed.
 */
public interface PlaceholderOperationService {

    /**
     * Inserts placeholder node to given node
     *
     * @param node node to be inserted placeholder
     * @return true if placeholder is inserted, false otherwise
     */
    boolean insertPlaceholderNodeToGivenNode(AbstractProgramNode node);

    /**
     * Removes placeholder node from given node
     *
     * @param node node from which placeholder is to be removed
     * @return true if placeholder is removed, false otherwise
     */
    boolean removePlaceholderNodeFromGivenNode(AbstractProgramNode node);
}
