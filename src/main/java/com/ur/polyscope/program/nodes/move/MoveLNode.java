/*
 * Declares a move node contract that carries tool speed and tool acceleration instead of joint
 * values, plus the same feature reference and TCP type and reference accessors as MoveJNode, but
 * has no position-type setting.
 */
package com.ur.polyscope.program.nodes.move;

import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.tcp.TCPRef;
import com.ur.polyscope.tcp.TCPType;

public interface MoveLNode extends MoveNodeNoTemplate {

	public double getToolSpeed();

	public void setToolSpeed(double speed);

	public double getToolAcceleration();

	public void setToolAcceleration(double acceleration);

	public SpatialFeatureReference getFeatureReference();
	
	public void setFeatureReference(SpatialFeatureReference reference);

	public void setTCPType(TCPType tcp);
	
	public TCPType getTCPType();

	public void setTCPRef(TCPRef ref);
	
	public TCPRef getTCPRef();
}
