/*
 * Holds one program state shared by the users of this singleton. It starts as STOPPED and changes
 * only through the setter, without notifying anyone.
 */
package com.ur.polyscope.program;

import com.ur.polyscope.program.monitor.ProgramState;

import javax.inject.Singleton;

/**
 * Holds the current program state
 *
 */
@Singleton
public class ProgramStateHolder {

    private ProgramState programState = ProgramState.STOPPED;

    public void setProgramState(ProgramState programState) {
        this.programState = programState;
    }

    public ProgramState getProgramState() {
        return programState;
    }
}
