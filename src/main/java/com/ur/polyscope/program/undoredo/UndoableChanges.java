/*
 * Callback for recordChanges, whose return type T matches this result's type.
 */
package com.ur.polyscope.program.undoredo;

public interface UndoableChanges<T>
{
    T executeChanges();
}
