package com.ur.polyscope.program;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

/**
 * Supplies a program node instance for a given node type.
 */
public interface ProgramNodeProvider {
	
	/**
	 * Get a program node of the given type.
	 * @param type
	 *            program node type.
	 * @return program node for the given type.
	 */
	ProgramNode get(Class type);
}
