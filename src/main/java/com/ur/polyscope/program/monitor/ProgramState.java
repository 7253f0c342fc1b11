/*
 * Program run states; only PLAYING and PAUSED count as active.
 */
package com.ur.polyscope.program.monitor;

public enum ProgramState {
    STOPPED, PLAYING, PAUSED, PROHIBITED,;

    public boolean isActive() {
        return this == PLAYING || this == PAUSED;
    }
}
