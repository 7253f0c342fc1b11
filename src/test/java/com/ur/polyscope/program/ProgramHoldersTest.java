/*
 * Checks several small program holders, each test building its own nodes or TestProgram so that no
 * state is shared. It covers the class-name view of a tree, the mode events a ProgramModeHolder
 * sends to its listeners, program-state activity and label text, the order of ancestor iteration,
 * and the copying and equality of LockChildState.
 */
package com.ur.polyscope.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.program.ProgramModeHolder.ProgramMode;
import com.ur.polyscope.program.ProgramModeHolder.ProgramModeListener;
import com.ur.polyscope.program.monitor.LabelInfo;
import com.ur.polyscope.program.monitor.LabelInfo.LabelMessage;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.program.nodes.LockChildState;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.ProgramNode.GenericProgramNode;
import com.ur.polyscope.program.nodes.ProgramNodeAncestorIterator;
import com.ur.polyscope.program.support.TestNode;
import com.ur.polyscope.program.support.TestProgram;
import com.ur.util.event.EventManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ProgramHoldersTest {

    @Test
    public void aGenericProgramNodeListsTheTreeByClassName() {
        TestProgram program = new TestProgram();
        TestNode folder = new TestNode("f", true);
        program.root.add(folder);
        folder.add(new TestNode("a", false));

        // The generic view prints each node's class simple name rather than its name ("f" and "a"
        // never appear), indenting the root by one space and each deeper level by two more.
        assertEquals(" TestRoot\n   TestNode\n     TestNode\n", program.root.asGeneric().toString());
        // The iterator yields only direct children, so the root gives folder and stops without
        // reaching "a".
        Iterator<GenericProgramNode> children = program.root.asGeneric().iterator();
        assertEquals("TestNode", children.next().getName());
        assertFalse(children.hasNext());
    }

    @Test(expected = IllegalStateException.class)
    public void onlyTreeNodesCanBeMadeGeneric() {
        // The anonymous ProgramNode is not a tree node, and the wrapper constructor is expected to
        // reject it with IllegalStateException.
        new GenericProgramNode(new ProgramNode() {
            @Override
            public GenericProgramNode asGeneric() {
                return null;
            }
        });
    }

    @Test
    public void modeListenersHearChangesByTheHoldersRules() {
        TestProgram program = new TestProgram();
        List<ProgramMode> heard = new ArrayList<>();
        // The listener is registered on the injector's EventManager, and heard::add keeps every
        // announced mode in arrival order.
        program.injector.getInstance(EventManager.class).addListener(ProgramModeListener.class, heard::add);
        ProgramModeHolder holder = program.injector.getInstance(ProgramModeHolder.class);

        // Five calls yield four events. Both Unknown events can only come from the two Unknown
        // calls, so the repeated setMode(Unknown) is heard again. Exactly one of the three
        // Editable calls produces no event.
        holder.setMode(ProgramMode.Editable);
        holder.setMode(ProgramMode.Editable);
        holder.setModeAndNotify(ProgramMode.Editable);
        holder.setMode(ProgramMode.Unknown);
        holder.setMode(ProgramMode.Unknown);

        assertEquals(Arrays.asList(ProgramMode.Editable, ProgramMode.Editable, ProgramMode.Unknown,
            ProgramMode.Unknown), heard);
    }

    @Test
    public void programStateAndLabels() {
        // PAUSED counts as active and PROHIBITED does not. A new ProgramStateHolder starts in
        // STOPPED.
        assertTrue(ProgramState.PAUSED.isActive());
        assertFalse(ProgramState.PROHIBITED.isActive());
        assertEquals(ProgramState.STOPPED, new ProgramStateHolder().getProgramState());

        // Each message prints as number, label and third field, joined by "; " inside brackets.
        // The message with an empty third field prints "main" in that place, and an empty list
        // prints "[]".
        assertEquals("[1 start main; 2 stop worker]", new LabelInfo(Arrays.asList(new LabelMessage(1, "start", ""),
            new LabelMessage(2, "stop", "worker"))).toString());
        assertEquals("[]", new LabelInfo(Collections.<LabelMessage>emptyList()).toString());
    }

    @Test
    public void ancestorsComeLastGivenFirstThenUpTheTree() {
        TestNode parent = new TestNode("parent", true);
        TestNode child = new TestNode("child", false);
        TestNode other = new TestNode("other", false);
        parent.add(child);

        List<AbstractProgramNode> order = new ArrayList<>();
        // The extra node given second comes out first, then the start node, then each ancestor
        // upward. "other" is outside the tree, so only the iterator's rule puts it first.
        new ProgramNodeAncestorIterator(child, other).forEachRemaining(order::add);
        assertEquals(Arrays.asList(other, child, parent), order);
    }

    @Test
    public void aLockChildStateCopyIsEqualButIndependent() {
        LockChildState state = new LockChildState();
        state.setChildrenLocked(true);
        LockChildState copy = new LockChildState(state);

        // The copy constructor yields an equal object with the same hash. Changing the copy leaves
        // the original alone. An anonymous subclass with the same state is not equal, so equality
        // also compares the class.
        assertEquals(state, copy);
        assertEquals(state.hashCode(), copy.hashCode());
        copy.setChildrenLocked(false);
        assertNotEquals(state, copy);
        assertNotEquals(new LockChildState(), new LockChildState() { });
    }
}
