package com.ur.polyscope.program.nodes;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Interface common to all program nodes.
 */
public interface ProgramNode {

    /**
     * Human readable view of program nodes, giving the hierarchy of nodes in
     * the program tree.
     */
    public static class GenericProgramNode implements Iterable<GenericProgramNode> {
        private final DefaultMutableTreeNode nodeImpl;

        public GenericProgramNode(final ProgramNode programNode) {
            // The cast selects the private Object constructor, which checks the runtime type.
            this((Object) programNode);
        }

        /**
         * Wrap some object, that should be of type DefaultMutableTreeNode
         * 
         * @param nodeImpl
         *            Object to wrap
         */
        private GenericProgramNode(final Object nodeImpl) {
            // A ProgramNode that is not a DefaultMutableTreeNode is rejected here; a null argument
            // throws NullPointerException from getClass instead.
            if (nodeImpl instanceof DefaultMutableTreeNode) {
                this.nodeImpl = (DefaultMutableTreeNode) nodeImpl;
            } else {
                throw new IllegalStateException("Unknown type of program node: " + nodeImpl.getClass().getName());
            }
        }

        /**
         * <p>
         * Get the name of the node. For now a fixed name is given
         * depending on the class of the wrapped node.
         * 
         * @return Name of the program node.
         */
        public String getName() {
            // Uses the wrapped class's simple name, so all nodes of one class share a name.
            return this.nodeImpl.getClass().getSimpleName();
        }

        @Override
        public Iterator<GenericProgramNode> iterator() {
            // Each call takes a fresh enumeration, so the node can be iterated more than once.
            final Enumeration children = nodeImpl.children();
            return new Iterator<GenericProgramNode>() {
                @Override
                public boolean hasNext() {
                    return children.hasMoreElements();
                }

                @Override
                public GenericProgramNode next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    } else {
                        // Every child must implement ProgramNode, or this cast throws
                        // ClassCastException.
                        return ((ProgramNode)children.nextElement()).asGeneric();
                    }
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException("Children list cannot be changed");
                }
            };
        }

        @Override
        public String toString() {
            final StringBuilder stringBuilder = new StringBuilder();
            // Level is depth from the root. For example, level 2 gives four spaces, then one more
            // space before the name.
            stringBuilder.append(indent(this.nodeImpl.getLevel())).append(" ").append(getName()).append("\n");
            // Recursion prints the whole subtree depth first, one line per node.
            for (GenericProgramNode node : this) {
                stringBuilder.append(node.toString());
            }
            return stringBuilder.toString();
        }

        /**
         * Get indentation for the toString() method to structure the output
         * 
         * @param level
         *            Level of the node in the tree
         * @return Indentation to print at beginning of the line
         */
        private static String indent(int level) {
            final StringBuilder indentBuilder = new StringBuilder();
            // Two spaces per level; zero or negative levels give an empty string.
            while (level > 0) {
                --level;
                indentBuilder.append("  ");
            }
            return indentBuilder.toString();
        }
    };

	/**
	 * <p>
	 * Wrap this program node into a generic version supporting iteration
	 * over nodes using the {@link Iterable} interface.
	 * 
	 * @return Generic representation of the node providing the node structure.
	 */
	GenericProgramNode asGeneric();
}
