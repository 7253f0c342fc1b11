/*
 * Answers whether a program node is defined and remembers each answer per node while caching is
 * on. enable and disable are counted: each enable needs a matching disable before caching stops
 * and the stored answers are dropped.
 */
package com.ur.polyscope.program.internal;

import com.ur.polyscope.program.cache.DefinedCache;
import com.ur.polyscope.program.nodes.Undefineable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

/**
 * Caches "defined" status of program nodes.
 */
@Singleton
public class ProgramNodeDefinedCacheImpl implements DefinedCache, ProgramNodeDefinedCache {

    private boolean enabled;
    private final Map<Undefineable, Boolean> cacheMap = new HashMap<>();
    /**
     * Counts outstanding enable calls: two enables followed by one disable leave caching on.
     */
    private final AtomicInteger refCount = new AtomicInteger();

    @Override
    public void enable() {
        enabled = true;
        refCount.incrementAndGet();
    }

    @Override
    public void disable() {
        // A disable while caching is off is ignored, so the count does not go negative.
        if (!enabled) {
            return;
        }
        // The last matching disable turns caching off, clears every stored answer and resets the
        // count to zero.
        if (refCount.decrementAndGet() < 1) {
            enabled = false;
            cacheMap.clear();
            refCount.set(0);
        }
    }

    @Override
    public boolean isDefined(Undefineable programNode) {
        if (!enabled) {
            return !programNode.isUndefined();
        }
        Boolean cachedResult = cacheMap.get(programNode);
        // The first lookup of a node stores its answer, which is reused until the last disable,
        // even if the node's state changes in between.
        if (cachedResult == null) {
            cachedResult = !programNode.isUndefined();
            cacheMap.put(programNode, cachedResult);
        }
        return cachedResult;
    }
}
