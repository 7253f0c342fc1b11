/*
 * ProgramTreeRenderingTriggerer whose reRenderTree ignores its delay and queue flag and does
 * nothing.
 */
package com.ur.polyscope.program.undoredo;

import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;

public class ProgramTreeRenderingTriggererStub implements ProgramTreeRenderingTriggerer {

    @Override
    public void reRenderTree(long minimumDelay, boolean ignoreIfAlreadyQueued) {
    }
}
