/*
 * Grid of buttons, one per VFO, that switches the receiver to the chosen VFO, sends RX and
 * refreshes the VfoFreq and VfoBar panels given at construction. In wide mode it also sends
 * command_WSXX with the stored span and the new VFO's frequency.
 */
package alnoVex.vfoWin;

import alnoVex.SC;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import receiver.RCONS;
import receiver.Receiver;
import receiver.Vfo;

public class VfoSel extends JPanel implements ActionListener{
	private int NUM=RCONS.NUM_VFOS;
	private JButton sel[]=new JButton[NUM];
	private Receiver rec;
	private VfoFreq vf;
	private VfoBar vb;
	
	public VfoSel(Receiver re,VfoFreq vf,VfoBar vb){
		rec=re;
		this.vf=vf;
		this.vb=vb;
		setLayout(new GridLayout(NUM/3,3));
		LineBorder lb=new LineBorder(Color.blue);
		TitledBorder tb=new TitledBorder(lb,SC.CHANGE_TO_VFO,
				TitledBorder.LEFT,TitledBorder.TOP,
				new Font("SansSerif", Font.PLAIN, 15),Color.red);
		setBorder(tb);
		for(int i=0;i<NUM;i++){
			sel[i]=new JButton("VFO-"+RCONS.NOM_VFO[i]);
			sel[i].setActionCommand(Integer.toString(i));  // command = '0'-'8'
			sel[i].addActionListener(this);
			add(sel[i]);
		} // end for
	} // end constructor
	public void actionPerformed(ActionEvent e){
		int cod;
		// The VFO index comes from the first character of the command, so it decodes correctly
		// only for indices 0 to 9.
		cod=e.getActionCommand().charAt(0)-'0';
		// if the receiver is in Scan mode  vfo change does not work
		if(rec.get_state()!=RCONS.WIDE_MODE){
			rec.command_VX(cod);
			// sets the receiver to RX
			rec.command_RX();			
			rec.get_vfoData();
			vf.changeValues();
			vb.changeValues();
		}else if(rec.get_state()==RCONS.WIDE_MODE){
			// The last VFO is selected before the chosen one; the new VFO data read after RX
			// supplies the frequency for the final command_WSXX.
			rec.command_VX(rec.get_lastVfo());
			rec.command_VX(cod);
			rec.command_RX();
			Vfo vfoData=rec.get_vfoData();
			vf.changeValues();
			vb.changeValues();
			
			// put all on Scan mode again
			rec.command_WSXX(rec.get_span(),vfoData.get_freq());
		}
	}// end actionPerformed
	
}
