/*
 * Describes one until option for a Swing UI: title, icon, the UntilTypeNode it supplies, the
 * CardPanel class to show, and info text and icon alongside hasInfo.
 */
package com.ur.polyscope.program.nodes.until.contribution;

import com.ur.polyscope.program.nodes.until.types.UntilTypeNode;
import com.ur.swing.CardPanel;

import javax.swing.Icon;

public interface UntilNodeContribution {

	String getTitle();

	Icon getIcon();

	UntilTypeNode getUntilTypeNode();

	Class<? extends CardPanel> getCardClass();

	String getInfo();

	Icon getInfoIcon();
	
	boolean hasInfo();

}
