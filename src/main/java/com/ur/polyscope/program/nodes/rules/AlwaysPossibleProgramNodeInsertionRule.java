/*
 * Insertion rule that permits every insertion, whatever the node, parent or index.
 */
package com.ur.polyscope.program.nodes.rules;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

public class AlwaysPossibleProgramNodeInsertionRule implements ProgramNodeInsertionRule {

	@Override
	public boolean canInsert(AbstractProgramNode toInsert, AbstractProgramNode parent, int index) {
		return true;
	}

	@Override
	public String getErrorMessage(AbstractProgramNode toInsert, AbstractProgramNode parent, int index) {
		// Returns an empty message; canInsert never refuses, so no refusal has text to report.
		return "";
	}
	
}
