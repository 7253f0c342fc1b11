package com.ur.polyscope.program.nodes;

import com.ur.polyscope.scriptwriter.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class
AbstractProgramNode$AjcClosure7
extends
AroundClosure
{
	public
	AbstractProgramNode$AjcClosure7(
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
		// Passes the script generation result straight back, so the around advice sees exactly
		// what was returned.
		return
		AbstractProgramNode.
		generateScriptCode_aroundBody6(
			(AbstractProgramNode)state[0],
			(ScriptWriter)state[1],
			(JoinPoint)state[2]);
	}
}
