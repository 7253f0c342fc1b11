/*
 * Read access to a positional node: whether it is undefined, its actual joint positions, and its
 * PositionNodeType.
 */
package com.ur.polyscope.program.nodes.move;

import com.ur.monitor.model.JointPositionVector;

public interface Positional {

	boolean isUndefined();

	JointPositionVector getActualJointPositionVector();

	PositionNodeType getPositionNodeType();
}
