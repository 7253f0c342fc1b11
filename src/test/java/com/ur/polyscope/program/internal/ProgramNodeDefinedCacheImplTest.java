/*
 * Checks that isDefined answers are remembered while the cache is enabled, so a node made
 * undefined afterwards still reads as defined until the cache is disabled. Enabling is counted.
 */
package com.ur.polyscope.program.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.program.cache.DefinedCache;
import com.ur.polyscope.program.support.TestNode;
import com.ur.polyscope.program.support.TestProgram;

import org.junit.Test;

public class ProgramNodeDefinedCacheImplTest {
    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh, defined node.
     */
    private final TestNode node = new TestNode("Node", true);

    @Test
    public void isDefinedIsCachedWhileTheInjectedCacheIsEnabled() {
        // Nodes consult this injected instance, because ServiceBinderImplTest shows DefinedCache
        // and ProgramNodeDefinedCache resolve to the same object.
        DefinedCache cache = new TestProgram().injector.getInstance(DefinedCache.class);
        cache.enable();
        assertTrue(node.isDefined());
        node.setUndefined(true);
        assertTrue(node.isDefined());

        cache.disable();
        assertFalse(node.isDefined());
    }

    @Test
    public void nestedEnablesNeedAsManyDisables() {
        ProgramNodeDefinedCacheImpl cache = new ProgramNodeDefinedCacheImpl();
        cache.enable();
        cache.enable();
        assertTrue(cache.isDefined(node));
        node.setUndefined(true);

        // After two enables, one disable still serves the cached true. Only the second disable
        // lets the undefined flag show.
        cache.disable();
        assertTrue(cache.isDefined(node));
        cache.disable();
        assertFalse(cache.isDefined(node));
    }
}
