// Stand-in for the program's undo library: takes recorded changes, grouped in compound steps.
package com.ur.reversible;

public interface ReversibleConsumer {
    void consume(Reversible change);

    void startCompound();

    void endCompound();

    boolean isCompoundOpen();
}
