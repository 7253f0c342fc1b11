/*
 * Holds one mutable flag that says whether a node's children are locked. It has a copy
 * constructor, and equality and hashing depend only on that flag.
 */
package com.ur.polyscope.program.nodes;

public class LockChildState {
	
	private boolean isChildrenLocked;
	
	/**
	 * Copies only the flag, so the new instance is independent of the source afterwards.
	 */
	public LockChildState(LockChildState lockChildState) {
		this.isChildrenLocked = lockChildState.isChildrenLocked();
	}
	
	public LockChildState() {
		this.isChildrenLocked = false;
	}

    public boolean isChildrenLocked() {
        return isChildrenLocked;
    }

    public void setChildrenLocked(boolean isChildrenLocked) {
        this.isChildrenLocked = isChildrenLocked;
    }
    
	@Override
	public int hashCode() {
		// Example: 7*19 is 133, plus Boolean's hash (1231 for true, 1237 for false), gives 1364 or
		// 1370.
		return 7 * 19 + (Boolean.valueOf(this.isChildrenLocked)).hashCode();
	}
	
	@Override
	public boolean equals(Object v) {
		
		if (v == null) {
			return false;
		} else if (LockChildState.class == v.getClass()) {
			return (isChildrenLocked() == ((LockChildState)v).isChildrenLocked());
		} else {
			return false;
		}			
	}
}
