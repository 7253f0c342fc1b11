package com.ur.polyscope.program.nodes;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class
AbstractProgramNode$AjcClosure3
extends
AroundClosure
{
	public
	AbstractProgramNode$AjcClosure3(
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
		// The state order is target node, node type, join point; the method returns nothing, so
		// run yields null.
		AbstractProgramNode.
		setProgramNodeType_aroundBody2(
			(AbstractProgramNode)state[0],
			(ProgramNodeType)state[1],
			(JoinPoint)state[2]);
		return null;
	}
}
