/*
 * Parameterless Motion; toString returns the fixed text SharedMotion{}.
 */
package com.ur.polyscope.program.nodes.waypoint.motion;

public final class SharedMotion implements Motion {

	@Override
	public String toString() {
		return "SharedMotion{}";
	}
}
