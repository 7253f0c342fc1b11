// Stand-in for the program's script writer library: something that holds a script error.
package com.ur.polyscope.scriptwriter;

public interface ScriptErrorGenerator {
    void clearScriptError();
}
