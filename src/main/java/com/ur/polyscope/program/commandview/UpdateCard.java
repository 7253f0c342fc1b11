/*
 * Callback that refreshes a card from the given node.
 */
package com.ur.polyscope.program.commandview;

public interface UpdateCard<T> {

    void updateCard(T node);
}
