/*
 * Empty marker interface; an UntilTypeNode holds one as its parent.
 */
package com.ur.polyscope.program.nodes.until;

public interface UntilNode {

}
