/*
 * Checks what ServiceBinderImpl binds into a TestProgram injector. It expects exact default
 * classes for undo/redo, tree rendering, the URCap node factory and text resources; one shared
 * defined-cache object under two keys; and at least one default rule in each of the insertion and
 * removal rule sets. A second test shows that a program module can replace one of these defaults.
 */
package com.ur.polyscope.program.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.OptionalBinder;
import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;
import com.ur.polyscope.program.cache.DefinedCache;
import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.program.nodes.URCapProgramNodeFactoryStub;
import com.ur.polyscope.program.nodes.rules.AlwaysPossibleProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.AlwaysPossibleProgramNodeRemovalRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeRemovalRule;
import com.ur.polyscope.program.support.TestProgram;
import com.ur.polyscope.program.translations.TextResource;
import com.ur.polyscope.program.translations.impl.TextResourceImpl;
import com.ur.polyscope.program.undoredo.ProgramTreeRenderingTriggererStub;
import com.ur.polyscope.program.undoredo.UndoRedoManager;

import java.util.Set;

import org.junit.Test;

public class ServiceBinderImplTest {

    @Test
    public void bindsTheBundleDefaultsAndRules() {
        TestProgram program = new TestProgram();

        // Comparing getClass() demands the exact class, so a subclass would fail.
        assertEquals(UndoRedoManagerImpl.class, program.injector.getInstance(UndoRedoManager.class).getClass());
        assertEquals(ProgramTreeRenderingTriggererStub.class,
            program.injector.getInstance(ProgramTreeRenderingTriggerer.class).getClass());
        assertEquals(URCapProgramNodeFactoryStub.class,
            program.injector.getInstance(URCapProgramNodeFactory.class).getClass());
        // Both keys must resolve to one object, so enabling through DefinedCache affects the cache
        // that nodes read.
        assertSame(program.injector.getInstance(DefinedCache.class),
            program.injector.getInstance(ProgramNodeDefinedCache.class));
        assertEquals(TextResourceImpl.class, program.injector.getInstance(TextResource.class).getClass());
        // A Set from a multibinding needs a TypeLiteral key because of generic erasure. Only the
        // first element is checked, so the set may hold further rules.
        Set<ProgramNodeInsertionRule> insertionRules = program.injector
            .getInstance(Key.get(new TypeLiteral<Set<ProgramNodeInsertionRule>>() {}));
        assertTrue(insertionRules.iterator().next() instanceof AlwaysPossibleProgramNodeInsertionRule);
        Set<ProgramNodeRemovalRule> removalRules = program.injector
            .getInstance(Key.get(new TypeLiteral<Set<ProgramNodeRemovalRule>>() {}));
        assertTrue(removalRules.iterator().next() instanceof AlwaysPossibleProgramNodeRemovalRule);
    }

    @Test
    public void theProgramsOwnBindingReplacesADefault() {
        // A do-nothing lambda is enough, since only its identity is checked.
        ProgramTreeRenderingTriggerer own = (id, select) -> { };
        // Guice fails on two plain bindings for one key, so this passes only because the bundle's
        // binding is an OptionalBinder default that the program's setBinding overrides.
        TestProgram program = new TestProgram(new ServiceBinderImpl(),
            binder -> OptionalBinder.newOptionalBinder(binder, ProgramTreeRenderingTriggerer.class).setBinding()
                .toInstance(own));

        assertSame(own, program.injector.getInstance(ProgramTreeRenderingTriggerer.class));
    }
}
