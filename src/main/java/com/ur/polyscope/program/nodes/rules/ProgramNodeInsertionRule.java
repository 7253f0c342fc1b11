/*
 * Contract for deciding whether a node may be inserted under a parent at a given index, with an
 * error message taking the same three arguments.
 */
package com.ur.polyscope.program.nodes.rules;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

public interface ProgramNodeInsertionRule {

	public boolean canInsert(final AbstractProgramNode toInsert, final AbstractProgramNode parent, final int index);
	
	public String getErrorMessage(final AbstractProgramNode toInsert, final AbstractProgramNode parent, final int index);
}
