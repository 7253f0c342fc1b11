// Stand-in for the program's Swing library: a panel shown as a card (named only).
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel {
}
