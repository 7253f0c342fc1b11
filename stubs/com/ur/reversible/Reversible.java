// Stand-in for the program's undo library: a change that can be undone and redone.
package com.ur.reversible;

public interface Reversible {
    void undo();

    void redo();
}
