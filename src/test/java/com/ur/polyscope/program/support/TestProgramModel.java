/*
 * A DefaultTreeModel over the program root that keeps the tree-change annotation on insertion and
 * removal. It logs every nodeChanged and makeVisible argument so tests can check them, and reports
 * ProgramModel as its component type.
 */
package com.ur.polyscope.program.support;

import com.ur.polyscope.program.ProgramComponent;
import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.program.nodes.ProgramModel;
import com.ur.polyscope.program.undoredo.ProgramTreeChange;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * The program's tree model; its insertions and removals are tagged, so they are recorded.
 */
public class TestProgramModel extends DefaultTreeModel implements ProgramModel {
    /**
     * Kept in call order with duplicates, so one node changed twice appears twice.
     */
    public final List<TreeNode> changedNodes = new ArrayList<>();
    public final List<AbstractProgramNode> visibleNodes = new ArrayList<>();

    public TestProgramModel(TreeNode root) {
        super(root);
    }

    @ProgramTreeChange
    @Override
    public void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent, int index) {
        // Overridden only to carry the annotation; behaviour is DefaultTreeModel's.
        super.insertNodeInto(newChild, parent, index);
    }

    @ProgramTreeChange
    @Override
    public void removeNodeFromParent(MutableTreeNode node) {
        super.removeNodeFromParent(node);
    }

    @Override
    public void nodeChanged(TreeNode node) {
        // Logged before the tree model's own change event goes out.
        changedNodes.add(node);
        super.nodeChanged(node);
    }

    @Override
    public void makeVisible(AbstractProgramNode node) {
        // Only logged; no tree path is expanded.
        visibleNodes.add(node);
    }

    @Override
    public Class<? extends ProgramComponent> getType() {
        // The key under which TestRoot stores this component.
        return ProgramModel.class;
    }
}
