package com.ur.polyscope.program;

import javax.inject.Singleton;

/**
 * This is a Holder for the program root node.
 *
 */
@Singleton
public class ProgramHolder {

    /**
     * Null until setProgram is called; callers must not assume a root exists before then.
     */
    private ProgramRootNode program;

    public void setProgram(ProgramRootNode program) {
        this.program = program;
    }

    public ProgramRootNode getProgram() {
        return program;
    }

}
