/*
 * Program node that carries a comment string, which can be set and read back.
 */
package com.ur.polyscope.program.nodes;

public interface CommentNode extends ProgramNode {
    void setCommentString(String commentString);
    String getCommentString();
}
