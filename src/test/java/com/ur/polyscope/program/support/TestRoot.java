/*
 * A root node that stores one component per type key and writes begin and end lines naming each
 * node. DefaultMutableTreeNode.toString returns the user object, so a node named "f" produces
 * "begin f" and "end f".
 */
package com.ur.polyscope.program.support;

import com.ur.polyscope.program.ProgramComponent;
import com.ur.polyscope.program.ProgramRootNode;
import com.ur.polyscope.program.nodes.ScriptGeneratorProvider;
import com.ur.polyscope.scriptwriter.ScriptGenerator;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's root: holds the components and marks where each node's script begins and ends.
 */
public class TestRoot extends TestNode implements ProgramRootNode, ScriptGeneratorProvider, ScriptGeneratorLookup {
    /**
     * One entry per type, so setting a second component of the same type replaces the first.
     */
    private final Map<Class<?>, ProgramComponent> components = new HashMap<>();

    public TestRoot() {
        super("Program", true);
        // The root is its own program root, so it gets script marks without outside setup.
        setProgramRoot(this);
    }

    @Override
    public <T extends ProgramComponent> T getComponent(Class<T> type) {
        // Returns null when no component of that type has been set.
        return type.cast(components.get(type));
    }

    @Override
    public void setComponent(ProgramComponent component) {
        components.put(component.getType(), component);
    }

    @Override
    public ScriptGeneratorLookup getScriptGeneratorLookup() {
        return this;
    }

    @Override
    public void markBeginScript(ScriptGenerator node, ScriptWriter writer) {
        // Concatenation calls the node's toString, which gives its name, for example "begin w2".
        writer.appendLine("begin " + node);
    }

    @Override
    public void markEndScript(ScriptGenerator node, ScriptWriter writer) {
        writer.appendLine("end " + node);
    }
}
