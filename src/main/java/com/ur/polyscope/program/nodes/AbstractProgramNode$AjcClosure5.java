package com.ur.polyscope.program.nodes;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class
AbstractProgramNode$AjcClosure5
extends
AroundClosure
{
	public
	AbstractProgramNode$AjcClosure5(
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
		// State holds only the target and the join point, since this method takes no arguments.
		AbstractProgramNode.
		textHasChanged_aroundBody4(
			(AbstractProgramNode)state[0],
			(JoinPoint)state[1]);
		return null;
	}
}
