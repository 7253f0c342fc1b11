/*
 * Wires the program bundle into dependency injection. bind registers default implementations, the
 * defined cache, translations and extension-point rules, and builds a chain of method interceptors
 * that sends annotated program-node methods through undo/redo handling. The chain is built
 * innermost first, with each interceptor given the previous one as its next link, and only the
 * outermost link is installed in ProgramUndoRedoAspect. Nested classes adapt general interceptors
 * to AbstractProgramNode and take the program UndoRedoService as their consumer once injected. A
 * per-thread deny flag lets a DenyProgramChanges method refuse the tree and node changes made
 * inside it.
 */
package com.ur.polyscope.program.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ChainingInterceptor;
import com.ur.injection.CompoundChangeInterceptor;
import com.ur.injection.DefaultTreeModelChangeInterceptor;
import com.ur.injection.IgnoreCallInterceptor;
import com.ur.injection.RemoveInterceptor;
import com.ur.injection.ServicesBinder;
import com.ur.injection.SetterInterceptor;
import com.ur.injection.SubstituteInterceptor;
import com.ur.injection.ThrowIfNonCompoundChangeInterceptor;
import com.ur.lang.ClassUtils;
import com.ur.polyscope.platform.api.GenerationService;
import com.ur.polyscope.program.Program;
import com.ur.polyscope.program.ProgramRootNode;
import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;
import com.ur.polyscope.program.cache.DefinedCache;
import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.program.nodes.ProgramModel;
import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.program.nodes.URCapProgramNodeFactoryStub;
import com.ur.polyscope.program.nodes.rules.AlwaysPossibleProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.AlwaysPossibleProgramNodeRemovalRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeRemovalRule;
import com.ur.polyscope.program.translations.TextResource;
import com.ur.polyscope.program.translations.impl.TextResourceImpl;
import com.ur.polyscope.program.undoredo.CompoundProgramChange;
import com.ur.polyscope.program.undoredo.DenyProgramChanges;
import com.ur.polyscope.program.undoredo.IgnoreProgramChanges;
import com.ur.polyscope.program.undoredo.ProgramEntitiesChangeAspect;
import com.ur.polyscope.program.undoredo.ProgramEntitiesChangeInterceptor;
import com.ur.polyscope.program.undoredo.ProgramNodeChange;
import com.ur.polyscope.program.undoredo.ProgramNodeRemoveProperty;
import com.ur.polyscope.program.undoredo.ProgramTreeChange;
import com.ur.polyscope.program.undoredo.ProgramTreeRenderingTriggererStub;
import com.ur.polyscope.program.undoredo.ProgramUndoRedoAspect;
import com.ur.polyscope.program.undoredo.SkipWhenProgramIsLoadingAspect;
import com.ur.polyscope.program.undoredo.SkipWhenProgramIsLoadingInterceptor;
import com.ur.polyscope.program.undoredo.ThrowIfNonCompoundProgramChanges;
import com.ur.polyscope.program.undoredo.ThrowIfNonUIThread;
import com.ur.polyscope.program.undoredo.ThrowIfNonUIThreadInterceptor;
import com.ur.polyscope.program.undoredo.UndoRedoManager;
import com.ur.polyscope.program.undoredo.UndoRedoService;
import com.ur.reversible.ReversibleConsumer;
import com.ur.reversible.TreeNodeInsertRemove;

import java.lang.annotation.Annotation;
import java.util.Enumeration;

import javax.inject.Inject;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class ServiceBinderImpl implements ServicesBinder {

    public ServiceBinderImpl() {
    }

    ServiceBinderImpl(GenerationService.Generation generation) {
    }

    @Override
    public void bind(Binder binder) {
        binder.bindClassIfAbsent(UndoRedoManager.class, UndoRedoManagerImpl.class);
        binder.bindClassIfAbsent(ProgramTreeRenderingTriggerer.class,
            ProgramTreeRenderingTriggererStub.class);
        binder.bindClassIfAbsent(URCapProgramNodeFactory.class, URCapProgramNodeFactoryStub.class);

        MethodInterceptor skipWhenProgramIsLoadingInterceptor = new SkipWhenProgramIsLoadingInterceptor();
        // Uses the instance returned by injectWhenReady, as every injected interceptor below does.
        skipWhenProgramIsLoadingInterceptor = binder.injectWhenReady(skipWhenProgramIsLoadingInterceptor);
        SkipWhenProgramIsLoadingAspect.setInterceptor(skipWhenProgramIsLoadingInterceptor);

        // This interceptor and the loading interceptor stand alone: each is set directly into its
        // own aspect and is not part of the chain below.
        MethodInterceptor programEntitiesChangeInterceptor = new ProgramEntitiesChangeInterceptor();
        programEntitiesChangeInterceptor = binder.injectWhenReady(programEntitiesChangeInterceptor);
        ProgramEntitiesChangeAspect.setInterceptor(programEntitiesChangeInterceptor);

        // Innermost link of the chain, built with no next interceptor.
        MethodInterceptor programTreeChangeInterceptor = new ProgramTreeChangeInterceptor(ProgramTreeChange.class, null);
        programTreeChangeInterceptor = binder.injectWhenReady(programTreeChangeInterceptor);

        // Each following interceptor wraps the previous one, so a call passes from the outside in:
        // deny, ignore, UI thread check, non-compound check, compound change, substitute, property
        // removal, node change, tree change.
        MethodInterceptor programNodeChangeInterceptor = new ProgramNodeChangeInterceptor(ProgramNodeChange.class,
            programTreeChangeInterceptor);
        programNodeChangeInterceptor = binder.injectWhenReady(programNodeChangeInterceptor);

        MethodInterceptor programNodeRemovePropertyInterceptor = new ProgramNodeRemovePropertyInterceptor(
            ProgramNodeRemoveProperty.class, programNodeChangeInterceptor);
        programNodeRemovePropertyInterceptor = binder.injectWhenReady(programNodeRemovePropertyInterceptor);

        MethodInterceptor programSubstituteInterceptor = new ProgramSubstituteInterceptor(
            programNodeRemovePropertyInterceptor);
        programSubstituteInterceptor = binder.injectWhenReady(programSubstituteInterceptor);

        MethodInterceptor compoundProgramChangeInterceptor = new ProgramCompoundChangeInterceptor(
            CompoundProgramChange.class, programSubstituteInterceptor);
        compoundProgramChangeInterceptor = binder.injectWhenReady(compoundProgramChangeInterceptor);

        MethodInterceptor throwIfNonCompoundProgramChangeInterceptor = new ThrowIfNonCompoundProgramChangeInterceptor(
            ThrowIfNonCompoundProgramChanges.class, compoundProgramChangeInterceptor);
        throwIfNonCompoundProgramChangeInterceptor = binder
            .injectWhenReady(throwIfNonCompoundProgramChangeInterceptor);

        // Unlike the other links, this one and the ignore link are used as built, without
        // injectWhenReady.
        MethodInterceptor throwIfNonUIThreadInterceptor = new ThrowIfNonUIInterceptor(
            ThrowIfNonUIThread.class, throwIfNonCompoundProgramChangeInterceptor);

        MethodInterceptor ignoreProgramChangesInterceptor = new IgnoreCallInterceptor(IgnoreProgramChanges.class,
            throwIfNonUIThreadInterceptor);

        MethodInterceptor denyProgramChangesInterceptor = new DenyProgramChangesInterceptor(
            ignoreProgramChangesInterceptor);
        denyProgramChangesInterceptor = binder.injectWhenReady(denyProgramChangesInterceptor);
        // Only the outermost interceptor goes into the aspect; the other links are reached through
        // their next references.
        ProgramUndoRedoAspect.setInterceptor(denyProgramChangesInterceptor);

        // Both interfaces map to the one @Singleton class, which holds the enabled flag that
        // DefinedCache turns on and off and that ProgramNodeDefinedCache reads.
        binder.bindClass(ProgramNodeDefinedCache.class, ProgramNodeDefinedCacheImpl.class);
        binder.bindClass(DefinedCache.class, ProgramNodeDefinedCacheImpl.class);

        binder.bindClass(TextResource.class, TextResourceImpl.class);
        binder.requestStaticBinding(AbstractProgramNode.class);
        // Registers insertion and removal rules that always allow the change as the
        // implementations at these extension points.
        binder.bindToExtensionPoint(ProgramNodeInsertionRule.class, AlwaysPossibleProgramNodeInsertionRule.class);
        binder.bindToExtensionPoint(ProgramNodeRemovalRule.class, AlwaysPossibleProgramNodeRemovalRule.class);
    }

    /**
     * Does nothing; all registration happens in bind.
     */
    @Override
    public void load(Builder builder) {
    }

    /**
     * Adapts RemoveInterceptor to AbstractProgramNode, keyed on the ProgramNodeRemoveProperty tag
     * that bind passes in.
     */
    static class ProgramNodeRemovePropertyInterceptor extends RemoveInterceptor<AbstractProgramNode> {

        public ProgramNodeRemovePropertyInterceptor(Class<? extends Annotation> removeTag, MethodInterceptor next) {
            // The raw Class cast lets the wildcard annotation class fit the parameter type of the
            // superclass constructor.
            super(AbstractProgramNode.class, (Class) removeTag, next);
        }

        @Inject
        public void setUndoRedo(@Program UndoRedoService undoRedo) {
            setConsumer((ReversibleConsumer) undoRedo);
        }
    }

    /**
     * Adapts DefaultTreeModelChangeInterceptor to program nodes, adds the deny check and builds
     * the program-specific reversible insert or remove.
     */
    static class ProgramTreeChangeInterceptor extends DefaultTreeModelChangeInterceptor<AbstractProgramNode> {

        public ProgramTreeChangeInterceptor(Class<? extends Annotation> treeChangeTag, MethodInterceptor next) {
            super(AbstractProgramNode.class, (Class) treeChangeTag, next);
        }

        /**
         * Checks the deny flag first: inside a DenyProgramChanges call the tree change is skipped
         * and null is returned, while isDenied stores an IllegalStateException for
         * DenyProgramChangesInterceptor to throw.
         */
        @Override
        public Object invoke(MethodInvocation invocation) throws Throwable {
            if (DenyProgramChangesInterceptor.isDenied("Program tree changes denied")) {
                return null;
            }
            return super.invoke(invocation);
        }

        @Inject
        public void setUndoRedo(@Program UndoRedoService undoRedo) {
            setConsumer((ReversibleConsumer) undoRedo);
        }

        /**
         * Returns ProgramTreeNodeInsertRemove, so that an insert also refreshes the structure of
         * the whole inserted subtree.
         */
        @Override
        protected TreeNodeInsertRemove<AbstractProgramNode> makeReversible(DefaultTreeModel treeModel,
            AbstractProgramNode parent, AbstractProgramNode child, int index, boolean insertAction) {
            return new ProgramTreeNodeInsertRemove(treeModel, parent, child, index, insertAction);
        }
    }

    static class ProgramNodeChangeInterceptor extends SetterInterceptor<AbstractProgramNode> {

        public ProgramNodeChangeInterceptor(Class<? extends Annotation> setterTag, MethodInterceptor next) {
            super(AbstractProgramNode.class, (Class) setterTag, next);
        }

        /**
         * The same deny check as for tree changes, with its own message.
         */
        @Override
        public Object invoke(MethodInvocation invocation) throws Throwable {
            if (DenyProgramChangesInterceptor.isDenied("Program node changes denied")) {
                return null;
            }
            return super.invoke(invocation);
        }

        @Inject
        public void setUndoRedo(@Program UndoRedoService undoRedo) {
            setConsumer((ReversibleConsumer) undoRedo);
        }
    }

    /**
     * Adapts SubstituteInterceptor to AbstractProgramNode. Unlike the other links, it takes no tag
     * annotation.
     */
    public static class ProgramSubstituteInterceptor extends SubstituteInterceptor<AbstractProgramNode> {

        public ProgramSubstituteInterceptor(MethodInterceptor next) {
            super(AbstractProgramNode.class, next);
        }

        @Inject
        public void setUndoRedo(@Program UndoRedoService undoRedo) {
            setConsumer((ReversibleConsumer) undoRedo);
        }
    }

    static class ProgramCompoundChangeInterceptor extends CompoundChangeInterceptor<AbstractProgramNode> {

        public ProgramCompoundChangeInterceptor(Class<? extends Annotation> compoundChangeTag,
            MethodInterceptor next) {
            // CompoundChangeInterceptor receives only the tag and the next link, not the node
            // class.
            super((Class) compoundChangeTag, next);
        }

        @Inject
        public void setUndoRedo(@Program UndoRedoService undoRedo) {
            setConsumer((ReversibleConsumer) undoRedo);
        }
    }

    static class ThrowIfNonCompoundProgramChangeInterceptor
        extends ThrowIfNonCompoundChangeInterceptor<AbstractProgramNode> {

        public ThrowIfNonCompoundProgramChangeInterceptor(Class<? extends Annotation> throwIfNonCompoundTag,
            MethodInterceptor next) {
            super((Class) throwIfNonCompoundTag, next);
        }

        @Inject
        public void setUndoRedo(@Program UndoRedoService undoRedo) {
            setConsumer((ReversibleConsumer) undoRedo);
        }
    }

    /**
     * The only link that gets no undo/redo consumer.
     */
    static class ThrowIfNonUIInterceptor extends ThrowIfNonUIThreadInterceptor<AbstractProgramNode> {

        public ThrowIfNonUIInterceptor(Class<? extends Annotation> throwIfNonUIThreadTag,
                                       MethodInterceptor next) {
            super(throwIfNonUIThreadTag, next);
        }
    }

    /**
     * Outermost link. For methods annotated DenyProgramChanges, it sets a per-thread deny flag for
     * the length of the call, and any change refused during the call is thrown once the call ends.
     */
    static class DenyProgramChangesInterceptor extends ChainingInterceptor {

        /**
         * Kept per thread, so a deny on one thread does not block changes on another. It defaults
         * to false.
         */
        static ThreadLocal<Boolean> deny = new ThreadLocal<Boolean>() {

            @Override
            protected Boolean initialValue() {
                return false;
            }
        };

        /**
         * Holds the pending refusal for the thread until it is thrown; a later refusal replaces an
         * earlier one.
         */
        static ThreadLocal<Exception> exception = new ThreadLocal<Exception>() {
            @Override
            protected Exception initialValue() {
                return null;
            }
        };

        public DenyProgramChangesInterceptor(MethodInterceptor next) {
            super(next);
        }

        /**
         * Stores an exception each time it returns true, so a caller that skips a change leaves a
         * pending error. For example, a tree change inside a denied call stores "Program tree
         * changes denied".
         */
        public static boolean isDenied(String exceptionMessage) {
            Boolean denied = deny.get();
            if (denied) {
                exception.set(new IllegalStateException(exceptionMessage));
            }
            return denied;
        }

        @Override
        protected boolean shouldProcess(MethodInvocation methodInvocation) {
            return ClassUtils.hasAnnotation(methodInvocation.getMethod(), DenyProgramChanges.class);
        }

        @Override
        protected Object process(MethodInvocation methodInvocation) throws Throwable {
            // Throws any refusal already pending on this thread before the call starts, so it is
            // not carried into this call.
            throwIfHasException();
            // A nested DenyProgramChanges call restores the outer state when it finishes.
            Boolean denied = deny.get();
            try {
                deny.set(true);
                // If the method body finishes after a refusal, the finally block still throws the
                // IllegalStateException, which replaces the return value or any exception thrown
                // by the body.
                return methodInvocation.proceed();
            } finally {
                // Restores the outer flag before throwing, so a refusal thrown here does not leave
                // the thread in the denied state.
                deny.set(denied);
                throwIfHasException();
            }
        }

        /**
         * Clears the pending exception before throwing it, so it is thrown only once.
         */
        private void throwIfHasException() throws Exception {
            Exception ex = exception.get();
            if (ex != null) {
                exception.set(null);
                throw ex;
            }
        }
    }

    /**
     * Reversible insert or remove of a program node. Its insert also refreshes the tree structure
     * of the whole inserted subtree.
     */
    public static class ProgramTreeNodeInsertRemove extends TreeNodeInsertRemove<AbstractProgramNode> {

        public ProgramTreeNodeInsertRemove(DefaultTreeModel treeModel, AbstractProgramNode parent,
            AbstractProgramNode node, int index, boolean insertAction) {
            super(treeModel, parent, node, index, insertAction);
        }

        public AbstractProgramNode getChild() {
            return (AbstractProgramNode) child;
        }

        @Override
        protected void insert() {
            // Calls super.insert first so the child is attached before its subtree is refreshed.
            super.insert();

            // node structure has changed for all children and their children ...
            TreeNode root = ((AbstractProgramNode) parent).getRoot();
            // Refreshes only when the parent belongs to a tree whose root is a ProgramRootNode.
            if (root instanceof ProgramRootNode) {
                // The breadth-first enumeration starts with the child itself and then goes level
                // by level, so each parent is refreshed before its children.
                Enumeration<?> penum = ((AbstractProgramNode) child).breadthFirstEnumeration();
                while (penum.hasMoreElements()) {
                    DefaultMutableTreeNode each = (DefaultMutableTreeNode) penum
                        .nextElement();

                    // Notifies the model that the structure below this node changed, which must
                    // happen before the node can be made visible.
                    treeModel.nodeStructureChanged(each);
                    // Only after structure has changed is it possible to select the
                    // line in the tree.
                    if (treeModel instanceof ProgramModel && each instanceof AbstractProgramNode) {
                        ((ProgramModel) treeModel).makeVisible((AbstractProgramNode) each);
                    }
                }
            }

        }
    }
}
