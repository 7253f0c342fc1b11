/*
 * Mutable Motion holding tool speed and acceleration as doubles; the no-argument constructor
 * leaves both at 0.0, and the setters store any value as given.
 */
package com.ur.polyscope.program.nodes.waypoint.motion;

public final class ToolMotion implements Motion {

	private double toolSpeed;
	
	private double toolAcceleration;

	public ToolMotion() {
	}

	public ToolMotion(
			final double toolSpeed, 
			final double toolAcceleration) {
		this.toolSpeed = toolSpeed;
		this.toolAcceleration = toolAcceleration;
	}

	public double getToolSpeed() {
		return toolSpeed;
	}

	public void setToolSpeed(double toolSpeed) {
		this.toolSpeed = toolSpeed;
	}

	public double getToolAcceleration() {
		return toolAcceleration;
	}

	public void setToolAcceleration(double toolAcceleration) {
		this.toolAcceleration = toolAcceleration;
	}
	
	@Override
	public String toString() {
		// Produces text such as ToolMotion{toolSpeed=0.25, toolAcceleration=1.2}, using Java's
		// standard text form for each double.
		final StringBuilder sb = new StringBuilder("ToolMotion{");
		sb.append("toolSpeed=").append(toolSpeed);
		sb.append(", toolAcceleration=").append(toolAcceleration);
		sb.append('}');
		return sb.toString();
	}
}
