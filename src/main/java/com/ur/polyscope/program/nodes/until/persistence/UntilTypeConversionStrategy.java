/*
 * Persists until nodes of one UntilTypeNode.Type: marshal writes a node through a PersistWriter,
 * unmarshal reads one back from a PersistReader given its UntilNode parent, and getType names the
 * type handled.
 */
package com.ur.polyscope.program.nodes.until.persistence;

import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.program.nodes.until.UntilNode;
import com.ur.polyscope.program.nodes.until.types.UntilTypeNode;

public interface UntilTypeConversionStrategy {

	void marshal(final UntilTypeNode untilTypeNode, final PersistWriter writer);

	public UntilTypeNode unmarshal(final PersistReader reader, final UntilNode parent);

	public UntilTypeNode.Type getType();

}
