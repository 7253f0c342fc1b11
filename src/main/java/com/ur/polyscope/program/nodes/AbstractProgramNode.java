/*
 * Provides the base tree node for robot program nodes, built on Swing's DefaultMutableTreeNode,
 * holding per-node runtime state (script error, execution flag, id, lock state) and an execution
 * flow graph. setExecutionFlowGraph fills each node's successor set from
 * computeNextExecutionNodes, which yields the first child or asks the parent for the node after
 * this one. It then adds the node to each successor's predecessor set, so the backward and forward
 * searches can walk those sets to find the nearest nodes of a class. Collaborators such as the
 * text resource and the defined cache are injected into static fields and shared by every node. UI
 * notifications go through the ProgramModel found at the tree root and are skipped when the tree
 * is not attached to a ProgramRootNode.
 */
package com.ur.polyscope.program.nodes;

import com.google.common.collect.Sets;
import com.ur.lang.adt.Pair;
import com.ur.polyscope.program.PlaceholderOperationService;
import com.ur.polyscope.program.ProgramRootNode;
import com.ur.polyscope.program.internal.ProgramNodeDefinedCache;
import com.ur.polyscope.program.translations.TextResource;
import com.ur.polyscope.program.undoredo.ProgramEntitiesChange;
import com.ur.polyscope.program.undoredo.ProgramNodeChange;
import com.ur.polyscope.program.undoredo.SkipWhenProgramLoading;
import com.ur.polyscope.scriptwriter.ControllerInterfaceProgramNode;
import com.ur.polyscope.scriptwriter.ScriptError;
import com.ur.polyscope.scriptwriter.ScriptErrorGenerator;
import com.ur.polyscope.scriptwriter.ScriptGenerator;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.reference.Reference;
import com.ur.reference.ReferenceOwner;
import com.ur.swing.SwingUtil;
import com.ur.swing.taskprogress.counter.ProgressCounter;
import com.ur.util.CollectionUtils;
import com.ur.util.Optional;
import com.ur.util.Predicate;
import com.ur.util.logging.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public abstract class AbstractProgramNode extends DefaultMutableTreeNode implements ScriptGenerator, Cloneable,
		ReferenceOwner, ProgramNodeTraversal, ControllerInterfaceProgramNode, ProgramNode, Undefineable,
		ScriptErrorGenerator {
	
	/**
	 * Default cache that computes the answer on each call as the negation of isUndefined; the
	 * injected setter below replaces it for every node at once, because the field is static.
	 */
	private static ProgramNodeDefinedCache programNodeDefinedCache = new ProgramNodeDefinedCache() {
		@Override
		public boolean isDefined(Undefineable programNode) {
			return !programNode.isUndefined();
		}
	};

	/**
	 * Used by setScriptError to build the error labels, so it must be injected before any node
	 * reports a script error.
	 */
	private static TextResource textResource;
	private static Provider<PlaceholderOperationService> placeholderOperationServiceProvider;
	
	/**
	 * Static setter for injection: the value is stored in a class field and shared by all nodes,
	 * not set per instance.
	 */
	@Inject
	public static void setTextResource(TextResource textResource) {
		AbstractProgramNode.textResource = textResource;
	}
	
	@Inject
	public static void setPlaceholderOperationServiceProvider(Provider<PlaceholderOperationService> placeholderOperationServiceProvider) {
		AbstractProgramNode.placeholderOperationServiceProvider = placeholderOperationServiceProvider;
	}

	/**
	 * Private static injection point; once it runs, isDefined on every node answers through the
	 * injected cache instead of the default above.
	 */
	@Inject
	private static void setProgramNodeDefinedCache(ProgramNodeDefinedCache programNodeDefinedCache) {
		AbstractProgramNode.programNodeDefinedCache = programNodeDefinedCache;
	}
	
	
	/**
	 * In this base class isOfSort answers false for every sort, so a node belongs to a sort only
	 * if a subclass overrides isOfSort.
	 */
	public static enum ProgramNodeSort {
		TOP_LEVEL, PRE_PROGRAM
	}

	/**
	 * The transient fields are skipped when a node is serialized, so a restored node can hold null
	 * sets; the execution set getters and clearExecutionFlowGraph recreate them before use.
	 */
	private transient ScriptError scriptError = new ScriptError();
	/**
	 * Predecessors in the execution flow graph; only setExecutionFlowGraph on other nodes adds to
	 * it, and only clearExecutionFlowGraph empties it.
	 */
	private transient LinkedHashSet<AbstractProgramNode> prevExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
	private transient LinkedHashSet<AbstractProgramNode> nextExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
	/**
	 * Paired with matching nodes in the Pair-returning searches and shown as the error position in
	 * setScriptError; stays at UNDECORATED_NODE_ID until setId is called.
	 */
	private transient int id = UNDECORATED_NODE_ID;
	private transient boolean generateProgramLabel = true;
	private transient boolean isExecuting = false;
	private transient boolean unregisterProgramReferencesOnDelete = true;
	/**
	 * Set through setProgramRoot; scriptBegin and scriptEnd do nothing while it is null, and when
	 * set it must be a ScriptGeneratorProvider or they fail with a ClassCastException.
	 */
	private transient AbstractProgramNode programRootNode;
	private transient LockChildState state = new LockChildState();
	private transient ProgramNodeType type;
	/**
	 * Not transient, unlike the runtime state above; subclasses rename it through setNodeTypeName
	 * and it appears as the node type label of a script error.
	 */
	private String nodeTypeName;

	public static final int UNDECORATED_NODE_ID = -1;

	public static enum BreakpointType {
		noBreak, breakBefore, breakAfter
	}

	public AbstractProgramNode() {
		// Default type allows no children and needs no placeholder, so the child-related branches
		// below (label propagation, child cloning, undefined check) are off for such nodes.
		this(new ProgramNodeTypeImpl(false, false));
	}

	public AbstractProgramNode(ProgramNodeType type) {
		this.type = type;
		nodeTypeName = "Node";
	}

	protected void setNodeTypeName(String newTypeName) {
		nodeTypeName = newTypeName;
	}

	/**
	 * Appends two spaces per level; for example level 3 gives six spaces, and zero or a negative
	 * level gives an empty string.
	 */
	public static String indent(int level) {
		String s = "";
		while (level-- > 0)
			s += "  ";
		return s;
	}

	/**
	 * With the default cache this is just the negation of isUndefined, which itself asks each
	 * child's isDefined, so the check recurses down the subtree.
	 */
	public boolean isDefined() {
		return programNodeDefinedCache.isDefined(this);
	}

	public LockChildState getState() {
		return state;
	}

	public void setState(LockChildState newLockChildState) {
		// Stores a new LockChildState built from the argument rather than the argument itself.
		state = new LockChildState(newLockChildState);
	}

	public boolean isOfSort(ProgramNodeSort sort) {
		return false;
	}

	public boolean isUnregisterProgramReferencesOnDelete() {
		return unregisterProgramReferencesOnDelete;
	}

	@ProgramNodeChange
	public void setUnregisterProgramReferencesOnDelete(boolean enabled) {
		this.unregisterProgramReferencesOnDelete = enabled;
	}

	/**
	 * Asks the parent's canChildrenStartFromSelection; since the base version of that asks its own
	 * parent in turn, the answer is true only when no ancestor override refuses and the walk ends
	 * at a null parent.
	 */
	public boolean canStartFromSelection() {
		return nullSafeCanChildrenStartFromSelection();
	}

	protected boolean canChildrenStartFromSelection() {
		return nullSafeCanChildrenStartFromSelection();
	}

	/**
	 * A null parent ends the walk with true, while a parent that is not an AbstractProgramNode
	 * ends it with false.
	 */
	private boolean nullSafeCanChildrenStartFromSelection() {
		TreeNode parent = getParent();
		if (parent == null) {
			// root node, but is not actually linked as parent to ProgramRootNode
			return true;
		} else if (parent instanceof AbstractProgramNode) {
			return ((AbstractProgramNode) parent).canChildrenStartFromSelection();
		} else
			return false;
	}

	/**
	 * Same upward walk as canStartFromSelection, but through canChildrenPauseOnNode, so one
	 * subclass override can forbid pausing for its whole subtree.
	 */
	public boolean canPauseOnNode() {
		return nullSafeCanChildrenPauseOnNode();
	}

	protected boolean canChildrenPauseOnNode() {
		return nullSafeCanChildrenPauseOnNode();
	}

	private boolean nullSafeCanChildrenPauseOnNode() {
		TreeNode parent = getParent();
		if (parent == null) {
			// root node, but is not actually linked as parent to ProgramRootNode
			return true;
		} else if (parent instanceof AbstractProgramNode) {
			return ((AbstractProgramNode) parent).canChildrenPauseOnNode();
		} else
			return false;
	}

	public BreakpointType getBreakPointType() {
		return BreakpointType.breakBefore;
	}

	/**
	 * @return null if breakBefore, otherwise will return an array with a single string
	 *         naming the breakpoint type
	 */
	public String[] getLabelProperties() {
		// For example the default breakBefore gives null, breakAfter gives {"breakAfter"}, and any
		// type on a node that cannot pause is reported as {"noBreak"}.
		BreakpointType type = getBreakPointType();
		if (!canPauseOnNode())
			type = BreakpointType.noBreak;
		if (type == BreakpointType.breakBefore)
			return null;
		return new String[] { type.name() };
	}

	@Deprecated // use getProgramNodeType
	public ProgramNodeType getNodeType() {
		return type;
	}

	public ProgramNodeType getProgramNodeType() {
		return type;
	}

	@ProgramNodeChange
	public void setProgramNodeType(ProgramNodeType type) {
		this.type = type;
	}

	/**
	 * @see ScriptGenerator
	 */
	public boolean getGenerateProgramLabel() {
		return generateProgramLabel;
	}

	/**
	 * @see ScriptGenerator
	 */
	public void setGenerateProgramLabel(boolean generateProgramLabel) {
		this.generateProgramLabel = generateProgramLabel;

		// Pushes the same flag to every AbstractProgramNode child, recursively, but only below
		// nodes whose type allows children.
		if (getNodeType().isChildrenAllowed() && children != null) {
			for (AbstractProgramNode each : CollectionUtils.filter(children, AbstractProgramNode.class)) {
				each.setGenerateProgramLabel(generateProgramLabel);
			}
		}
	}

	/**
	 * This will return null if the tree is not connected though a root node to a
	 * {@link ProgramRootNode}
	 */
	public ProgramModel getProgramTreeModel() {
		// Walks to the top of the Swing tree; the model is only found when that top node is a
		// ProgramRootNode.
		TreeNode root = getRoot();
		if (root instanceof ProgramRootNode) {
			return ((ProgramRootNode) root).getComponent(ProgramModel.class);
		}
		return null;
	}

	@SkipWhenProgramLoading
	public void textHasChanged() {
		// Runs LoadInProgress through SwingUtil.invokeAndWait, which refreshes the root program
		// node and this node in the model and drops any script error on this node.
		SwingUtil.invokeAndWait(new LoadInProgress());
	}

	public boolean isSuppressible() {
		return true;
	}

	/**
	 * The node to insert does not change the result: it is this node's index in its parent, so a
	 * new node goes in front of it; a node with no parent fails here with a NullPointerException.
	 */
	public int getIndexBefore(AbstractProgramNode toInsert) {
		return getParent().getIndex(this);
	}

	/**
	 * One past this node's index, so a node with index 2 yields 3 and the new node lands right
	 * after it; needs a parent like getIndexBefore.
	 */
	public int getIndexAfter(AbstractProgramNode toInsert) {
		return getParent().getIndex(this) + 1;
	}

	/**
	 * @see ScriptErrorGenerator
	 */
	public ScriptError getScriptError() {
		return scriptError;
	}

	/**
	 * @see ScriptErrorGenerator
	 */
	public void setScriptError(ScriptWriter.ScriptPosition scriptPosition) {
		// Replaces any earlier error; the position label is built from getId, so a node that was
		// never given an id shows UNDECORATED_NODE_ID.
		scriptError = new ScriptError(textResource.programNode(), toString());
		scriptError.addLabel(textResource.programNodeTypeRaw(), nodeTypeName);
		scriptError.addLabel(textResource.errorPosition(), textResource.linePosition(Integer.toString(getId())));
		// Tells the model this node changed so its display picks up the new error; does nothing
		// when the tree is detached.
		markAsChanged();
	}

	/**
	 * @see ScriptErrorGenerator
	 */
	public boolean hasScriptError() {
		return scriptError.hasError();
	}

	protected void markAsChanged() {
		ProgramModel programTreeModel = getProgramTreeModel();
		if (programTreeModel != null) {
			programTreeModel.nodeChanged(this);
		}
	}

	/**
	 * @see ScriptErrorGenerator
	 */
	public void clearScriptError() {
		// The model is notified only if this node actually had an error, but the clearing always
		// continues into every child that is a ScriptErrorGenerator.
		if (hasScriptError()) {
			scriptError.clear();
			markAsChanged();
		}
		if (children != null) {
			for (Object child : CollectionUtils.filter(children, ScriptErrorGenerator.class)) {
				((ScriptErrorGenerator) child).clearScriptError();
			}
		}
	}

	/**
	 * @see RunnableProgramNode
	 */
	public boolean isExecuting() {
		return isExecuting;
	}

	/**
	 * @see RunnableProgramNode
	 */
	public void setExecuting(boolean isExecuting) {
		// Propagates the flag upward: each parent that allows children gets the same value and
		// passes it on, and the walk stops at the first parent that does not allow children or is
		// not an AbstractProgramNode.
		this.isExecuting = isExecuting;
		if (parent instanceof AbstractProgramNode) {
			if (((AbstractProgramNode) parent).getNodeType().isChildrenAllowed())
				((AbstractProgramNode) parent).setExecuting(isExecuting);
		}
	}

	public ScriptWriter generateLabeledChildren(ScriptWriter writer) {
		// The label is always written; the children follow only when the node type allows
		// children.
		writer.writeProgramLabel(this);
		if (getNodeType().isChildrenAllowed())
			writer.writeChildren(children);
		return writer;
	}
	
	@ProgressCounter
	public ScriptWriter generateScriptCode(ScriptWriter writer) {
		// Order matters: the begin mark from the root's script generator lookup, then this node's
		// label and children, then the end mark.
		scriptBegin(writer);
		generateLabeledChildren(writer);
		scriptEnd(writer);
		return writer;
	}

	/**
	 * Tests whether {@link #getNodeOfType(Class)} finds a node of the given type
	 */
	protected boolean containsType(Class<?> type) {
		if (getNodeOfType(type) != null)
			return true;
		return false;
	}

	public <T> T getNodeOfType(Class<T> ofType) {
		return getNodeOfType(ofType, Collections.singletonList(this));
	}

	/**
	 * Returns the first node, in the order ProgramNodeAncestorIterator yields them from the given
	 * start list, that is an instance of the class, or null if none is.
	 */
	private <T> T getNodeOfType(Class<T> ofType, List<AbstractProgramNode> newAncestors) {
		ProgramNodeAncestorIterator it = new ProgramNodeAncestorIterator(newAncestors);
		AbstractProgramNode ap;
		while (it.hasNext()) {
			ap = it.next();
			if (ofType.isInstance(ap))
				return ofType.cast(ap);
		}
		return null;
	}

	@Override
	public AbstractProgramNode clone() {
		// Swing's clone returns a node with no parent and no children; id, program root, label
		// flag and node type name are copied as they are, while the execution graph, error,
		// executing flag and lock state get fresh values below.
		AbstractProgramNode newNode = (AbstractProgramNode)super.clone();
		newNode.allowsChildren = allowsChildren;
		newNode.nextExecutionProgramNodes= new LinkedHashSet<AbstractProgramNode>();
		newNode.prevExecutionProgramNodes= new LinkedHashSet<AbstractProgramNode>();
		newNode.isExecuting = false;
		newNode.scriptError = new ScriptError();
		newNode.state = new LockChildState(state);

		// The type is rebuilt as a ProgramNodeTypeImpl carrying only the two flags, whatever
		// implementation the original held.
		newNode.type = new ProgramNodeTypeImpl(type.isChildrenAllowed(), type.isPlaceHolderRequired());
		// Deep copy: each AbstractProgramNode child is cloned recursively and added under the new
		// node; other child objects are not copied.
		if (children != null && getNodeType().isChildrenAllowed()) {
			for (AbstractProgramNode each : CollectionUtils.filter(children, AbstractProgramNode.class)) {
				AbstractProgramNode newChild = each.clone();
				newNode.add(newChild);
			}
		}

		return newNode;
	}

	public AbstractProgramNode getProgramRoot() {
		return programRootNode;
	}

	/**
	 * 
	 * @see ProgramNodeTraversalSupport
	 */
	public void setProgramRoot(AbstractProgramNode newProgramNode) {
		programRootNode = newProgramNode;
	}

	/**
	 * This will check this node and children properly passing the filter check
	 * 
	 * @param matchingPredicate
	 * @param filter
	 * @return true if node or descendant matches predicate and passes filter
	 */
	public boolean isNodeOrDescendantNodesMatching(Predicate<AbstractProgramNode> matchingPredicate,
			Predicate<AbstractProgramNode> filter) {
		// The filter is never applied to this node, only to children, and a child that fails it
		// hides its whole subtree; every child must be an AbstractProgramNode or the cast below
		// fails.
		if (matchingPredicate.test(this))
			return true;
		
		@SuppressWarnings("rawtypes")
		Enumeration c = children();
		AbstractProgramNode child;
		while (c.hasMoreElements()) {
			child = (AbstractProgramNode) c.nextElement();
			if (filter.test(child) && child.isNodeOrDescendantNodesMatching(matchingPredicate, filter)) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * @see ProgramNodeTraversal
	 */
	@Override
	public <X> Set<X> getThisOrPreviousPositionNodes(Class<X> c) {
		return getThisOrPreviousPositionNodes(c, new HashSet<AbstractProgramNode>());
	}

	public <X> Set<Pair<Integer, X>> getThisOrPreviousPositionNodePairsNoWrapAround(Class<X> c) {
		return getThisOrPreviousPositionNodePairsNoWrapAround(c, new HashSet<AbstractProgramNode>());
	}

	/**
	 * @see ProgramNodeTraversal
	 */
	@Override
	public <X> Set<X> getPreviousPositionNodes(Class<X> c) {
		// Starts from this node's predecessors, so this node itself is never part of the result
		// even if it is of the class.
		Set<AbstractProgramNode> prevProgramNodes = getPrevExecutionProgramNodes();
		// result to be returned
		Set<X> positionNodes = new HashSet<X>();
		// To avoid visiting the same node twice - just in case there is a reference to that node from another
		Set<AbstractProgramNode> visitedNodes = new HashSet<AbstractProgramNode>();
		for (AbstractProgramNode p : prevProgramNodes) {
			positionNodes.addAll(p.getThisOrPreviousPositionNodes(c, visitedNodes));
		}
		return positionNodes;
	}

	private <X> Set<X> getThisOrPreviousPositionNodes(Class<X> c, Set<AbstractProgramNode> visitedNodes) {
		if (visitedNodes.contains(this)) {
			// Check to see if we have been to this before.
			return new HashSet<X>();
		} else {
			visitedNodes.add(this);
		}

		// The first node of the class on each backward path ends that path; for example in A, B, C
		// with A and B matching, searching back from C yields only B.
		if (c.isAssignableFrom(getClass())) {
			// NOTE: since this is sort of an optimized past search, we need not worry about
			// descending any further
			Set<X> set = new HashSet<X>();
			set.add((X) this);
			return set;
		}
		Set<AbstractProgramNode> prevProgramNodes = getPrevExecutionProgramNodes();
		Set<X> positionNodes = new HashSet<X>();
		for (AbstractProgramNode p : prevProgramNodes) {
			positionNodes.addAll(p.getThisOrPreviousPositionNodes(c, visitedNodes));
		}
		return positionNodes;
	}

	/**
	 * @param visitedNodes
	 *            - nodes already accounted for
	 */
	private <X> Set<Pair<Integer, X>> getThisOrPreviousPositionNodePairsNoWrapAround(Class<X> c,
			Set<AbstractProgramNode> visitedNodes) {
		if (visitedNodes.contains(this)) {
			// Check to see if we have been here before.
			return new HashSet<Pair<Integer, X>>();
		} else {
			visitedNodes.add(this);
		}

		if (c.isAssignableFrom(getClass())) {
			// NOTE: since this is sort of an optimized past search, we need not worry about
			// descending any further
			Set<Pair<Integer, X>> set = new LinkedHashSet<Pair<Integer, X>>();
			set.add(new Pair<Integer, X>(id, (X) this));
			return set;
		}
		Set<AbstractProgramNode> prevProgramNodes = getPrevExecutionProgramNodesNoWrapAround();
		Set<Pair<Integer, X>> positionNodes = new LinkedHashSet<Pair<Integer, X>>();
		for (AbstractProgramNode p : prevProgramNodes) {
			positionNodes.addAll(p.getThisOrPreviousPositionNodePairsNoWrapAround(c, visitedNodes));
		}
		return positionNodes;
	}

	/**
	 * @see ProgramNodeTraversal
	 */
	public <X> Set<X> getNextPositionNodes(Class<X> c) {
		// Each successor runs its own tree scan and forward search, and the results are merged, so
		// a match reachable from two successors appears once.
		Set<AbstractProgramNode> nextProgramNodes = getNextExecutionProgramNodes();

		Set<X> positionNodes = new LinkedHashSet<X>();
		for (AbstractProgramNode p : nextProgramNodes) {
			positionNodes.addAll(p.getThisOrNextPositionNodes(c));
		}
		return positionNodes;
	}

	/**
	 * @see ProgramNodeTraversal
	 */
	public <X> Set<X> getThisOrNextPositionNodes(Class<X> c) {
		// The program tree is scanned first. If it holds no node of the class, the forward walk is
		// skipped and an empty set is returned.
		if (nodeTypeExistsInTree(c)) {
			Set<Pair<Integer,X>> set = findNextExecutionNodesOfClass(c);
			Set<X> result = new LinkedHashSet<>();
			// Only the matched nodes are kept; the ids from the pair search are dropped.
			for (Pair<Integer,X> each:set) {
				result.add(each.getSecond());
			}
			return result;
		}
		return new HashSet<X>();
	}

	/**
	 * Same as getThisOrNextPositionNodes but keeps each match paired with its node id.
	 */
	public <X> Set<Pair<Integer, X>> getThisOrNextPositionNodePair(Class<X> c) {
		if (nodeTypeExistsInTree(c)) {
			return findNextExecutionNodesOfClass(c);
		}
		return new HashSet<>();
	}

	/**
	 * Breadth-first search in waves along the successor sets, starting with this node itself, so
	 * this node is the result when it is of the class.
	 */
	private <X> Set<Pair<Integer, X>> findNextExecutionNodesOfClass(Class<X> c) {
		Set<Pair<Integer, X>> result = Sets.newHashSet();
		Set<AbstractProgramNode> nextNodes = Sets.newHashSet(new AbstractProgramNode[] { this });
		Set<AbstractProgramNode> visitedNodes = new HashSet<AbstractProgramNode>();
		boolean keepSearching = true;
		while (keepSearching) {
			Iterator<AbstractProgramNode> it = nextNodes.iterator();
			Set<AbstractProgramNode> newNext = new HashSet<AbstractProgramNode>();
			while (it.hasNext()) {
				AbstractProgramNode next = it.next();
				visitedNodes.add(next);
				// Goes through the protected getProgramNodeAsClass hook, so subclasses can change
				// what counts as a match of the class.
				Optional<X> programNodeAsClass = next.getProgramNodeAsClass(c, next);
				if (programNodeAsClass.isPresent()) {
					result.add(new Pair<Integer,X>(next.id, programNodeAsClass.get()));
				} else {
					newNext.addAll(next.getNextExecutionProgramNodes());
				}
				// Empties the current wave while it is read, so after the loop nextNodes holds
				// only the next wave.
				it.remove();
			}
			// Drops nodes already seen, which keeps an execution loop from being walked again.
			newNext.removeAll(visitedNodes);
			// The search continues only while nothing has matched and the wave has successors that
			// no earlier wave took, so the result holds the matches of the nearest wave only. For
			// example, if this node leads to A and C, and C matches while A leads to a match B, the
			// result is {C}. The loop ends when a wave yields a match or has no such successors, so
			// an execution loop that reaches no match ends too.
			if (result.isEmpty() && !newNext.isEmpty())
				nextNodes.addAll(newNext);
			else
				keepSearching = false;
		}
		return result;
	}

	/**
	 * Breadth-first scan over the whole tree from its top node, so each forward search first pays
	 * for a pass over every node.
	 */
	private boolean nodeTypeExistsInTree(Class<?> clazz) {
		@SuppressWarnings("unchecked")
		Enumeration<AbstractProgramNode> it = ((DefaultMutableTreeNode) getRoot()).breadthFirstEnumeration();
		while (it.hasMoreElements()) {
			Object child = it.nextElement();
			if (clazz.isAssignableFrom(child.getClass()))
				return true;
		}
		return false;
	}

	protected <X> Optional<X> getProgramNodeAsClass(Class<X> c, AbstractProgramNode programNode) {
		if (c.isAssignableFrom(programNode.getClass()))
			return Optional.of((X) programNode);
		return Optional.empty();
	}

	/**
	 * False when the type allows no children or there are none; otherwise true once any child is
	 * not defined; an exception is logged and treated as undefined.
	 */
	public boolean isUndefined() {
		try {
			return getNodeType().isChildrenAllowed() && children != null && hasUndefinedChild();
		} catch (Exception e) {
			if (Log.canLog(Log.Level.ERROR)) {
				Log.error("Failed during child.isUndefined() call", e);
			}
		}
		return true; // We must mark as bad...
	}

	private boolean hasUndefinedChild() {
		for (Object each:children) {
			// Children that are not AbstractProgramNode are ignored, and the first undefined child
			// ends the scan.
			if (each instanceof AbstractProgramNode && !(((AbstractProgramNode) each).isDefined())) {
				if (Log.canLog(Log.Level.INFO)) {
					Log.info(each.toString()+": is undefined in : "+toString());
				}
				return true;
			}
		}
		return false;
	}

	public void setSelected() {
		TreeNode root = getRoot();
		if (root instanceof ProgramRootNode) {
			((ProgramRootNode) root).getComponent(ProgramSelectionModel.class).setSelected(this);
		}
	}

	/**
	 * @see ProgramNodeTraversalSupport
	 */
	public LinkedHashSet<AbstractProgramNode> computeNodeToExecuteAfterCompletingThisChild(AbstractProgramNode child) {
		// For example, with children [A, B]: after A comes {B}, after B the question passes to
		// this node's parent; a NextExecutionNode child chooses its own successors but is asked
		// only when it is not the last child.
		if (this.getNodeType().isChildrenAllowed()) {
			int nextIndex = getIndex(child) + 1;
			if (nextIndex < getChildCount()) {
				if (child instanceof NextExecutionNode) {
					return ((NextExecutionNode) child).getNodeToExecuteAfterThisBranch();
				} else {
					LinkedHashSet<AbstractProgramNode> ret = new LinkedHashSet<AbstractProgramNode>();
					ret.add((AbstractProgramNode) getChildAt(nextIndex));
					return ret;
				}
			} else {
				// Reaching the end of the children moves up one level; at the top, with no parent,
				// the set is empty, meaning nothing follows.
				AbstractProgramNode parent = (AbstractProgramNode) getParent();
				if (parent != null)
					return parent.computeNodeToExecuteAfterCompletingThisChild(this);
				else
					return new LinkedHashSet<AbstractProgramNode>();
			}
		} else {
			return new LinkedHashSet<AbstractProgramNode>();
		}
	}

	/**
	 * @see ProgramNodeTraversal
	 */
	public void accept(ProgramNodeVisitor visitor) {
	}

	/**
	 * A node with children continues into its first child; a leaf, or a type that allows no
	 * children, hands over to the parent to find what comes after it.
	 */
	public LinkedHashSet<AbstractProgramNode> computeNextExecutionNodes() {
		if (this.getNodeType().isChildrenAllowed()) {
			LinkedHashSet<AbstractProgramNode> ret = new LinkedHashSet<AbstractProgramNode>();

			if (!isLeaf()) {
				AbstractProgramNode child = (AbstractProgramNode) this.getFirstChild();
				ret.add(child);
				return ret;
			} else {
				AbstractProgramNode parent = (AbstractProgramNode) getParent();
				if (parent != null)
					return parent.computeNodeToExecuteAfterCompletingThisChild(this);
				else
					return new LinkedHashSet<AbstractProgramNode>();
			}
		} else {
			AbstractProgramNode parent = (AbstractProgramNode) getParent();
			if (parent != null)
				return parent.computeNodeToExecuteAfterCompletingThisChild(this);
			else
				return new LinkedHashSet<AbstractProgramNode>();
		}
	}

	/**
	 * Null-safe because these transient sets can be null on a restored node.
	 */
	public void clearExecutionFlowGraph() {
		if (prevExecutionProgramNodes == null)
			prevExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
		else
			prevExecutionProgramNodes.clear();

		if (nextExecutionProgramNodes == null)
			nextExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
		else
			nextExecutionProgramNodes.clear();

	}

	/**
	 * Successors are replaced, but predecessor sets of other nodes are only added to, so every
	 * node's graph should be cleared before rebuilding or old predecessors stay.
	 */
	public void setExecutionFlowGraph() {
		nextExecutionProgramNodes = computeNextExecutionNodes();
		for (AbstractProgramNode p : nextExecutionProgramNodes) {
			p.getPrevExecutionProgramNodes().add(this);
		}
	}

	public Set<AbstractProgramNode> getPrevExecutionProgramNodes() {
		if (prevExecutionProgramNodes == null)
			prevExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
		return prevExecutionProgramNodes;
	}

	protected Set<AbstractProgramNode> getPrevExecutionProgramNodesNoWrapAround() {
		if (prevExecutionProgramNodes == null)
			prevExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
		return prevExecutionProgramNodes;
	}

	public Set<AbstractProgramNode> getNextExecutionProgramNodes() {
		if (nextExecutionProgramNodes == null)
			nextExecutionProgramNodes = new LinkedHashSet<AbstractProgramNode>();
		return nextExecutionProgramNodes;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isTreeExpandable() {
		return true;
	}

	/**
	 * Returns the same collection it was given, now filled with this subtree's entities.
	 */
	public <T extends Collection<Object>> T getProgramEntitiesInSubtree(T collection) {
		return (T) getReferenceEntities(collection);
	}

	/**
	 * @see ReferenceOwner
	 */
	public Collection<Object> getReferenceEntities(Collection<Object> collection) {
		// Pre-order: this node, then its own entities from the subclass hook, then each
		// AbstractProgramNode child's subtree in child order.
		collection.add(this);
		getInternalProgramEntities(collection);

		@SuppressWarnings("unchecked")
		Enumeration<Object> childNodes = children();
		while (childNodes.hasMoreElements()) {
			Object child = childNodes.nextElement();
			if(child instanceof AbstractProgramNode) {
				((AbstractProgramNode) child).getReferenceEntities(collection);
			}
		}

		return collection;
	}

	/**
	 * @see ReferenceOwner
	 */
	protected void getInternalProgramEntities(Collection<Object> collection) {
		return;
	}

	/**
	 * @see ProgramNode
	 */
	public int countNodes() {
		return countNodes(this);
	}

	/**
	 * Counts the node plus all descendants; a leaf gives 1, a node with two leaf children gives 3;
	 * every child must be an AbstractProgramNode.
	 */
	private int countNodes(AbstractProgramNode node) {
		int count = 1;
		int nChildren = node.getChildCount();

		for (int i = 0; i < nChildren; i++) {
			count += countNodes((AbstractProgramNode) node.getChildAt(i));
		}

		return count;
	}

	/**
	 * @see ReferenceOwner
	 */
	protected boolean doSubstituteReference(Object original, Object substitute) {
		return false;
	}

	/**
	 * @see ReferenceOwner
	 */
	public Object getNearestAncestorOfClass(Class<?> c) {
		// Starts at the parent, so this node itself never matches; returns null when no ancestor
		// is of the class.
		Object ancestor = null;

		TreeNode parentLocal = getParent();

		while (parentLocal != null) {
			if (c.isAssignableFrom(parentLocal.getClass())) {
				ancestor = parentLocal;
				break;
			} else {
				parentLocal = parentLocal.getParent();
			}
		}

		return ancestor;
	}

	/**
	 * @see ReferenceOwner
	 */
	public void referenceStateChanged(Reference<?, ?> reference) {
		fireNodeChange();
	}

	/**
	 * @see ReferenceOwner
	 */
	public void substituteReference(Reference<?, ?> original, Reference<?, ?> substitute) {
		// A single model notification on this node covers any number of substitutions in the
		// subtree.
		if (doSubstituteReferenceInSubtree(original, substitute)) {
			fireNodeChange();
		}
	}

	private boolean doSubstituteReferenceInSubtree(Reference<?, ?> original, Reference<?, ?> substitute) {
		boolean result = false;

		@SuppressWarnings("unchecked")
		Enumeration<ProgramNode> e = depthFirstEnumeration();
		while (e.hasMoreElements()) {
			Object element = e.nextElement();
			if (element instanceof AbstractProgramNode) {
				result |= ((AbstractProgramNode) element).doSubstituteReferenceAnnotated(original, substitute);
			}
		}

		return result;
	}

	@ProgramEntitiesChange
	private final boolean doSubstituteReferenceAnnotated(Reference<?, ?> original, Reference<?, ?> substitute) {
		return doSubstituteReference(original, substitute);
	}

	private void fireNodeChange() {
		// Does nothing when the tree is detached; otherwise the notification runs through
		// SwingUtil.invokeAndWait.
		final ProgramModel programTreeModel = getProgramTreeModel();
		if (programTreeModel != null) {
			SwingUtil.invokeAndWait(new Runnable() {
				public void run() {
					programTreeModel.nodeChanged(AbstractProgramNode.this);
				}
			});
		}

	}

	public void scriptBegin(ScriptWriter scriptWriter) {
		if (programRootNode != null) {
			getScriptGenerator(programRootNode).markBeginScript(this, scriptWriter);
		}
	}

	public void scriptEnd(ScriptWriter scriptWriter) {
		if (programRootNode != null) {
			getScriptGenerator(programRootNode).markEndScript(this, scriptWriter);
		}
	}

	/**
	 * The program root must implement ScriptGeneratorProvider, otherwise this cast fails.
	 */
	private ScriptGeneratorLookup getScriptGenerator(AbstractProgramNode rootNode) {
		return ((ScriptGeneratorProvider) rootNode).getScriptGeneratorLookup();
	}

	@Override
	public GenericProgramNode asGeneric() {
		return new GenericProgramNode(this);
	}

	/**
	 * Notifies the root program node first, then clears this node's error and notifies this node;
	 * the second part sits in finally so it runs even when the first notification throws.
	 */
	private class LoadInProgress implements Runnable {

		public void run() {
			ProgramModel ptm = getProgramTreeModel();
			if (ptm != null) {
				try {
					AbstractProgramNode node = getRootProgramNode();
					ptm.nodeChanged(node);
				} catch (RuntimeException e) {
					// A failure here is only logged; this node is still updated below
					Log.error("Failed notifying node change", e);
				} finally {
					// Replaces the error object only when it holds an error, so an empty one is
					// kept.
					if (scriptError.hasError())
						scriptError = new ScriptError();
					try {
						ptm.nodeChanged(AbstractProgramNode.this);
					} catch (RuntimeException e) {
						Log.error("Failed notifying node change", e);
					}
				}
			}
		}

		/**
		 * Keeps the last node ProgramNodeAncestorIterator yields, or this node when it yields
		 * none.
		 */
		private AbstractProgramNode getRootProgramNode() {
			ProgramNodeAncestorIterator ancestorIterator = new ProgramNodeAncestorIterator(AbstractProgramNode.this);
			AbstractProgramNode rootProgramNode = AbstractProgramNode.this;
			while (ancestorIterator.hasNext()) {
				rootProgramNode = ancestorIterator.next();
			}
			return rootProgramNode;
		}
	}

}
