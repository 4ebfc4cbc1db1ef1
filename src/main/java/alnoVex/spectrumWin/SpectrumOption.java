/*
 * Panel that places a SpectrumSelBar and a SpectrumAppBar side by side in a flow layout, both
 * working on the same receiver.
 */
package alnoVex.spectrumWin;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import receiver.Receiver;

public class SpectrumOption extends JPanel {

    private Receiver rec;
    private SpectrumSelBar ssb;
    private SpectrumAppBar sab;

    public SpectrumOption(Receiver re) {
        super();
        rec = re;

        setLayout(new FlowLayout());

// piles amb opcions
        ssb = new SpectrumSelBar(rec);
        add(ssb);

        sab = new SpectrumAppBar(rec);
        add(sab);
    }
}
