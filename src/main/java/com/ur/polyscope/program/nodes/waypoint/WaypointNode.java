package com.ur.polyscope.program.nodes.waypoint;

import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.waypoint.blend.Blend;
import com.ur.polyscope.program.nodes.waypoint.motion.Motion;
import com.ur.polyscope.valueobjects.value.ToolPosition;

/**
 * Common waypoint contract; getType and convertTo let a waypoint change kind, for example from
 * fixed to relative.
 */
public interface WaypointNode extends ProgramNode {

	Class<? extends WaypointNode> getType();

	<T extends WaypointNode> T convertTo(Class<T> targetType);

	/**
	 * 
	 * @return the name of the waypoint
	 */
	public String getName();

	/**
	 * Renames the waypoint
	 * 
	 * @param name
	 *            the new name
	 */
	public void setName(String name);
	
	/**
	 * 
	 * @return the waypoint motion
	 */
	Motion getMotion();

	/**
	 * 
	 * @param motion
	 *            the new waypoint motion
	 */
	void setMotion(final Motion motion);

	/**
	 * A blend is either NoBlend or SharedBlend; SharedBlend carries no values of its own.
	 */
	Blend getBlend();

	void setBlend(final Blend blend);
	
	/**
	 * 
	 * @return the tcp offset
	 */
	public ToolPosition getTCPOffset();
	
}
