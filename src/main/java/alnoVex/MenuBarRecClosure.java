/*
 * Acts as an ActionListener that ignores the event it receives and calls executeAction('C', 0) on
 * the menu bar's DesktopRec.
 */
package alnoVex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuBarRecClosure implements ActionListener 
{
    final MenuBarRec menuBar;
    MenuBarRecClosure(MenuBarRec bar) {
        menuBar = bar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	MenuBarRec.get_desktopRec(menuBar).executeAction('C', 0);
    }
}
