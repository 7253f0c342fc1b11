package com.ur.polyscope.program.support;

import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.program.nodes.ProgramNodeTypeImpl;

/**
 * The program's plainest node: a name, children when allowed, and an undefined flag.
 */
public class TestNode extends AbstractProgramNode {
    private boolean undefined;

    public TestNode(String name, boolean childrenAllowed) {
        super(new ProgramNodeTypeImpl(childrenAllowed, false));
        // The name is the user object, which the tree node's toString returns, so it appears in
        // script marks and labels.
        setUserObject(name);
    }

    public void setUndefined(boolean undefined) {
        this.undefined = undefined;
    }

    @Override
    public boolean isUndefined() {
        // The base class's answer is ORed in, so a defined node is still undefined when its
        // subtree is.
        return undefined || super.isUndefined();
    }
}
