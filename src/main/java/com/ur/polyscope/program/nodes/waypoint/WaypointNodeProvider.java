/*
 * Injection Provider of WaypointNode that adds an overload of get taking a name.
 */
package com.ur.polyscope.program.nodes.waypoint;

import javax.inject.Provider;

public interface WaypointNodeProvider extends Provider<WaypointNode> {

	WaypointNode get(String name);

}
