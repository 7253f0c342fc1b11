/*
 * Tracks the current program node and moves the selection to a given node or one step backward or
 * forward.
 */
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.program.ProgramComponent;

public interface ProgramSelectionModel extends ProgramComponent {

    AbstractProgramNode getCurrentNode();

    void setSelected(AbstractProgramNode node);

    void selectPreviousNode();

    void selectNextNode();

}
