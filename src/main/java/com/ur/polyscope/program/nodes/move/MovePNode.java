/*
 * Declares a move node contract like MoveLNode, with tool speed and acceleration, a feature
 * reference and TCP type and reference, plus a blend value.
 */
package com.ur.polyscope.program.nodes.move;

import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.tcp.TCPRef;
import com.ur.polyscope.tcp.TCPType;

public interface MovePNode extends MoveNodeNoTemplate {
	
	public double getToolSpeed();

	public void setToolSpeed(double speed);

	public double getToolAcceleration();

	public void setToolAcceleration(double acceleration);

	/**
	 * The blend here is a plain double, unlike the Blend object that WaypointNode holds.
	 */
	public double getBlend();

	public void setBlend(double blend);

	public SpatialFeatureReference getFeatureReference();
	
	public void setFeatureReference(SpatialFeatureReference reference);

	public void setTCPType(TCPType tcp);
	
	public TCPType getTCPType();

	public void setTCPRef(TCPRef ref);
	
	public TCPRef getTCPRef();

}
