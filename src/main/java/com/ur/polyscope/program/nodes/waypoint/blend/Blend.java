/*
 * Empty marker type for a waypoint's blend setting; NoBlend and SharedBlend implement it.
 */
package com.ur.polyscope.program.nodes.waypoint.blend;

public interface Blend {

}
