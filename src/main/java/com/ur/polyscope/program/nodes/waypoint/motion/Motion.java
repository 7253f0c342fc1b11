/*
 * Empty marker type for waypoint motion; SharedMotion, TimeMotion, JointMotion and ToolMotion
 * implement it.
 */
package com.ur.polyscope.program.nodes.waypoint.motion;

public interface Motion {

}
