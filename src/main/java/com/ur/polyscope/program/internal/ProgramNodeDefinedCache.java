package com.ur.polyscope.program.internal;

import com.ur.polyscope.program.nodes.Undefineable;

/**
 * Lets callers ask whether a node is defined, possibly from a cache.
 */
public interface ProgramNodeDefinedCache {
    /**
     * Checks if {@link Undefineable#isUndefined()} is <code>false</code>
     *
     * @param node {@link Undefineable} node.
     * @return true if isUndefined() is false
     */
    boolean isDefined(Undefineable node);
}
