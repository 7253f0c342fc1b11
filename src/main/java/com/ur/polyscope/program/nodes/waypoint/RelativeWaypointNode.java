/*
 * Waypoint node defined by two positions, a from position and a to position, each with its own
 * getter and setter.
 */
package com.ur.polyscope.program.nodes.waypoint;

import com.ur.polyscope.valueobjects.value.Position;

public interface RelativeWaypointNode extends WaypointNode {

	public Position getFromPosition();
	
	public void setFromPosition(final Position from);
	
	public Position getToPosition();
	
	public void setToPosition(Position to);
}
