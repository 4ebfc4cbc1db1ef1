/*
 * Shows the HTML help file named by FILECONS.HELP_FILENAME in a HelpPane, wrapped in a scroll pane
 * that fills the panel's center.
 */
package alnoVex.helpWin;

import alnoVex.FILECONS;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class HelpPanel  extends JPanel {

  private HelpPane hlpPane;

  public HelpPanel() {
    hlpPane = new HelpPane(FILECONS.HELP_FILENAME);
    setLayout(new BorderLayout());
    JScrollPane scrollPane = new JScrollPane(hlpPane);
    add(scrollPane, BorderLayout.CENTER);
  }
}
