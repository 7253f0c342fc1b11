/*
 * Four kinds a positional node reports: undefined, fixed, relative or variable.
 */
package com.ur.polyscope.program.nodes.move;

public enum PositionNodeType {
	UNDEFINED,
	FIXED,
	RELATIVE,
	VARIABLE
}
