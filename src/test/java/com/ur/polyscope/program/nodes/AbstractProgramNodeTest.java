/*
 * Exercises AbstractProgramNode on a small tree that is rebuilt before each test. It covers
 * execution-flow links, searches for Waypoint nodes along those links, cloning, the upward spread
 * of the undefined and executing flags, ancestors limiting starting and pausing, selection through
 * the root's component, script marks and labels, and script errors. setUp must give every node its
 * root and flow graph before any test asks for neighbours.
 */
package com.ur.polyscope.program.nodes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.lang.adt.Pair;
import com.ur.polyscope.program.support.TestNode;
import com.ur.polyscope.program.support.TestProgram;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

/**
 * The program tree: root with waypoint w1, folder f holding waypoint w2, and leaf c.
 */
public class AbstractProgramNodeTest {
    private TestProgram program;
    private final Waypoint w1 = new Waypoint("w1");
    private final TestNode folder = new TestNode("f", true);
    private final Waypoint w2 = new Waypoint("w2");
    private final TestNode c = new TestNode("c", false);

    /**
     * A distinct class for the position searches to look for; the folder and c are plain TestNodes
     * and never match.
     */
    private static class Waypoint extends TestNode {
        Waypoint(String name) {
            super(name, false);
        }
    }

    @Before
    public void setUp() {
        program = new TestProgram();
        program.root.add(w1);
        program.root.add(folder);
        folder.add(w2);
        program.root.add(c);
        // The walk is preorder, so a parent gets its root and flow graph before its children.
        for (Object each : Collections.list(program.root.preorderEnumeration())) {
            ((AbstractProgramNode) each).setProgramRoot(program.root);
            ((AbstractProgramNode) each).setExecutionFlowGraph();
        }
    }

    @Test
    public void theExecutionFlowGraphFollowsTheTree() {
        // Entering a folder leads to its first child, and leaving its last child leads to the
        // folder's next sibling. So w2 goes to c, and c's predecessor is w2, not the folder. The
        // last node, c, has no successor.
        assertEquals(set(w1), program.root.getNextExecutionProgramNodes());
        assertEquals(set(w2), folder.getNextExecutionProgramNodes());
        assertEquals(set(c), w2.getNextExecutionProgramNodes());
        assertEquals(set(), c.getNextExecutionProgramNodes());
        assertEquals(set(w2), c.getPrevExecutionProgramNodes());
    }

    @Test
    public void aNextExecutionNodeWithALaterSiblingDecidesWhatFollows() {
        class Loop extends TestNode implements NextExecutionNode {
            Loop() {
                super("loop", false);
            }

            @Override
            public LinkedHashSet<AbstractProgramNode> getNodeToExecuteAfterThisBranch() {
                return set(w1);
            }
        }
        Loop loop = new Loop();
        // At index 0 the result is w1, the node the override returns.
        program.root.insert(loop, 0);
        assertEquals(set(w1), loop.computeNextExecutionNodes());

        // add moves the loop to the folder's end, where it has no later sibling. The result is
        // then c, the folder's next sibling, not the override's w1.
        folder.add(loop);
        assertEquals(set(c), loop.computeNextExecutionNodes());
    }

    /**
     * The ten-second timeout turns a search stuck in the loop built below into a failure instead
     * of a hang.
     */
    @Test(timeout = 10000)
    public void positionNodesAreFoundBackwardAndForward() {
        // Searches follow the flow links and skip non-Waypoint nodes. Backward from c they find w2
        // inside the folder; forward from w1 they pass the folder and find w2. The root's
        // this-or-next gives w1, and nothing lies after c.
        assertEquals(set(w2), c.getPreviousPositionNodes(Waypoint.class));
        assertEquals(set(w1), folder.getPreviousPositionNodes(Waypoint.class));
        assertEquals(set(w2), w1.getNextPositionNodes(Waypoint.class));
        assertEquals(set(w1), program.root.getThisOrNextPositionNodes(Waypoint.class));
        assertEquals(set(), c.getNextPositionNodes(Waypoint.class));
        Waypoint w3 = new Waypoint("w3");
        program.root.add(w3);
        // Only c's graph is rebuilt. As the old last node it now links to w3, which is enough for
        // the search from w2 to reach w3.
        c.setExecutionFlowGraph();
        assertEquals(set(w3), w2.getNextPositionNodes(Waypoint.class));
        w2.setId(7);
        // Only the nearest earlier Waypoint, w2, is paired with its id 7. w1, further back, is not
        // returned.
        assertEquals(Collections.singleton(new Pair<>(7, w2)),
            c.getThisOrPreviousPositionNodePairsNoWrapAround(Waypoint.class));

        class LoopForever extends TestNode implements NextExecutionNode {
            LoopForever() {
                super("loop", true);
            }

            @Override
            public LinkedHashSet<AbstractProgramNode> getNodeToExecuteAfterThisBranch() {
                // After its branch the loop goes back to its first child, so wait and setIO form a
                // cycle.
                return set((AbstractProgramNode) getFirstChild());
            }
        }
        LoopForever loop = new LoopForever();
        TestNode wait = new TestNode("wait", false);
        loop.add(wait);
        loop.add(new TestNode("setIO", false));
        // Index 3 places the loop between c and w3.
        program.root.insert(loop, 3);
        List<?> nodes = Collections.list(program.root.preorderEnumeration());
        // Every graph is cleared before any is rebuilt, so no link from the earlier layout
        // survives into the new one.
        for (Object each : nodes) {
            ((AbstractProgramNode) each).clearExecutionFlowGraph();
        }
        for (Object each : nodes) {
            ((AbstractProgramNode) each).setExecutionFlowGraph();
        }
        // From wait, the flow only circles through setIO and back, never reaching w3. The search
        // must end with an empty set despite the cycle.
        assertEquals(set(), wait.getNextPositionNodes(Waypoint.class));
    }

    @Test
    public void aCloneCopiesTheSubtreeButNotTheRunState() {
        folder.getState().setChildrenLocked(true);
        folder.setExecuting(true);
        // The folder's tree state and executing flag are set first to see which of them the clone
        // keeps.
        AbstractProgramNode copy = folder.clone();

        // The clone is detached, with a new child of the same class. It has no flow links and is
        // not executing, and its state is an equal but separate copy. The tree still counts 5
        // nodes: root, w1, folder, w2 and c.
        assertNull(copy.getParent());
        assertEquals(1, copy.getChildCount());
        assertNotSame(w2, copy.getChildAt(0));
        assertTrue(copy.getChildAt(0) instanceof Waypoint);
        assertTrue(copy.getNextExecutionProgramNodes().isEmpty());
        assertFalse(copy.isExecuting());
        assertNotSame(folder.getState(), copy.getState());
        assertEquals(folder.getState(), copy.getState());
        assertEquals(5, program.root.countNodes());
    }

    @Test
    public void undefinedAndExecutingPropagateUpwards() {
        // w2's undefined flag makes the folder undefined and the root not defined, but the sibling
        // c stays defined. Executing spreads upward the same way.
        w2.setUndefined(true);
        assertTrue(folder.isUndefined());
        assertFalse(program.root.isDefined());
        assertTrue(c.isDefined());

        w2.setExecuting(true);
        assertTrue(program.root.isExecuting());
        assertFalse(c.isExecuting());
    }

    @Test
    public void anAncestorDecidesOnStartingAndPausingForItsSubtree() {
        // Nodes below this one may neither pause on themselves nor start from the selection.
        TestNode noPause = new TestNode("noPause", true) {
            @Override
            protected boolean canChildrenPauseOnNode() {
                return false;
            }

            @Override
            protected boolean canChildrenStartFromSelection() {
                return false;
            }
        };
        TestNode breakAfter = new TestNode("breakAfter", false) {
            @Override
            public BreakpointType getBreakPointType() {
                return BreakpointType.breakAfter;
            }
        };
        program.root.add(breakAfter);
        // c has the default breakpoint type and gets null. Under the root, breakAfter gets its
        // type as its label property and may start.
        assertNull(c.getLabelProperties());
        assertArrayEquals(new String[] { "breakAfter" }, breakAfter.getLabelProperties());
        assertTrue(breakAfter.canStartFromSelection());

        // Moved under noPause, its label turns to "noBreak" and starting is refused.
        noPause.add(breakAfter);
        assertArrayEquals(new String[] { "noBreak" }, breakAfter.getLabelProperties());
        assertFalse(breakAfter.canStartFromSelection());

        // With a parent that is not a program node, both starting and pausing are refused.
        new DefaultMutableTreeNode().add(breakAfter);
        assertFalse(breakAfter.canStartFromSelection());
        assertFalse(breakAfter.canPauseOnNode());
    }

    @Test
    public void selectionGoesThroughTheRootsSelectionModel() {
        // Selection goes through the root's selection model. A detached node has no root, so
        // selecting it leaves w2 as the current node.
        w2.setSelected();
        assertSame(w2, program.selection.getCurrentNode());

        new TestNode("detached", false).setSelected();
        assertSame(w2, program.selection.getCurrentNode());
    }

    @Test
    public void scriptIsWrappedInTheRootsMarksWithLabelsWhereWanted() {
        // Turning the flag off on the folder also reads as off for w2, so the flag is inherited.
        folder.setGenerateProgramLabel(false);
        assertFalse(w2.getGenerateProgramLabel());
        w1.setProgramRoot(null);

        String script = program.root.generateScriptCode(new ScriptWriter()).toString();

        // Nodes with a root get begin and end marks, and w1, whose root was cleared, gets none. A
        // label line such as $ "w1" appears only where the flag is on, so f and w2 have marks but
        // no label.
        assertEquals(Arrays.asList("begin Program", "$ \"Program\"", "$ \"w1\"", "begin f", "begin w2", "end w2",
            "end f", "begin c", "$ \"c\"", "end c", "end Program"), Arrays.asList(script.split("\n")));
    }

    @Test
    public void aScriptErrorHoldsTheTranslatedTextsUntilTheSubtreeIsCleared() {
        w2.setId(4);
        w2.setScriptError(new ScriptWriter.ScriptPosition());

        assertEquals("Program node: w2\nProgram node type: Node\nError position: Line 4",
            w2.getScriptError().toString());
        assertEquals(Arrays.asList(w2), program.model.changedNodes);

        // Clearing from the root reaches w2 in the subtree and reports w2 changed a second time.
        program.root.clearScriptError();
        assertFalse(w2.hasScriptError());
        assertEquals(Arrays.asList(w2, w2), program.model.changedNodes);
    }

    @SafeVarargs
    private static LinkedHashSet<AbstractProgramNode> set(AbstractProgramNode... nodes) {
        return new LinkedHashSet<>(Arrays.asList(nodes));
    }
}
