/*
 * Mutable Motion holding a single time value as a double; the no-argument constructor leaves it at
 * 0.0.
 */
package com.ur.polyscope.program.nodes.waypoint.motion;

public final class TimeMotion implements Motion {

	private double time;

	public TimeMotion() {
	}

	public TimeMotion(final double time) {
		this.time = time;
	}

	public double getTime() {
		return time;
	}

	/**
	 * Stores any value as given, including zero or negative; the parameter name gives seconds as
	 * the unit.
	 */
	public void setTime(final double timeInSeconds) {
		this.time = timeInSeconds;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("TimeMotion{");
		sb.append("time=").append(time);
		sb.append('}');
		return sb.toString();
	}
}
