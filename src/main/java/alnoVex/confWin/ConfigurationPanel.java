/*
 * Builds a bordered panel with six combo boxes for the serial link settings and an Apply & Save
 * button. Each combo starts on the value currently held in COMMCONS. Port names come from
 * EnumComm.nameSerialPorts. Every other combo shows the labels of an S_ array, while the parallel
 * I_ array holds the matching values. searchPos maps a stored value to a combo index, and
 * actionPerformed maps the selected indexes back into COMMCONS and persists them. Each S_ array
 * and its I_ array must therefore have the same order and length.
 */
package alnoVex.confWin;

import alnoVex.FILECONS;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import meldaVia.COMMCONS;
import meldaVia.EnumComm;

/**
 * Panel of options
 */

public class ConfigurationPanel extends JPanel implements ActionListener  {
  
  private JComboBox comPort;
  private JComboBox bitRate;
  private JComboBox dataBits;
  private JComboBox parity;
  private JComboBox stopBits;
  private JComboBox flowControl;
  private JButton appSave;
  /**
   * Kept as a field so actionPerformed can turn the port combo's selected index back into a name
   * from the same array the combo was built from.
   */
  private String[] realPortNames;
  /**
   * Index of the stored port name within realPortNames, or 0 when that name is not present.
   */
  private int t1 = 0;
  private int t2 = 0;  
  
  
  public ConfigurationPanel() {

    setLayout(new FlowLayout());
    LineBorder lb = new LineBorder(Color.blue);
    LineBorder lb2 = new LineBorder(Color.red);
    TitledBorder tb =new TitledBorder(lb," COMM. CONFIG ",
        TitledBorder.LEFT,TitledBorder.TOP,
        new Font("SansSerif", Font.PLAIN,15),
        Color.black);    
    setBorder(tb);
    
    // Search and combo for RS-232 port    
    realPortNames = EnumComm.nameSerialPorts();

    // With no ports found, the combo lists COMMCONS.NO_PORTS instead, and pressing the button
    // would save one of those entries as the port name.
    if (realPortNames.length==0) {      
      realPortNames = COMMCONS.NO_PORTS;
    }
    
    t1 = 0;
    // Linear search that stops at the first match; with names {"COM1","COM3"} and a stored "COM3",
    // t1 ends at 1, while a stored name not in the list runs t1 up to 2.
    while ( (t1<realPortNames.length)&&
            (!realPortNames[t1].equals(COMMCONS.NAMEPORT)) ) {
      t1++;
    }
    // A stored name that is not found falls back to the first entry.
    if (t1==realPortNames.length) t1 = 0;
  
    comPort = new JComboBox(realPortNames);
    comPort .setSelectedIndex(t1);    
    
    // Combo for RS-232 bit rate
    int sel = 0;
    bitRate = new JComboBox(COMMCONS.S_BITRATES);
    sel = COMMCONS.BITRATE;
    // A value missing from I_BITRATES gives -1, the selection is left at the combo's first item,
    // and Apply would then store that first value.
    sel = searchPos(sel, COMMCONS.I_BITRATES);
    if (sel>-1) {
      bitRate.setSelectedIndex(sel);
    }
    
    // Combo for data bits
    dataBits = new JComboBox(COMMCONS.S_DATABITS);
    // Data bits, parity, stop bits and flow control repeat the bit rate pattern with their own S_
    // and I_ arrays.
    sel = COMMCONS.DATABITS;
    sel = searchPos(sel, COMMCONS.I_DATABITS);
    if (sel>-1) {
      dataBits.setSelectedIndex(sel);
    }    
    
    // Combo for parity
    parity = new JComboBox(COMMCONS.S_PARITY);
    sel = COMMCONS.PARITY;
    sel = searchPos(sel, COMMCONS.I_PARITY);
    if (sel>-1) {
      parity.setSelectedIndex(sel);
    }
    
    // Combo for stop bits
    stopBits = new JComboBox(COMMCONS.S_STOPBITS);
    sel = COMMCONS.STOPBITS;
    sel = searchPos(sel, COMMCONS.I_STOPBITS);
    if (sel>-1) {
      stopBits.setSelectedIndex(sel);
    }
    
    // Combo for flow control
    flowControl = new JComboBox(COMMCONS.S_FLOWCNTRL);
    sel = COMMCONS.FLOWCNTRL;
    sel = searchPos(sel, COMMCONS.I_FLOWCNTRL);
    if (sel>-1) {
      flowControl.setSelectedIndex(sel);
    }
    
    //Internal panels for the receiver option panel
    JPanel[] jpA = new JPanel[7]; 
    // Seven sub-panels: one for each label and combo pair, plus one for the button; they are added
    // in order to this FlowLayout.
    for (int i = 0; i < jpA.length; i++) {
      jpA[i] = new JPanel();   
    }     
    // Only the button's panel gets the red border.
    jpA[6].setBorder(lb2);    
    
    jpA[0].add( new JLabel("COM Port: ", SwingConstants.RIGHT) );
    jpA[0].add(comPort);
    this.add(jpA[0]);  
    
    jpA[1].add( new JLabel("Bit rate:   ", SwingConstants.RIGHT) );
    jpA[1].add(bitRate);    
    this.add(jpA[1]);     
    
    jpA[2].add( new JLabel("Data bits:   ", SwingConstants.RIGHT) );
    jpA[2].add(dataBits);    
    this.add(jpA[2]);    
    
    jpA[3].add( new JLabel("Parity:   ", SwingConstants.RIGHT) );
    jpA[3].add(parity);    
    this.add(jpA[3]);    

    jpA[4].add( new JLabel("Stop bits:   ", SwingConstants.RIGHT) );
    jpA[4].add(stopBits);    
    this.add(jpA[4]);      

    jpA[5].add( new JLabel("Flow ctrl:", SwingConstants.RIGHT) );
    jpA[5].add(flowControl);    
    this.add(jpA[5]);
        
    // Button apply & save (internal panel 6)
    appSave = new JButton("Apply & Save");
    // actionPerformed tests the first character of this command.
    appSave.setActionCommand("B");
    appSave.addActionListener(this);
    jpA[6].add(appSave);    
    this.add(jpA[6]);     
    
  }

  /**
   * Action performed, button apply
   */
  
  public void actionPerformed(ActionEvent e) {
    char cod = e.getActionCommand().charAt(0);
    if (cod == 'B') {
      // All six COMMCONS values are assigned before write_values runs, so the file receives the
      // complete new set; each value is looked up by the selected index in the array that filled
      // its combo.
      COMMCONS.NAMEPORT = realPortNames[comPort.getSelectedIndex()];
      COMMCONS.BITRATE =  COMMCONS.I_BITRATES[bitRate.getSelectedIndex()];
      COMMCONS.DATABITS =  COMMCONS.I_DATABITS[dataBits.getSelectedIndex()];
      COMMCONS.PARITY =  COMMCONS.I_PARITY[parity.getSelectedIndex()];
      COMMCONS.STOPBITS =  COMMCONS.I_STOPBITS[stopBits.getSelectedIndex()];
      COMMCONS.FLOWCNTRL =  COMMCONS.I_FLOWCNTRL[flowControl.getSelectedIndex()];      
      COMMCONS.write_values(FILECONS.COMM_FILENAME);      
    }
  }
  
  /**
   * Returns the first index whose element equals val, or -1 if there is none; for example, 7 in
   * {5, 7, 9} gives 1.
   */
  private static int searchPos(int val, int[]a) {
    for (int i = 0; i < a.length; i++) {
      if (val==a[i]) return i;    
    }
    return -1;
  }  
  
}
