/*
 * Builds a squelch control in which two radio buttons pick the squelch mode and a slider sets the
 * squelch level. Both start from values the receiver reports after command_SQ and command_RQ. User
 * changes go back through command_SQXX for the mode and command_RQXX for the level.
 */
package alnoVex.sqlWin;

import alnoVex.SC;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import receiver.RCONS;
import receiver.Receiver;

public class SqlPanel extends JPanel implements ActionListener, ChangeListener {
	private JRadioButton noiseButton;
	private JRadioButton levelButton;
	private JSlider sql;
	private Receiver rec;

	public SqlPanel(Receiver r) {
		setLayout(new FlowLayout());
		rec = r;
		// The mode is requested first so that get_sqlType returns the receiver's reported value.
		rec.command_SQ();
		noiseButton = new JRadioButton(SC.Noise);
		// The action commands "0" and "1" are parsed in actionPerformed into the code sent to the
		// receiver.
		noiseButton.setActionCommand("0");
		noiseButton.addActionListener(this);
		levelButton = new JRadioButton(SC.Level);
		levelButton.setActionCommand("1");
		levelButton.addActionListener(this);
		int sqlVal = rec.get_sqlType(); //0 sql i 1 sig
		if (sqlVal == RCONS.SQL_NOISE) noiseButton.setSelected(true);
		else levelButton.setSelected(true);
		ButtonGroup group = new ButtonGroup(); //Group the buttons
		group.add(noiseButton);
		group.add(levelButton);
		JPanel radioPanel = new JPanel(new GridLayout(0, 1));
		radioPanel.add(noiseButton);
		radioPanel.add(levelButton);
		add(radioPanel);
		// The level is requested here so the slider starts at the receiver's reported value.
		rec.command_RQ();
		int squelch = rec.get_sqlLevel();
		// The reported squelch must lie between MIN_SQL and MAX_SQL, or the JSlider constructor
		// throws.
		sql = new JSlider(JSlider.HORIZONTAL, RCONS.MIN_SQL, RCONS.MAX_SQL, squelch);
		sql.addChangeListener(this);

		//Turn on labels at major tick marks.

		sql.setMajorTickSpacing(10);
		sql.setMinorTickSpacing(1);
		sql.setPaintTicks(true);
		sql.setPaintLabels(true);
		add(sql);
	}

	/** Listens to the radio buttons. */
	public void actionPerformed(ActionEvent e) {
		// Subtracting '0' turns the command "1" into the code 1.
		int cod = e.getActionCommand().charAt(0) - '0';
		rec.command_SQXX(cod);
	}

	public void stateChanged(ChangeEvent e) {
		JSlider source = (JSlider) e.getSource();
		// Only the settled value is sent, so a drag sends one command when it ends rather than one
		// per step.
		if (!source.getValueIsAdjusting()) {
			int nLevel = source.getValue();
			rec.command_RQXX(nLevel);
		}
	}
}
