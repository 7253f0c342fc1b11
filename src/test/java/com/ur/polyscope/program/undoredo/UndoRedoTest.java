/*
 * Drives the undo-redo manager through the test program's model and nodes. Changes made in one
 * recordChanges call inside onUiThread are expected to form a single step on the program's
 * undo-redo stack, which undo and redo then reverse and replay. Other tests cover a recordChanges
 * call from a plain thread, which must throw before changing anything, and ignoreChanges, which
 * may run on any thread and records nothing. They also cover the compound-change check and a
 * method tagged DenyProgramChanges. JUnit makes a new instance per test, so first and second start
 * detached each time and setUp gives a fresh program and manager.
 */
package com.ur.polyscope.program.undoredo;

import static com.ur.polyscope.program.support.TestProgram.onUiThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ur.polyscope.program.nodes.ProgramNodeType;
import com.ur.polyscope.program.nodes.ProgramNodeTypeImpl;
import com.ur.polyscope.program.support.TestNode;
import com.ur.polyscope.program.support.TestProgram;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;

public class UndoRedoTest {
    private TestProgram program;
    private UndoRedoManager manager;
    private TestNode first = new TestNode("First", true);
    private TestNode second = new TestNode("Second", false);

    @Before
    public void setUp() {
        program = new TestProgram();
        manager = program.injector.getInstance(UndoRedoManager.class);
    }

    @Test
    public void recordedInsertionsAreOneStepThatUndoesAndRedoes() throws Exception {
        // Both insertions run in one recordChanges call, so one undo step is expected.
        onUiThread(() -> manager.recordChanges(() -> {
            program.model.insertNodeInto(first, program.root, 0);
            program.model.insertNodeInto(second, first, 0);
            return null;
        }));
        assertEquals(1, program.undoRedo.getUndoSize());
        // countNodes is expected to give 3 here, one more than the two inserted nodes.
        assertEquals(2, program.root.countNodes() - 1);

        // One undo takes out both insertions: the root loses first, and first loses second.
        program.undoRedo.undo(1);
        assertEquals(0, program.root.getChildCount());
        assertEquals(0, first.getChildCount());

        // Cleared so the assertion below sees only the nodes made visible by the redo, first then
        // second.
        program.model.visibleNodes.clear();
        program.undoRedo.redo(1);
        assertSame(second, program.root.getFirstChild().getChildAt(0));
        assertEquals(Arrays.asList(first, second), program.model.visibleNodes);
    }

    @Test
    public void anInsertionAndARemovalInOneStepGiveBackBothTrees() throws Exception {
        program.root.add(first);
        onUiThread(() -> manager.recordChanges(() -> {
            // Index 1 puts second after first, which is still under the root at this point.
            program.model.insertNodeInto(second, program.root, 1);
            program.model.removeNodeFromParent(first);
            return null;
        }));
        assertEquals(Arrays.asList(second), childrenOfRoot());

        // Undo gives back the tree from before the step, with only first under the root.
        program.undoRedo.undo(1);
        assertEquals(Arrays.asList(first), childrenOfRoot());
        program.undoRedo.redo(1);
        assertEquals(Arrays.asList(second), childrenOfRoot());
    }

    private Object childrenOfRoot() {
        // Copies the root's child enumeration into a list so it compares equal to an Arrays.asList
        // list with the same elements.
        return Collections.list(program.root.children());
    }

    @Test
    public void recordingOffTheUiThreadThrowsBeforeAnyChange() throws Exception {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // A plain thread; any throwable is kept so the test thread can check it after join.
        Thread worker = new Thread(() -> {
            try {
                manager.recordChanges(() -> {
                    program.model.insertNodeInto(first, program.root, 0);
                    return null;
                });
            } catch (Throwable t) {
                thrown.set(t);
            }
        }, "worker");
        worker.start();
        worker.join();

        // Must be exactly IllegalStateException; if nothing was thrown, thrown.get() is null and
        // the test fails with a NullPointerException. Neither the tree nor the undo stack may have
        // changed.
        assertEquals(IllegalStateException.class, thrown.get().getClass());
        assertEquals(0, program.root.getChildCount());
        assertEquals(0, program.undoRedo.getUndoSize());
    }

    @Test
    public void aTaggedSetterIsRecordedAndUndone() throws Exception {
        ProgramNodeType oldType = first.getProgramNodeType();
        // A new type object, so assertSame can tell it from the old one.
        ProgramNodeType newType = new ProgramNodeTypeImpl(false, true);
        onUiThread(() -> manager.recordChanges(() -> {
            first.setProgramNodeType(newType);
            return null;
        }));

        program.undoRedo.undo(1);
        assertSame(oldType, first.getProgramNodeType());
        program.undoRedo.redo(1);
        assertSame(newType, first.getProgramNodeType());
        // Undo then redo leaves the one recorded step on the stack.
        assertEquals(1, program.undoRedo.getUndoSize());
    }

    @Test
    public void ignoredChangesRunOnAnyThreadAndAreNotRecorded() throws Exception {
        Thread worker = new Thread(() -> manager.ignoreChanges(() -> {
            program.model.insertNodeInto(first, program.root, 0);
            first.setUnregisterProgramReferencesOnDelete(false);
            return null;
        }), "worker");
        worker.start();
        worker.join();

        // Both changes took effect on the worker thread, yet no undo step was recorded.
        assertSame(first, program.root.getFirstChild());
        assertFalse(first.isUnregisterProgramReferencesOnDelete());
        assertEquals(0, program.undoRedo.getUndoSize());
    }

    @Test
    public void aCompoundChangeIsRequiredOnlyOutsideRecordChanges() throws Exception {
        try {
            manager.throwIfNonCompoundProgramChange();
            // fail throws AssertionError, which the catch below does not swallow, so the test
            // fails if the check does not throw.
            fail();
        } catch (IllegalStateException expected) {
        }
        // Inside recordChanges the same check must pass without throwing.
        onUiThread(() -> manager.recordChanges(() -> {
            manager.throwIfNonCompoundProgramChange();
            return null;
        }));
    }

    @Test
    public void deniedChangesAreSkippedAndThrowWhenTheMethodReturns() throws Exception {
        try {
            onUiThread(() -> changeWhileDenied());
            fail();
        } catch (IllegalStateException expected) {
        }
        // Both changes in changeWhileDenied are expected to be skipped: no child, the flag keeps
        // its value from before the call, and nothing is recorded.
        assertEquals(0, program.root.getChildCount());
        assertEquals(true, first.isUnregisterProgramReferencesOnDelete());
        assertEquals(0, program.undoRedo.getUndoSize());
    }

    @DenyProgramChanges
    private Object changeWhileDenied() {
        program.model.insertNodeInto(first, program.root, 0);
        first.setUnregisterProgramReferencesOnDelete(false);
        return null;
    }
}
