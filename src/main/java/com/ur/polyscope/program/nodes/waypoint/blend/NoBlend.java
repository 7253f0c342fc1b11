/*
 * Blend with no parameters; toString returns the fixed text NoBlend{}.
 */
package com.ur.polyscope.program.nodes.waypoint.blend;

public final class NoBlend implements Blend {

	// No parameters

	@Override
	public String toString() {
		return "NoBlend{}";
	}
}
