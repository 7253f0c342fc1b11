package com.ur.polyscope.program.nodes;

/**
 * A named program node.
 */
public interface FolderNode extends ProgramNode {

    /**
     * The only thing this interface adds to ProgramNode is naming.
     */
    void setName(String name);

    String getName();

}
