package com.ur.polyscope.program.nodes;

import javax.swing.JComponent;

/**
 * Supplies a Swing component to place on a program node card.
 */
public interface ProgramNodeCardContribution {

    /**
     * @return The Contribution to add to the card.
     */
    JComponent getContribution();

    int getPriority();
}
