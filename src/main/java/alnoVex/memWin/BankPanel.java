/*
 * Shows one MemPanel tab per memory bank and routes the Row and Bank menu commands to the tab that
 * is currently selected. Each command has two characters: 'R' or 'B', then an index digit. The
 * menu bar and the popup menu both send "R0" to "R4", so either reaches the same branch. Row
 * operations work on the active tab's selected rows. They can tune the receiver from a row, store
 * the VFO into a row, or copy, cut and paste through the rowVal clipboard. Bank operations load,
 * save or delete a whole bank through helper classes, and delete also sends a receiver command.
 * The constructor leaves no tab selected, so no command acts until a tab is chosen.
 */
package alnoVex.memWin;

import alnoVex.GRAFCONS;
import alnoVex.SC;
import alnoVex.vfoWin.VfoBar;
import alnoVex.vfoWin.VfoFreq;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import memory.CutSelectedRows;
import memory.LoadBankMix;
import memory.LoadBankRep;
import memory.MCONS;
import memory.MemBank;
import memory.PasteSelectedRows;
import memory.RowObject;
import memory.SaveBankAsIs;
import memory.SaveBankAsSeen;

import receiver.RCONS;
import receiver.Receiver;
import receiver.Vfo;

public class BankPanel extends JPanel implements ActionListener {
  
  private Receiver rec;
  private JToolBar tlb;
  /**
   * Indexed by bank number; tabs are added in the same order, so a tab index is also the bank
   * number and the array index.
   */
  private MemPanel[] panelEx = null;
  private JTabbedPane jTP = null;
  private VfoFreq vfq;
  private VfoBar vfb;
  /**
   * Clipboard shared by copy, cut and paste: null until the first copy or cut, and kept across tab
   * changes, so rows can be pasted into another bank.
   */
  private Object[][] rowVal = null;

  /**
   * Creates the menus and the JTabbedPane with the bank panels
   */
  
  public BankPanel (Receiver rec, 
                        JInternalFrame jmF, 
                        VfoFreq vfq, 
                        VfoBar vfb) {
    // One column; the tabbed pane is the only child added.
    super(new GridLayout(0,1));
    this.rec = rec;
    this.vfq = vfq;
    this.vfb = vfb;

    LineBorder lb = new LineBorder(Color.blue);
    LineBorder lb2 = new LineBorder(Color.red);
    TitledBorder tb3 =new TitledBorder(lb," MEMORY BANKS ",
                                       TitledBorder.LEFT,TitledBorder.TOP,
                                       new Font("SansSerif", Font.PLAIN,15),
                                       Color.black);    
        
    JMenuBar jMB = new JMenuBar();
    // The menu bar is installed on the enclosing internal frame, not on this panel.
    jmF.setJMenuBar(jMB);
    
    // Rows menu
    
    JMenu jmRow = new JMenu(SC.Row);
    jMB.add(jmRow);    
    JMenuItem[] jMIR = new JMenuItem[5];
    
    jMIR[0] = new JMenuItem(SC.To_vfo);
    jMIR[1] = new JMenuItem(SC.From_vfo);
    jMIR[2] = new JMenuItem(SC.Copy);
    jMIR[3] = new JMenuItem(SC.Cut);
    jMIR[4] = new JMenuItem(SC.Paste);
    
    for (int i=0; i < jMIR.length; i++) {
      // Commands "R0" to "R4" match the cases '0' to '4' in the row branch of actionPerformed.
      jMIR[i].setActionCommand("R" + i);
      jMIR[i].addActionListener(this);
      jMIR[i].setEnabled(true);
      jmRow.add(jMIR[i]);
    }

    JPopupMenu popUp = new JPopupMenu();
    
    // A second set of items is needed because a Swing menu item can sit in only one parent; they
    // carry the same commands as the menu bar items.
    JMenuItem[] jMIR2 = new JMenuItem[5];
    
    jMIR2[0] = new JMenuItem(SC.To_vfo);
    jMIR2[1] = new JMenuItem(SC.From_vfo);
    jMIR2[2] = new JMenuItem(SC.Copy);
    jMIR2[3] = new JMenuItem(SC.Cut);
    jMIR2[4] = new JMenuItem(SC.Paste);
    
    for (int i=0; i < jMIR2.length; i++) {
      jMIR2[i].setActionCommand("R" + i);
      jMIR2[i].addActionListener(this);
      jMIR2[i].setEnabled(true);
      popUp.add(jMIR2[i]);
    }
        
    // One listener instance is shared by each MemPanel, the panels themselves and the tabbed pane.
    MouseListener popupListener = new PopupListener(popUp);
    
    // Bank menu
    
    JMenu jmBank = new JMenu(SC.Bank);
    jMB.add(jmBank); 
    JMenuItem[] jMIB = new JMenuItem[5];
    
    jMIB[0] = new JMenuItem(SC.Load_from_file_rep);
    jMIB[1] = new JMenuItem(SC.Load_from_file_mix);
    jMIB[2] = new JMenuItem(SC.Save_to_file_as_is);
    jMIB[3] = new JMenuItem(SC.Save_to_file_as_seen);
    jMIB[4] = new JMenuItem(SC.Delete);
    
    for (int i=0; i < jMIB.length; i++) {
      // Commands "B0" to "B4" match the cases of the bank branch.
      jMIB[i].setActionCommand("B" + i);
      jMIB[i].addActionListener(this);
      jMIB[i].setEnabled(true);
      jmBank.add(jMIB[i]);
    } 
        
    // Panel tab creation and adition to JTabbedPane
    
    panelEx = new MemPanel[MCONS.NUM_BANKS];    
    
    jTP = new JTabbedPane();

    for (int i=0; i < MCONS.NUM_BANKS; i++) {
      panelEx[i] = new MemPanel(rec, i, popupListener);
      panelEx[i].setPreferredSize(new Dimension(410, 50));
      panelEx[i].addMouseListener(popupListener);
      jTP.addTab(SC.L_MB+i, panelEx[i]);
      // The ButtonTab replaces the tab's title, and on its first press it loads that bank from the
      // receiver.
      ButtonTab aux = new ButtonTab(i, jTP, panelEx[i]);
      jTP.setTabComponentAt(i, aux);
    }
    jTP.addMouseListener(popupListener);    
    // With no tab selected, actionPerformed returns early until a tab is chosen.
    jTP.setSelectedIndex(-1);
    jTP.setBorder(lb);
    add(jTP);
    
  }

  /**
   * For the creation of the internal panels
   */
  
  protected JComponent makeTextPanel(String text) {
    // Built with double buffering off, inside a 1x1 grid so that the centered label fills the
    // panel.
    JPanel panel = new JPanel(false);
    JLabel filler = new JLabel(text);
    filler.setHorizontalAlignment(JLabel.CENTER);
    panel.setLayout(new GridLayout(1, 1));
    panel.add(filler);
    return panel;
  }
      
  /**
   * All massive operations with banks, rows and MenuItems
   */
  
  public void actionPerformed(ActionEvent e) {
    
    // The command must have at least two characters: the menu letter and the option digit.
    String op = e.getActionCommand().trim();

    char menu = op.charAt(0);
    char optn = op.charAt(1);
    
    // Only non null and operation over selected and active tab
    
    if (jTP==null) {return;}    
    // -1 means no tab is selected, and nothing is done.
    int actjTP = jTP.getSelectedIndex();    
    if (actjTP == -1) return;
    
    // Operations on rows
    
    if (menu=='R') {
      int selRow = 0;
      // With no rows selected, every row operation, including paste, does nothing.
      Object[][] aRows = panelEx[actjTP].getDataSelectedRows();
      if (aRows.length == 0) return;      
      
      switch (optn) {
        
        // The first selected row is moved to the receiver
        // (columns: 0 bank, 1 channel, 2 freq, 3 mode, 4 att, 5 rf amp)
        
        case '0':
          // Defaults sent when a cell is null or its conversion returns a negative value.
          int mode = 1;
          int atten = 0;
          int rfAmp = 1;
          int gaVal = 0;
          String comment = "";
          int aux = 0;
          Object data = aRows[0][2];
          
          // A row without a frequency sends nothing to the receiver.
          if (data == null) break;
          
          long freqVal = MCONS.Object_toFreqL(data);
          
          // Clamps the frequency into the receiver's range, so a value below MIN_REC_FREQ is sent
          // as MIN_REC_FREQ.
          if(freqVal < RCONS.MIN_REC_FREQ) {
            freqVal = RCONS.MIN_REC_FREQ; 
          }
          
          else if (freqVal > RCONS.MAX_REC_FREQ) {
            freqVal = RCONS.MAX_REC_FREQ;
          }
          
          data = aRows[0][3];
          if (data != null) {
            aux = MCONS.Object_toMode(data);
            if (aux >= 0) {
              mode =  aux; 
            }
          }
          
          data = aRows[0][4];
          if (data != null) {
            aux = MCONS.Object_toATT(data);
            if (aux >= 0) {
              atten = aux; 
            }
          }      
      
          data = aRows[0][5];
          if (data != null) {
            aux = MCONS.Object_toRF_AMP(data);
            if (aux >= 0) {
              rfAmp = aux; 
            }
          }
      
          // Frequency, mode, attenuator and RF amplifier are sent in this order, and the two VFO
          // displays are updated only after all four commands.
          rec.command_RFXX(freqVal);
          rec.command_MDXX(mode);
          rec.command_ATXX(atten);
          rec.command_AMXX(rfAmp);
      
          vfq.changeValues();
          vfb.changeValues();
          
          break;       
          
          // Save the VFO values in the first selected row
          
        case '1':
          // Bank and channel come from columns 0 and 1 of the first selected row; the channel is
          // later used as the index into the bank data, so it must be within that array.
          int bankNum = MCONS.Object_toBank(aRows[0][0]);
          int channelNum = MCONS.Object_toChannel(aRows[0][1]);
          Vfo vf = rec.get_vfoData();
          freqVal = vf.get_freq();
          mode = vf.get_mode(); 
          atten = vf.get_att();  
          rfAmp = vf.get_rf_amp();
          comment = "";
          gaVal = 0;

          // The receiver memory is written first, with an empty comment and gaVal 0, and the same
          // values then build the row shown locally.
          rec.command_MX(bankNum, channelNum, freqVal, 
                          mode, atten, rfAmp, comment, gaVal);          
          
          Object[] newRow = MCONS.values_toObj(bankNum, channelNum, freqVal, 
                                               mode, atten, rfAmp, comment, gaVal);

          // Replace the previous row with the new info
          
          MemBank mb = panelEx[actjTP].get_memBank(); 
          // The row is replaced by channel number, not by its position in the table.
          mb.data()[channelNum] = newRow;
          panelEx[actjTP].repaint();
          
          break;
          
          // Copy
          
        case '2':       
          
          // Each selected row is wrapped in a RowObject, and the clone() result is what the
          // clipboard holds.
          rowVal = new Object[aRows.length][];
          for (int i=0; i < rowVal.length; i++) { 
            rowVal[i] = new RowObject(aRows[i]).clone();
          }             
          break;

          // Cut
          
        case '3':
            
          rowVal = new Object[aRows.length][];
          for (int i=0; i < rowVal.length; i++) { 
            rowVal[i] = new RowObject(aRows[i]).clone();
          }              
          
          // The clipboard is filled before cutting, so the cut rows can still be pasted; the
          // helper receives both the clipboard and the selected rows.
          CutSelectedRows csR = new CutSelectedRows(rowVal, aRows, 
                                                    rec, panelEx[actjTP]);
          csR.cutSelectedRows();   
          
          break;
          
          // Paste
          
        case '4':
          
          // Nothing copied or cut yet
          if (rowVal == null) break;
          
          // The selection must have at least as many rows as the clipboard: 3 copied rows and 2
          // selected stops with a message, while 3 copied and 5 selected goes ahead.
          if (rowVal.length > aRows.length) {
            GRAFCONS.out.println(SC.Number_of_channels);
            break;  
          }
          
          PasteSelectedRows pSR = new PasteSelectedRows(rowVal, aRows, 
                                                           rec, panelEx[actjTP]);
          pSR.pasteSelectedRows();                   
               
          break;          
        default:
      }
      
      // Operations on banks
      
    } else  if (menu=='B') {
      
      switch (optn) {
        
        // Load bank from file (rep)
        
        case '0':
          // The loader gets the bank index, the active tab and that tab's progress bar.
          JProgressBar jprg = panelEx[actjTP].get_progressBar();   
          
          LoadBankRep lBR = new LoadBankRep(actjTP, rec, 
                                            panelEx[actjTP], 
                                            jprg, this); 
          lBR.loadFromFileRep();           
          break;  
          
          // Load bank from file (mix)
          
        case '1':
          jprg = panelEx[actjTP].get_progressBar();   

          LoadBankMix lBM = new LoadBankMix(actjTP, rec, 
                                            panelEx[actjTP], 
                                            jprg, this);               
          lBM.loadFromFileMix(); 
          break;
          
          // Save bank to file as is
          
        case '2': 
          MemBank mb = panelEx[actjTP].get_memBank();   
          jprg = panelEx[actjTP].get_progressBar();   
          SaveBankAsIs sbAI = new SaveBankAsIs(mb.data(), jprg, 
                                               this);
          sbAI.saveToFileAsIs();
          break;
          
          // Save bank to file as seen
          
        case '3':
          // Unlike the as-is save, this one also receives the MemPanel, in addition to the bank
          // data.
          mb = panelEx[actjTP].get_memBank();   
          jprg = panelEx[actjTP].get_progressBar();   
          SaveBankAsSeen sbAS = new SaveBankAsSeen(mb.data(), jprg,
                                                   this, panelEx[actjTP]);
          sbAS.saveToFileAsSeen();
          break;
          
        case '4':
          // Only YES deletes; No, Cancel or closing the dialog leaves the bank unchanged.
          int r = JOptionPane.showConfirmDialog(null, 
                                                SC.Memory_bank_delete,  
                                                SC.Confirm,
                                                JOptionPane.YES_NO_CANCEL_OPTION,
                                                JOptionPane.QUESTION_MESSAGE);
          
          // Delete the bank in the receiver and clear its rows from the frequency column on
          
          if (r == JOptionPane.YES_OPTION) {
            // The bank is erased in the receiver using the tab index as bank number; locally,
            // columns 2 and onward are nulled, while the bank and channel columns stay so the rows
            // keep their addresses.
            rec.command_MB(actjTP);   
            Object[][] dataVal = panelEx[actjTP].get_memBank().data();
            for (int i = 0; i < dataVal.length; i++) {
              for (int j = 0; j < dataVal[i].length; j++){
                if (j >= 2) {                   
                  dataVal[i][j] = null;
                } 
              }
            }
            
            panelEx[actjTP].repaint();
          }

        default:
      }
    }
  }
}
