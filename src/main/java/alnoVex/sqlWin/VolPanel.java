/*
 * Builds a volume control made of a mute checkbox and a gain slider. Both start from values the
 * receiver reports after command_MU and command_AG. Changes are sent back through command_MUXX and
 * command_AGXX.
 */
package alnoVex.sqlWin;

import alnoVex.SC;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import receiver.RCONS;
import receiver.Receiver;

public class VolPanel extends JPanel implements ItemListener, ChangeListener {
	private JCheckBox mute;
	private JSlider vol;
	private Receiver rec;

	public VolPanel(Receiver r) {
		rec = r;
		// Mute state is requested before get_mute is read so the checkbox starts from the
		// receiver's value.
		rec.command_MU();
		boolean statusMute = (rec.get_mute()) == RCONS.MUTE_ON;
		mute = new JCheckBox(SC.MUTE, statusMute);
		mute.addItemListener(this);
		rec.command_AG();
		int volum = rec.get_afGain();
		// The reported gain must lie between MIN_VOL and MAX_VOL, or the JSlider constructor
		// throws.
		vol = new JSlider(JSlider.HORIZONTAL, RCONS.MIN_VOL, RCONS.MAX_VOL, volum);
		vol.addChangeListener(this);
		vol.setMajorTickSpacing(10);
		vol.setMinorTickSpacing(1);
		vol.setPaintTicks(true);
		vol.setPaintLabels(true);
		setLayout(new FlowLayout());
		add(mute);
		add(vol);
	}

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getItemSelectable();
		// A deselect event sends MUTE_OFF, and so does any event whose source is not the mute box.
		if (source == mute && e.getStateChange() == ItemEvent.SELECTED) {
			rec.command_MUXX(RCONS.MUTE_ON);
		} else rec.command_MUXX(RCONS.MUTE_OFF);
	}

	public void stateChanged(ChangeEvent e) {
		JSlider source = (JSlider) e.getSource();
		// Only the settled value is sent, so a drag sends one gain command when it ends.
		if (!source.getValueIsAdjusting()) {
			int nVolume = source.getValue();
			rec.command_AGXX(nVolume);
		}
	}
}
