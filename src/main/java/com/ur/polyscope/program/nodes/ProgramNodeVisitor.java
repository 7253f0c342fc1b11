/*
 * Visitor base whose waypoint visit does nothing, so subclasses override only the cases they need.
 */
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.program.nodes.waypoint.WaypointNode;

public abstract class ProgramNodeVisitor {

    public void visit(WaypointNode waypointNode) {
        // do nothing
    }
}
