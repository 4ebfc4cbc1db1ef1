/*
 * A tab title button whose first press makes its MemPanel load the bank from the receiver and then
 * selects its tab; later presses only select the tab. The alRLd flag records that load.
 */
package alnoVex.memWin;

import alnoVex.SC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JTabbedPane;

public class ButtonTab extends JButton implements ActionListener {
  
  private JTabbedPane jTP;
  private int bnk;
  private MemPanel mP;
  private boolean alRLd = false;
  
  /**
   * Tab label button; the first press loads the bank from the receiver
   */
  
  public ButtonTab(int i, JTabbedPane jTP, MemPanel mPA) {
    super(SC.L_MB + i);    
    this.jTP = jTP;
    this.mP = mPA;
    bnk = i;
    setContentAreaFilled(false); 
    setFocusable(false); 
    setBorder(BorderFactory.createEtchedBorder());
    setBorderPainted(false);
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    // The tab index is looked up at each press, and a button no longer in the tabbed pane does
    // nothing.
    int i = jTP.indexOfTabComponent(this);
    if (i != -1) {      
      if (!alRLd) {mP.loadFromReceiver();}
      alRLd = true;
      jTP.setSelectedIndex(i);     
    }
  }
}
