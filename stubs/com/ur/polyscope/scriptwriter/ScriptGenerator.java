// Stand-in for the program's script writer library: something that writes its own script code.
package com.ur.polyscope.scriptwriter;

public interface ScriptGenerator {
    ScriptWriter generateScriptCode(ScriptWriter writer);

    /**
     * Whether a label line is written for this generator.
     */
    boolean getGenerateProgramLabel();
}
