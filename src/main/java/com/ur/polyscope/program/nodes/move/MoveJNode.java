/*
 * Declares a move node contract with joint speed and acceleration as doubles, a spatial feature
 * reference, TCP accessors by type and by reference, and a setting for whether targets are
 * Cartesian poses or joint angles.
 */
package com.ur.polyscope.program.nodes.move;

import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.tcp.TCPRef;
import com.ur.polyscope.tcp.TCPType;

public interface MoveJNode extends MoveNodeNoTemplate {

	public double getJointSpeed();

	public void setJointSpeed(double speed);

	public double getJointAcceleration();

	public void setJointAcceleration(double acceleration);
	
	public SpatialFeatureReference getFeatureReference();
	
	public void setFeatureReference(SpatialFeatureReference reference);

	public void setTCPType(TCPType tcp);
	
	public TCPType getTCPType();

	public void setTCPRef(TCPRef ref);
	
	public TCPRef getTCPRef();

	/**
	 * Returns one of the two PositionType values, CARTESIAN_POSE or JOINT_ANGLES.
	 */
	PositionType getPositionType();

	void setPositionType(PositionType positionType);
	
}
