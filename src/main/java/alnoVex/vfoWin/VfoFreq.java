/*
 * Panel showing the active VFO's name and frequency, with an editable frequency field and four
 * buttons that move the frequency by one or ten steps. actionPerformed turns each event into a
 * tuning command to the receiver, then asks the receiver for a quick update and calls
 * changeValues. changeValues re-reads the VFO name and frequency, so the display shows the data
 * the receiver holds. The doCommand flag stays false while changeValues writes the field.
 */
package alnoVex.vfoWin;

import alnoVex.SC;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import receiver.RCONS;
import receiver.Receiver;
import receiver.Vfo;

public class VfoFreq extends JPanel implements ActionListener{

	private JLabel prev;
	private JTextField frDisp;
	private JButton stepUp, stepDw,stepUp10,stepDw10;
	private Receiver rec;
	private boolean	doCommand=true;

	public VfoFreq(Receiver re){
		rec=re;
		setPreferredSize(new Dimension(400,40));
		setLayout(new FlowLayout());
		LineBorder lb=new LineBorder(Color.blue);
		TitledBorder tb=new TitledBorder(lb," "+SC.FREQUENCY+" ",
				TitledBorder.LEFT,
				TitledBorder.TOP,new Font("SansSerif", Font.PLAIN, 15),Color.red);
		setBorder(tb);
		//___VFO DATA__________
		int vfoAct=rec.get_vfoAct();
		Vfo vfoData=rec.get_vfoData();
		String frActSt=RCONS.freqL_toString(vfoData.get_freq());
		//_______________________________ FRECUENCY DISPLAY_______
		frDisp=new JTextField(" "+frActSt,6);
		frDisp.setEditable(true);
		frDisp.addActionListener(this);
		// Pressing Enter in the field fires an action event with command 0, which is handled as a
		// typed frequency.
		frDisp.setActionCommand("0");
		//___________________________ change the freq step
		stepUp=new JButton(" UP ");
		stepUp.addActionListener(this);
		stepUp.setActionCommand("1");
		stepDw=new JButton(" DW ");
		stepDw.addActionListener(this);
		stepDw.setActionCommand("2");

		stepUp10=new JButton("UP 10");
		stepUp10.addActionListener(this);
		stepUp10.setActionCommand("3");
		stepDw10=new JButton("DW 10");
		stepDw10.addActionListener(this);
		stepDw10.setActionCommand("4");

		Font f=new Font("SansSerif", Font.PLAIN, 22);
		prev=new JLabel("VFO-"+RCONS.NOM_VFO[vfoAct]+": ",SwingConstants.RIGHT);
		prev.setFont(f);
		prev.setForeground(Color.blue);
		add(prev);
		frDisp.setFont(f);
		add(frDisp);
		JLabel aft=new JLabel(" Mhz. - ",SwingConstants.LEFT);
		aft.setFont(f);
		add(aft);
		add(stepUp);
		add(stepDw);
		add(stepUp10);
		add(stepDw10);
	}


	public void changeValues(){
		doCommand=false;
		int vfoAct=rec.get_vfoAct();
		prev.setText("VFO-"+RCONS.NOM_VFO[vfoAct]+": ");
		Vfo vfoData=rec.get_vfoData();
		String frActSt=RCONS.freqL_toString(vfoData.get_freq());
		frDisp.setText(frActSt);
		doCommand=true;
	}



	public void actionPerformed(ActionEvent e){
		int cod;
		if(!doCommand) return;
		// Codes 0 to 4 come from the action commands set in the constructor; any other code sends
		// nothing but still refreshes the display.
		cod=e.getActionCommand().charAt(0);
		Vfo vfoData=rec.get_vfoData();
		int step=vfoData.get_step(); 
		long freq=vfoData.get_freq(),nfreq;
		switch(cod){
		case '0':  // actual freq display changes

			String val=frDisp.getText().trim();
			// parseDouble only checks that the text is numeric; if it or the conversion throws,
			// command_RF is sent instead of a new frequency.
			try{
				Double.parseDouble(val);
				nfreq=RCONS.String_toFreqL(val);
				rec.command_RFXX(nfreq);  
			}catch(Exception exc){
				rec.command_RF();
			}

			break;
		case '1':    // adds a step to the freq
			nfreq=freq+step;
			nfreq=RCONS.adjustFreqStep(nfreq,step); 
			rec.command_RFXX(nfreq);     
			break;
		case '2':  // substract a step to the freq
			nfreq=freq-step;
			nfreq=RCONS.adjustFreqStep(nfreq,step); 
			rec.command_RFXX(nfreq);
			break;
		case '3':  // adds a step of 10 to the freq
			// Moves ten steps at once: with a step of 25 the frequency rises by 250 before
			// RCONS.adjustFreqStep is applied.
			nfreq=freq+10*step;
			nfreq=RCONS.adjustFreqStep(nfreq,step); 
			rec.command_RFXX(nfreq);     
			break;
		case '4':  // substract a step of 10 to the freq
			nfreq=freq-10*step;
			nfreq=RCONS.adjustFreqStep(nfreq,step); 
			rec.command_RFXX(nfreq);     
			break;
		} // end switch
		// Runs for every code, so the field is rewritten from the receiver's data even when a
		// typed value was rejected.
		rec.quickUpdateSprFreqs();
		changeValues();
	} // end action	

}
