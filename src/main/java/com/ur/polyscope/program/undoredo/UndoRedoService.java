/*
 * Declares multi-step undo and redo, size queries, and clearing.
 */
package com.ur.polyscope.program.undoredo;

public interface UndoRedoService
{
    void undo( int amount );

    void redo( int amount );

    int getUndoSize();

    int getRedoSize();

    void clear();
}
