/*
 * Immutable, serializable pair of node-type flags. Both are fixed at construction and returned
 * unchanged by their getters.
 */
package com.ur.polyscope.program.nodes;

import java.io.Serializable;

public class ProgramNodeTypeImpl implements ProgramNodeType, Serializable {

    private final boolean childrenAllowed;
    private final boolean placeHolderRequired;
    
    /**
     * The arguments are taken in order: the first says children are allowed, the second that a
     * placeholder is required.
     */
    public ProgramNodeTypeImpl(boolean isChildrenAllowed, boolean isPlaceHolderRequired) {
        this.childrenAllowed = isChildrenAllowed;
        this.placeHolderRequired = isPlaceHolderRequired;
    }

    @Override
    public boolean isChildrenAllowed() {
        return childrenAllowed;
    }

    @Override
    public boolean isPlaceHolderRequired() {
        return placeHolderRequired;
    }

}
