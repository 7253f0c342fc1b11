/*
 * Declares the editing operations on the program tree: moving, inserting, adding, deleting and
 * suppressing nodes, clipboard cut, copy and paste, and tracking which node is selected.
 */
package com.ur.polyscope.program.nodes;

import java.util.Collection;

public interface EditProgramService {

    void moveNodeUp(AbstractProgramNode node);

    void moveNodeDown(AbstractProgramNode node);

    /**
     * Returns a collection rather than one node, so a single delete can report several nodes.
     */
    Collection<AbstractProgramNode> deleteNode(AbstractProgramNode selectedNode);

    void setSelected(AbstractProgramNode programNode);

    AbstractProgramNode getSelected();

    /**
     * The boolean result tells the caller whether the node was inserted, and the same holds for
     * insertNodeBefore and addNode.
     */
    boolean insertNodeAfter(AbstractProgramNode afterTarget, AbstractProgramNode node);

    boolean insertNodeBefore(AbstractProgramNode beforeTarget, AbstractProgramNode node);

    void cutToClipboard(AbstractProgramNode selectedNode);

    void copyToClipboard(AbstractProgramNode selectedNode);

    AbstractProgramNode pasteNodeBefore(AbstractProgramNode selectedNode);

    AbstractProgramNode pasteNodeAfter(AbstractProgramNode selectedNode);

    AbstractProgramNode suppressNode(AbstractProgramNode selectedNode);

    boolean addNode(AbstractProgramNode parent, AbstractProgramNode newNode);
}
