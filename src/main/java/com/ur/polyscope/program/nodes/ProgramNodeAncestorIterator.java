/*
 * Yields ancestors from the nearest outward. It first reads the supplied list from its last
 * element back to its first, then follows the parent chain upward from the last node returned,
 * until it reaches a node without a parent. Example: with the list [A, B], next returns B, then A,
 * then A's parent, and so on up to the root. The root itself is returned, and after it hasNext is
 * false.
 */
package com.ur.polyscope.program.nodes;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ProgramNodeAncestorIterator implements Iterator<AbstractProgramNode> {


    /**
     * Unchecked exception thrown when remove is called.
     */
    public static class NotImplemented extends RuntimeException {
        public NotImplemented(String msg) {
            super(msg);
        }
    }

    private final ListIterator<AbstractProgramNode> newAncestorsIterator;

    /**
     * Last node returned, which drives the parent climb; it stays null until next has been called.
     */
    private AbstractProgramNode currentAncestor = null;

    public ProgramNodeAncestorIterator(AbstractProgramNode ... newAncestorsArray) {
        // Arrays.asList wraps the varargs array, so no elements are copied.
        this(Arrays.asList(newAncestorsArray));
    }

    public ProgramNodeAncestorIterator(List<AbstractProgramNode> newAncestors) {
        if (newAncestors == null) {
            // A null list is treated as empty. With no entries and currentAncestor still null,
            // hasNext is false at once.
            newAncestors = Collections.emptyList();
        }
        // Starts the cursor past the last element, so previous() walks the list backward.
        newAncestorsIterator = newAncestors.listIterator(newAncestors.size());
    }

    @Override
    public boolean hasNext() {
        if (newAncestorsIterator.hasPrevious()) {
            return true;
        } else {
            // After the list runs out, iteration continues only while the last returned node has a
            // parent.
            return (currentAncestor != null && currentAncestor.getParent() != null);
        }
    }

    @Override
    public AbstractProgramNode next() {
        if (newAncestorsIterator.hasPrevious()) {
            currentAncestor = newAncestorsIterator.previous();
        } else {
            // Precondition: hasNext is true. Otherwise currentAncestor may be null here, or the
            // result may be a null parent.
            currentAncestor = (AbstractProgramNode) currentAncestor.getParent();
        }
        return currentAncestor;
    }

    @Override
    public void remove() {
        throw new NotImplemented("Removing ancestors is not allowed.");
    }
}
