package com.ur.polyscope.program.commandview;

import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.swing.CardPanel;

import java.util.Map;

/**
 * Resolves the views for all the ProgramNode's
 */
public interface ResolveView {

    /**
     * Specifies if the view supports the view regardless of status of view
     */
    boolean hasView(AbstractProgramNode node);

    /**
     * Card panel class showing the node; the class is a key into getSupportedPanels.
     */
    Class<? extends CardPanel> getViewClass(AbstractProgramNode node);

    /**
     * Map of views that needs to be added to Command View Holder.
     */
    Map<Class<? extends CardPanel>, CardPanel> getSupportedPanels();
}
