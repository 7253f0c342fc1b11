/*
 * Supplies Double validators for waypoint values: time, plus joint and Cartesian joint speed and
 * acceleration limits; unlike MoveNodeValidators it has no blend radius validator.
 */
package com.ur.polyscope.program.nodes.waypoint;

import com.ur.polyscope.valueobjects.validation.Validator;

public interface WaypointNodeValidators {

	Validator<Double> getTimeValidator();

	Validator<Double> getJointSpeedLimitValidator();

	Validator<Double> getJointAccelerationLimitValidator();

	Validator<Double> getCartesianJointSpeedLimitValidator();

	Validator<Double> getCartesianJointAccelerationLimitValidator();
}
