/*
 * Marker interface with no members; MoveJNode, MoveLNode and MovePNode extend it.
 */
package com.ur.polyscope.program.nodes.move;

public interface MoveNodeNoTemplate extends MoveNode {
}
