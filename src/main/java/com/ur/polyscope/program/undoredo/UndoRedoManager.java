/*
 * Declares methods that run caller-supplied changes, either recorded for undo or ignored.
 */
package com.ur.polyscope.program.undoredo;

public interface UndoRedoManager
{
    <T> T recordChanges( UndoableChanges<T> changes );

    <T> T ignoreChanges( IgnoredChanges<T> changes );

    void throwIfNonCompoundProgramChange();
}
