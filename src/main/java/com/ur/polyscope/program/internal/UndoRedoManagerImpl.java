/*
 * Runs caller-supplied change blocks either as one recorded compound program change or as ignored
 * changes, and returns whatever the block returns. The checks sit on the annotations, and the two
 * check methods have empty bodies.
 */
package com.ur.polyscope.program.internal;

import com.ur.polyscope.program.undoredo.CompoundProgramChange;
import com.ur.polyscope.program.undoredo.IgnoreProgramChanges;
import com.ur.polyscope.program.undoredo.IgnoredChanges;
import com.ur.polyscope.program.undoredo.ThrowIfNonCompoundProgramChanges;
import com.ur.polyscope.program.undoredo.ThrowIfNonUIThread;
import com.ur.polyscope.program.undoredo.UndoRedoManager;
import com.ur.polyscope.program.undoredo.UndoableChanges;
import com.ur.polyscope.valueobjects.validation.NotNull;

import javax.inject.Singleton;

@Singleton
class UndoRedoManagerImpl implements UndoRedoManager {

	@CompoundProgramChange
    @Override
    public Object recordChanges(@NotNull UndoableChanges undoableChanges) {

        // Called before the changes run, so the check tied to its annotation comes before any
        // change is executed.
        throwIfNonUIThread();

        return undoableChanges.executeChanges();
    }

    @ThrowIfNonUIThread
    public void throwIfNonUIThread() {
    	// Do nothing - used only by pointcut
    }

    @IgnoreProgramChanges
    @Override
    public Object ignoreChanges(@NotNull IgnoredChanges ignoredChanges) {
        // Unlike recordChanges, this path makes no thread check first.
        return ignoredChanges.executeChanges();
    }

    @ThrowIfNonCompoundProgramChanges
    @Override
    public void throwIfNonCompoundProgramChange() {
        // Do nothing - used only by pointcut
    }

}
