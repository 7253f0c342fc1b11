// Stand-in for the program's undo library: a node inserted into or removed from a tree model.
package com.ur.reversible;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

public class TreeNodeInsertRemove<T extends MutableTreeNode> implements Reversible {
    protected final DefaultTreeModel treeModel;
    protected final T parent;
    protected final T child;
    private final int index;
    private final boolean insertAction;

    public TreeNodeInsertRemove(DefaultTreeModel treeModel, T parent, T child, int index, boolean insertAction) {
        this.treeModel = treeModel;
        this.parent = parent;
        this.child = child;
        this.index = index;
        this.insertAction = insertAction;
    }

    @Override
    public void redo() {
        if (insertAction) {
            insert();
        } else {
            remove();
        }
    }

    @Override
    public void undo() {
        if (insertAction) {
            remove();
        } else {
            insert();
        }
    }

    protected void insert() {
        parent.insert(child, index);
        treeModel.nodesWereInserted(parent, new int[] { index });
    }

    protected void remove() {
        parent.remove(index);
        treeModel.nodesWereRemoved(parent, new int[] { index }, new Object[] { child });
    }
}
