/*
 * Base move node contract: each move node reports its interface type and declares a conversion to
 * another MoveNode type.
 */
package com.ur.polyscope.program.nodes.move;

import com.ur.polyscope.program.nodes.ProgramNode;

public interface MoveNode extends ProgramNode {
	
	Class<? extends MoveNode> getType();
	
	<T extends MoveNode> T convertTo(Class<T> targetType);
}
