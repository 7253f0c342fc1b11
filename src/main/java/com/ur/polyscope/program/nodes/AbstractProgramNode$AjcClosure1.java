package com.ur.polyscope.program.nodes;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public
class
AbstractProgramNode$AjcClosure1
extends
AroundClosure
{
	public
	AbstractProgramNode$AjcClosure1(
		Object[] args)
	{
		super(
			args);
	}

	@
	Override
	public
	Object
	run(
		Object[] args)
	{
		Object[] state = super.state;
		// The state array holds the target node, the boxed boolean and the join point, and its
		// order must match this unpacking.
		AbstractProgramNode.
		setUnregisterProgramReferencesOnDelete_aroundBody0(
			(AbstractProgramNode)state[0],
			Conversions.booleanValue(
				state[1]),
			(JoinPoint)state[2]);
		return null;
	}
}
