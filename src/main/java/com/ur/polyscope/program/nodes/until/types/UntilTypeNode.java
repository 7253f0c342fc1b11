/*
 * One until condition of a given Type that generates script code, holds a parent UntilNode and a
 * deceleration value, and can be cloned.
 */
package com.ur.polyscope.program.nodes.until.types;

import com.ur.polyscope.program.nodes.until.MoveThreadScriptParams;
import com.ur.polyscope.program.nodes.until.UntilNode;
import com.ur.util.Optional;

public interface UntilTypeNode extends Cloneable {
	
	/**
	 * The Optional carries the thread handle and condition strings when present, or is empty when
	 * there are none.
	 */
	String generateScriptCode(final Optional<MoveThreadScriptParams> moveThreadScriptParams);

	boolean isUndefined();
	
	public void setParent(final UntilNode parent);
	
	public UntilNode getParent();
	
	/**
	 * Narrows Object.clone to a public method returning UntilTypeNode, so callers need no cast.
	 */
	public UntilTypeNode clone();

	public enum Type { 
		NONE,
		EXPRESSION,
		DISTANCE,
		TOOL_CONTACT_DETECTION,
		REACHED_WAYPOINT,
		IO
	}
	
	public void setDeceleration(double decel);
	
	public double getDeceleration();

	public Type getType();
}
