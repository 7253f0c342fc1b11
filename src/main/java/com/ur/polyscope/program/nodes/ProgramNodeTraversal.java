/*
 * Traversal view of a program node. It gives indexed child access and a breadth-first walk, and
 * returns the nodes of a requested class found after or before this node, optionally including
 * this node itself.
 */
package com.ur.polyscope.program.nodes;

import java.util.Enumeration;
import java.util.Set;

import javax.swing.tree.TreeNode;

public interface ProgramNodeTraversal {
    public int getChildCount();

    public TreeNode getChildAt(int i);

    public Enumeration breadthFirstEnumeration();

    public <X> Set<X> getNextPositionNodes(Class<X> clazz);

    public <X> Set<X> getPreviousPositionNodes(Class<X> clazz);

    public <X> Set<X> getThisOrNextPositionNodes(Class<X> clazz);

    public <X> Set<X> getThisOrPreviousPositionNodes(Class<X> clazz);
}
