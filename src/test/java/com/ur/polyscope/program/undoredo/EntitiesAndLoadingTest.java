/*
 * Checks what a node does when it substitutes a reference and when its text changes.
 * ReferencingNode holds one reference, reports it as its internal program entity, and swaps it
 * only when asked to replace that very object. The tests read two records kept by the test
 * program: the owned references per node, and the nodes reported changed to the model.
 */
package com.ur.polyscope.program.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.program.support.TestNode;
import com.ur.polyscope.program.support.TestProgram;
import com.ur.reference.Reference;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;

public class EntitiesAndLoadingTest {
    private TestProgram program;
    /**
     * Two distinct anonymous references, so the identity check in doSubstituteReference can tell
     * them apart.
     */
    private final Reference<Object, Object> original = new Reference<Object, Object>() {};
    private final Reference<Object, Object> substitute = new Reference<Object, Object>() {};
    private final ReferencingNode node = new ReferencingNode();

    private class ReferencingNode extends TestNode {
        /**
         * Starts as original, so replacing original succeeds and replacing substitute is refused.
         */
        Object reference = original;

        ReferencingNode() {
            super("Referencing", false);
        }

        @Override
        protected void getInternalProgramEntities(Collection<Object> collection) {
            collection.add(reference);
        }

        @Override
        protected boolean doSubstituteReference(Object from, Object to) {
            // Compared by identity: naming any other object changes nothing and returns false.
            if (reference != from) {
                return false;
            }
            reference = to;
            return true;
        }
    }

    @Before
    public void setUp() {
        program = new TestProgram();
        program.root.add(node);
    }

    @Test
    public void aSubstitutionHandsTheNewEntitiesToTheReferenceService() {
        node.substituteReference(original, substitute);

        // The node's owned references are expected to be the node itself followed by the new
        // reference, and only the node is reported changed.
        assertEquals(Arrays.asList(node, substitute), program.ownedReferences.get(node));
        assertEquals(Arrays.asList(node), program.model.changedNodes);
    }

    @Test
    public void anUnchangedEntityListIsNotHandedOn() {
        // substitute is not the current reference, so the swap is refused and neither record gets
        // an entry.
        node.substituteReference(substitute, original);

        assertTrue(program.ownedReferences.isEmpty());
        assertTrue(program.model.changedNodes.isEmpty());
    }

    @Test
    public void aTextChangeTellsTheModelUnlessAProgramLoads() {
        // While loading, a text change must not reach the model.
        program.setLoading(true);
        node.textHasChanged();
        assertTrue(program.model.changedNodes.isEmpty());

        program.setLoading(false);
        node.textHasChanged();
        // With loading off, the change is reported for the root first and then for the node.
        assertEquals(Arrays.asList(program.root, node), program.model.changedNodes);
    }
}
