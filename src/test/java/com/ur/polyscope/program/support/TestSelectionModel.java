/*
 * Keeps one current node and moves it by DefaultMutableTreeNode's preorder previous and next.
 */
package com.ur.polyscope.program.support;

import com.ur.polyscope.program.ProgramComponent;
import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.program.nodes.ProgramSelectionModel;

/**
 * The program's selection: one node, stepped through the tree in preorder.
 */
public class TestSelectionModel implements ProgramSelectionModel {
    /**
     * Null until setSelected is called; both step methods need a non-null current node.
     */
    private AbstractProgramNode current;

    @Override
    public AbstractProgramNode getCurrentNode() {
        return current;
    }

    @Override
    public void setSelected(AbstractProgramNode node) {
        current = node;
    }

    @Override
    public void selectPreviousNode() {
        // At the tree's first node getPreviousNode gives null, which then becomes the selection;
        // the same happens with getNextNode at the last node.
        current = (AbstractProgramNode) current.getPreviousNode();
    }

    @Override
    public void selectNextNode() {
        current = (AbstractProgramNode) current.getNextNode();
    }

    @Override
    public Class<? extends ProgramComponent> getType() {
        return ProgramSelectionModel.class;
    }
}
