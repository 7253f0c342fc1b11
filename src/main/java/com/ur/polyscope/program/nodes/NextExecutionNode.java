/*
 * Exposes the nodes to run after this node's branch ends, without duplicates and in insertion
 * order.
 */
package com.ur.polyscope.program.nodes;

import java.util.LinkedHashSet;

public interface NextExecutionNode {

    LinkedHashSet<AbstractProgramNode> getNodeToExecuteAfterThisBranch();

}
