package com.ur.polyscope.program;

import com.ur.polyscope.program.monitor.ProgramState;

/**
 * Listens for program state changes.
 *
 */
public interface ProgramStateListener {

    /**
     * Called when program state has changed.
     *
     * @param oldProgramState
     *            old program state.
     * @param newProgramState
     *            current program state.
     */
    void programStateChanged(ProgramState oldProgramState, ProgramState newProgramState);
}
