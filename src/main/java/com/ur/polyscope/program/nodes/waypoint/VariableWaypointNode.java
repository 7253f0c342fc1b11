/*
 * Waypoint node bound to a program Variable, read and replaced through a getter and setter.
 */
package com.ur.polyscope.program.nodes.waypoint;

import com.ur.polyscope.program.variables.Variable;

public interface VariableWaypointNode extends WaypointNode {

	public Variable getVariable();
	
	public void setVariable(final Variable variable);
}
