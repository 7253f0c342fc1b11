package com.ur.polyscope.program.nodes;

import com.ur.reference.Reference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public
class
AbstractProgramNode$AjcClosure9
extends
AroundClosure
{
	public
	AbstractProgramNode$AjcClosure9(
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
		// The primitive boolean result is boxed because run must return an Object; state holds the
		// target, two references and the join point.
		return
		Conversions.booleanObject(
		AbstractProgramNode.
		doSubstituteReferenceAnnotated_aroundBody8(
			(AbstractProgramNode)state[0],
			(Reference)state[1],
			(Reference)state[2],
			(JoinPoint)state[3]));
	}
}
