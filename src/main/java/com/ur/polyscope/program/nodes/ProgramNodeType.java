/*
 * Tells whether a node type may hold children and whether it needs a placeholder.
 */
package com.ur.polyscope.program.nodes;

public interface ProgramNodeType {

    public boolean isChildrenAllowed();

    public boolean isPlaceHolderRequired();
    
}
