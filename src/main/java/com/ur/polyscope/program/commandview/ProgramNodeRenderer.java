/*
 * Deprecated renderer contract that gives a node's icon and text once isSupported accepts the
 * node.
 */
package com.ur.polyscope.program.commandview;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import javax.swing.Icon;

@Deprecated
public interface ProgramNodeRenderer {

    boolean isSupported(AbstractProgramNode node);

    Icon getIcon(AbstractProgramNode node);

    String getText(AbstractProgramNode node);
}
