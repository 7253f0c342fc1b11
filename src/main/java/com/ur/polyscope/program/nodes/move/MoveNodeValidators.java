/*
 * Supplies Double validators for move node values: joint and Cartesian joint speed and
 * acceleration limits, plus blend radius, one getter each.
 */
package com.ur.polyscope.program.nodes.move;

import com.ur.polyscope.valueobjects.validation.Validator;

public interface MoveNodeValidators {
	
	Validator<Double> getJointSpeedLimitValidator();

	Validator<Double> getCartesianJointSpeedLimitValidator();

	Validator<Double> getJointAccelerationLimitValidator();

	Validator<Double> getCartesianJointAccelerationLimitValidator();

	Validator<Double> getBlendRadiusValidator();
}
