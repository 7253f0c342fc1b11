/*
 * Listener told whether a tooltip was shown or skipped.
 */
package com.ur.polyscope.program.control;

public interface ShowingToolTipListener {
    public void toolTipShown();

    public void toolTipSkipped();
}
