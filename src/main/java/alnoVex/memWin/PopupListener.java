/*
 * Opens the constructor's menu at the mouse position in the clicked component.
 */
package alnoVex.memWin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the channel popup menu where the platform's popup trigger happens
 */

public class PopupListener extends MouseAdapter {

  private JPopupMenu popUp;

  public PopupListener(JPopupMenu popUp) {
    this.popUp = popUp;
  }

  public void mousePressed(MouseEvent e) {
    showPopup(e);
  }

  public void mouseReleased(MouseEvent e) {
    showPopup(e);
  }

  private void showPopup(MouseEvent e) {
    // Checked on both press and release, because platforms differ on which of the two reports the
    // popup trigger.
    if (e.isPopupTrigger()) {
      popUp.show(e.getComponent(), e.getX(), e.getY());
    }
  }
}
