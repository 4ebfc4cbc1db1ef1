/*
 * Builds a console panel with a toolbar holding a clear button and a debug checkbox, above a
 * scrollable TermArea that other code reaches through get_termArea. The checkbox writes the global
 * APPCONS.DEBUG flag, which decides whether the area's printg and printgln calls produce output.
 */
package alnoVex.toolsWin;

import alnoVex.APPCONS;
import alnoVex.SC;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public class TermPanel extends JPanel implements ActionListener,ItemListener{
	private TermArea termArea;
	private JToolBar tlb;
	private JButton bClear = new JButton(SC.Clear);	
	private JCheckBox bDebug;

	public TermPanel(){
		super();
		bClear.addActionListener(this);
		bClear.setActionCommand("C");

		bDebug = new JCheckBox(SC.Debug_mode, false);
		bDebug.addItemListener(this);

		termArea = new TermArea();
		tlb= new JToolBar();
		tlb.add(bClear);

		tlb.add(bDebug);
		setLayout(new BorderLayout());
		add(tlb,BorderLayout.NORTH);

		JScrollPane scrollPane = new JScrollPane(termArea);
		add(scrollPane, BorderLayout.CENTER);
	}

	public TermArea get_termArea() {
		return termArea;
	}

	public void actionPerformed(ActionEvent e){
		// Only the first character of the command is switched on; the clear button's command is C.
		String op = e.getActionCommand().trim();
		char menu=op.charAt(0);
		switch (menu){
		case 'C': // clear buffer
			termArea.setText("");
			break;
		} // end switch
	}// End actionPerformed


	public void itemStateChanged(ItemEvent e) {
		Object source=e.getItemSelectable();
		// Any event other than this checkbox becoming selected clears the flag, so unchecking the
		// box turns debug output off.
		if(source==bDebug && e.getStateChange()==ItemEvent.SELECTED){
			APPCONS.DEBUG=true;
		}else{
			APPCONS.DEBUG=false;
		}

	} //end itemStateChanged
}
