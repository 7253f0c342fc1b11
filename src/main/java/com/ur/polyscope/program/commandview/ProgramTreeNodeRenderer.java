/*
 * Renderer contract for program tree nodes whose icon and text can depend on whether the node is
 * selected.
 */
package com.ur.polyscope.program.commandview;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import javax.swing.Icon;

public interface ProgramTreeNodeRenderer
{
    boolean isSupported(AbstractProgramNode node);

    Icon getIcon(AbstractProgramNode node, boolean isSelected);

    String getText(AbstractProgramNode node, boolean isSelected);
}
