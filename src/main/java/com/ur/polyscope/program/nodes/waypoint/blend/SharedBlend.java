/*
 * Parameterless Blend; toString returns the fixed text SharedBlend{}.
 */
package com.ur.polyscope.program.nodes.waypoint.blend;

public final class SharedBlend implements Blend {

	@Override
	public String toString() {
		return "SharedBlend{}";
	}
}
