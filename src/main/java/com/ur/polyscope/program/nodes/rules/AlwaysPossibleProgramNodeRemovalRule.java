/*
 * Removal rule that lets any node be removed: canRemove returns true for every node and
 * getErrorMessage returns an empty string.
 */
package com.ur.polyscope.program.nodes.rules;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

public class AlwaysPossibleProgramNodeRemovalRule implements ProgramNodeRemovalRule {

	@Override
	public boolean canRemove(AbstractProgramNode nodeToRemove) {
		return true;
	}

	@Override
	public String getErrorMessage(AbstractProgramNode nodeToRemove) {
		return "";
	}
}
