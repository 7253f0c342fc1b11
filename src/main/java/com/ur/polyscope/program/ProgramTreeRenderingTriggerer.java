package com.ur.polyscope.program;

/**
 * Asks the program tree view to redraw, optionally selecting the node with the given id.
 */
public interface ProgramTreeRenderingTriggerer {

    /**
     *	@param id
     *              id of node
     * @param select
     *              highlight node
     */
    void reRenderTree(long id, boolean select);
}
