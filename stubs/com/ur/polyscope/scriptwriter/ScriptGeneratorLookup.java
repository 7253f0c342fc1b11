// Stand-in for the program's script writer library: begin and end marks of a node's script; the program's root supplies it.
package com.ur.polyscope.scriptwriter;

public interface ScriptGeneratorLookup {
    void markBeginScript(ScriptGenerator node, ScriptWriter writer);

    void markEndScript(ScriptGenerator node, ScriptWriter writer);
}
