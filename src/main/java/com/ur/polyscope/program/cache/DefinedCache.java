package com.ur.polyscope.program.cache;

/**
 * Interface for program node defined cache.
 *
 */
public interface DefinedCache {

    /**
     * Enables defined cache.
     */
    void enable();

    /**
     * Disables defined cache.
     */
    void disable();
}
