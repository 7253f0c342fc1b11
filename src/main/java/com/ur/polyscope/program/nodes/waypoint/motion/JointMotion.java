/*
 * Mutable waypoint Motion holding joint speed and acceleration as doubles; the no-argument
 * constructor leaves both at 0.0 until the setters run, and the setters store any value as given.
 */
package com.ur.polyscope.program.nodes.waypoint.motion;

public final class JointMotion implements Motion {

	private double jointSpeed;
	
	private double jointAcceleration;

	public JointMotion() {
	}

	public JointMotion(
			final double jointSpeed, 
			final double jointAcceleration) {
		this.jointSpeed = jointSpeed;
		this.jointAcceleration = jointAcceleration;
	}

	public double getJointSpeed() {
		return jointSpeed;
	}

	public void setJointSpeed(double jointSpeed) {
		this.jointSpeed = jointSpeed;
	}

	public double getJointAcceleration() {
		return jointAcceleration;
	}

	public void setJointAcceleration(double jointAcceleration) {
		this.jointAcceleration = jointAcceleration;
	}
	
	@Override
	public String toString() {
		// Builds text such as JointMotion{jointSpeed=1.05, jointAcceleration=1.4} from the current
		// field values.
		final StringBuilder sb = new StringBuilder("JointMotion{");
		sb.append("jointSpeed=").append(jointSpeed);
		sb.append(", jointAcceleration=").append(jointAcceleration);
		sb.append('}');
		return sb.toString();
	}
}
