/*
 * Immutable pair of strings, a thread handle and a move-thread condition, passed inside an
 * Optional to UntilTypeNode.generateScriptCode.
 */
package com.ur.polyscope.program.nodes.until;

public class MoveThreadScriptParams {
	public final String threadHandle;
	public final String moveThreadCondition;

	public MoveThreadScriptParams(String threadHandle, String moveThreadCondition) {
		this.threadHandle = threadHandle;
		this.moveThreadCondition = moveThreadCondition;
	}
}
