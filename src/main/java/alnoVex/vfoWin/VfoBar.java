/*
 * Panel of four combo boxes that show and set the active VFO's mode, tuning step, attenuator and
 * RF amplifier. The constructor and changeValues load the selections from the receiver's current
 * VFO data, and user selections go back to the receiver as commands through actionPerformed. The
 * doCommand flag stays false while changeValues sets selections, so the events those changes fire
 * are not sent back as commands.
 */
package alnoVex.vfoWin;

import alnoVex.SC;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import receiver.RCONS;
import receiver.Receiver;
import receiver.Vfo;

public class VfoBar extends JPanel implements ActionListener{
	private JComboBox mode,step,att,rfAmp;
	private Receiver rec;
	/**
	 * False only during changeValues; while false, actionPerformed ignores combo events.
	 */
	private boolean	doCommand=true;

	public VfoBar(Receiver re){
		int stepInt;
		Vfo vfoData;
		rec=re;
		setPreferredSize(new Dimension(400,40));
		setLayout(new FlowLayout());
		LineBorder lb=new LineBorder(Color.blue);
		TitledBorder tb=new TitledBorder(lb," "+SC.OPERATIONS+" ",TitledBorder.LEFT ,
				TitledBorder.TOP,new Font("SansSerif", Font.PLAIN, 15),Color.red);
		setBorder(tb);
		//___VFO DATA__________
		rec.get_vfoAct();
		vfoData=rec.get_vfoData();
		//______________________________________________________MODE
		mode=new JComboBox(RCONS.S_MODE);
		mode.setSelectedIndex(vfoData.get_mode());
		mode.addActionListener(this);
		//______________________________________________________STEP
		step=new JComboBox(RCONS.STEP_STR);
		stepInt=vfoData.get_step();
		// The VFO's step may not be an exact table entry, so the nearest entry is selected.
		int lkIndex=closestIndex(stepInt);
		step.setSelectedIndex(lkIndex);
		step.addActionListener(this);
		//______________________________________________________ATTN
		att=new JComboBox(RCONS.S_AT);
		att.setSelectedIndex(vfoData.get_att());
		att.addActionListener(this);
		//______________________________________________________RF amp
		rfAmp=new JComboBox(RCONS.S_RF_AMP);
		rfAmp.setSelectedIndex(vfoData.get_rf_amp());
		rfAmp.addActionListener(this);
		//__________________________________________

		JPanel jpA[]=new JPanel[4];
		for(int i=0;i<jpA.length;i++){
			jpA[i]=new JPanel();
			jpA[i].setBorder(lb);
		}

		jpA[0].add(new JLabel("MODE:   ",SwingConstants.RIGHT));
		jpA[0].add(mode);
		add(jpA[0]);

		jpA[1].add(new JLabel("STEP:   ",SwingConstants.RIGHT));
		jpA[1].add(step);
		add(jpA[1]);

		jpA[2].add(new JLabel("ATTN:   ",SwingConstants.RIGHT));
		jpA[2].add(att);
		add(jpA[2]);

		jpA[3].add(new JLabel("RFAMP:   ",SwingConstants.RIGHT));
		jpA[3].add(rfAmp);
		add(jpA[3]);
	}

	public void changeValues(){
		int stepInt;
		Vfo vfoData;
		// A JComboBox fires action events on setSelectedIndex, so commands are suppressed until
		// every box has been updated.
		doCommand=false;
		vfoData=rec.get_vfoData();
		mode.setSelectedIndex(vfoData.get_mode());
		att.setSelectedIndex(vfoData.get_att());
		stepInt=vfoData.get_step();
		int lkIndex=closestIndex(stepInt);
		step.setSelectedIndex(lkIndex);
		rfAmp.setSelectedIndex(vfoData.get_rf_amp());
		doCommand=true;
	}

	public void actionPerformed(ActionEvent e){
		int i;
		if(!doCommand) return;
		JComboBox c=(JComboBox) e.getSource();
		i=c.getSelectedIndex();
		if(c.equals(mode)){
			rec.command_MDXX(i);
		}else if(c.equals(step)){
			// The step box sends the frequency value at the selected position, so RCONS.STEP_STR
			// and RCONS.STEP_FREQ must list steps in the same order; the other boxes send the
			// index itself.
			rec.command_STXX(RCONS.STEP_FREQ[i]);
		}else if(c.equals(att)){
			rec.command_ATXX(i);
		}else if(c.equals(rfAmp)){
			rec.command_AMXX(i);
		} // end of comparizons
	} // end actionPerformed

	//________________________ closestIndex ________
	private static int closestIndex(int stepInt){
		int aux[]=RCONS.STEP_FREQ;
		int posS=0;
		// Linear search for the smallest absolute distance; the strict less-than keeps the earlier
		// index on ties. For example, a table of 5, 10, 25 and a step of 8 gives distances 3, 2
		// and 17, so index 1 is returned.
		int dis,disPos=Math.abs(stepInt-aux[0]);
		for(int i=1;i<aux.length;i++){
			dis=Math.abs(stepInt-aux[i]);
			if(dis<disPos){
				disPos=dis;
				posS=i;
			} // end if des
		} // end for
		return posS;
	}// end closestIndex

}
