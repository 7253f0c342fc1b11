/*
 * Contract for deciding whether a node may be removed, with an error message for that node.
 */
package com.ur.polyscope.program.nodes.rules;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

public interface ProgramNodeRemovalRule {

	public boolean canRemove(final AbstractProgramNode nodeToRemove);
	
	public String getErrorMessage(final AbstractProgramNode nodeToRemove);
}
