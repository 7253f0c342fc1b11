// Stand-in for the program's injection platform: records tagged insertions into and removals from a tree model.
package com.ur.injection;

import com.ur.reversible.TreeNodeInsertRemove;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class DefaultTreeModelChangeInterceptor<T extends MutableTreeNode> extends RecordingInterceptor {
    private final Class<T> nodeType;

    public DefaultTreeModelChangeInterceptor(Class<T> nodeType, Class<? extends Annotation> treeChangeTag,
        MethodInterceptor next) {
        super(treeChangeTag, next);
        this.nodeType = nodeType;
    }

    @Override
    protected boolean shouldProcess(MethodInvocation invocation) {
        return super.shouldProcess(invocation) && invocation.getThis() instanceof DefaultTreeModel
            && Arrays.asList("insertNodeInto", "removeNodeFromParent").contains(invocation.getMethod().getName())
            && nodeType.isInstance(invocation.getArguments()[0]);
    }

    /**
     * Performs the change as a reversible one, which changes the tree itself, and records it.
     */
    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        if (!isRecording()) {
            return invocation.proceed();
        }
        Object[] arguments = invocation.getArguments();
        boolean insertAction = arguments.length == 3;
        T child = nodeType.cast(arguments[0]);
        T parent = nodeType.cast(insertAction ? arguments[1] : child.getParent());
        int index = insertAction ? (Integer) arguments[2] : parent.getIndex(child);
        TreeNodeInsertRemove<T> change = makeReversible((DefaultTreeModel) invocation.getThis(), parent, child, index,
            insertAction);
        change.redo();
        consumer.consume(change);
        return null;
    }

    protected TreeNodeInsertRemove<T> makeReversible(DefaultTreeModel treeModel, T parent, T child, int index,
        boolean insertAction) {
        return new TreeNodeInsertRemove<T>(treeModel, parent, child, index, insertAction);
    }
}
