/*
 * Pairs the main program's root node with its current ProgramState as one streamed model value;
 * both fields are fixed at construction.
 */
package com.ur.polyscope.program.monitor;

import com.ur.monitor.StreamedModel;
import com.ur.polyscope.program.ProgramRootNode;

public class ProgramInfo implements StreamedModel {
    public final ProgramRootNode mainProgramNode;
    public final ProgramState programState;

    public ProgramInfo(ProgramRootNode mainProgramNode, ProgramState programState) {
        this.mainProgramNode = mainProgramNode;
        this.programState = programState;
    }
}
