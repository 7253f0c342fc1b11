/*
 * Callback that runs a block of changes and returns a T.
 */
package com.ur.polyscope.program.undoredo;

public interface IgnoredChanges<T>
{
    T executeChanges();
}
