/*
 * Builds a program node from a URCap program node service.
 */
package com.ur.polyscope.program.nodes;

import com.ur.urcap.api.contribution.URCapProgramNodeService;

public interface URCapProgramNodeProvider {

    ProgramNode get(URCapProgramNodeService urCapProgramNodeService);
}
