/*
 * Gives access to the lookup used to find script generators.
 */
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;

public interface ScriptGeneratorProvider {

    ScriptGeneratorLookup getScriptGeneratorLookup();
}
