// Stand-in for the program's script writer library: collects script text.
package com.ur.polyscope.scriptwriter;

import java.util.Collection;

public class ScriptWriter {

    /**
     * A place in the written script.
     */
    public static class ScriptPosition {
    }

    private final StringBuilder script = new StringBuilder();

    public void appendLine(String line) {
        script.append(line).append('\n');
    }

    /**
     * Writes a label line for the node when its label is wanted.
     */
    public void writeProgramLabel(ScriptGenerator node) {
        if (node.getGenerateProgramLabel()) {
            appendLine("$ \"" + node + "\"");
        }
    }

    /**
     * Has each child that is a ScriptGenerator write itself; null stands for no children.
     */
    public void writeChildren(Collection<?> children) {
        if (children != null) {
            for (Object child : children) {
                if (child instanceof ScriptGenerator) {
                    ((ScriptGenerator) child).generateScriptCode(this);
                }
            }
        }
    }

    @Override
    public String toString() {
        return script.toString();
    }
}
