/*
 * Tells whether a move node's targets are Cartesian poses or joint angles; MoveJNode holds one.
 */
package com.ur.polyscope.program.nodes.move;

public enum PositionType {
	CARTESIAN_POSE,
	JOINT_ANGLES
}
