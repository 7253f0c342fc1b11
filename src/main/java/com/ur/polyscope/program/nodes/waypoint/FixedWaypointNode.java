package com.ur.polyscope.program.nodes.waypoint;

import com.ur.polyscope.valueobjects.value.Position;

/**
 * Waypoint stored as one fixed position.
 */
public interface FixedWaypointNode extends WaypointNode {

	/**
	 * 
	 * @return the position of the fixed waypoint
	 */
	public Position getPosition();

	public void setPosition(final Position pos);
	
}
