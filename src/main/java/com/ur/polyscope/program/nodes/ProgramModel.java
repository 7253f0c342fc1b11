/*
 * Tree model for the program, built on Swing's MutableTreeNode and TreeNode. It reads the root and
 * children, inserts and removes nodes, and sends change and reload notices so that views can
 * refresh. It can also bring a given node into view.
 */
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.program.ProgramComponent;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public interface ProgramModel extends ProgramComponent {

    Object getRoot();

    void nodeStructureChanged(TreeNode tn);

    Object getChild(Object parent, int index);

    void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent, int i);

    int getIndexOfChild(Object object, Object object1);

    void removeNodeFromParent(MutableTreeNode treeNode);

    void nodeChanged(TreeNode tn);

    void reload(TreeNode node);

    void makeVisible(AbstractProgramNode newNode);

}
