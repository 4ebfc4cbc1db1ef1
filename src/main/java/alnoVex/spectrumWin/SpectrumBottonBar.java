/*
 * Footer that shows the start, centre and end frequencies of the spectrum sweep, each with an "M"
 * suffix. The centre label also shows the level at one sweep index. The constructor uses the
 * middle index, (length - 1) / 2, while dibuixa refreshes the three labels from the receiver at an
 * index the caller gives.
 */
package alnoVex.spectrumWin;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import receiver.RCONS;
import receiver.Receiver;

// bottom stripe
public class SpectrumBottonBar extends JPanel {

    private Receiver re;
    private JLabel jl1; // left
    private JLabel jl2; // center
    private JLabel jl3; // right
    private String sfreq;
    private String cfreq;
    private String efreq;
    private int[] v;
    /**
     * Offset that turns a raw sweep value into dB. For example, a raw 70 is shown as -30dB.
     */
    private static final int LIM_DB = 100;

    public SpectrumBottonBar(Receiver re) {
        super();

        this.re = re;
        v = re.get_sptr();
        int level = v[(v.length - 1) / 2];

        sfreq = RCONS.freqL_toString(re.get_sFreq());
        cfreq = RCONS.freqL_toString(re.get_cFreq());
        efreq = RCONS.freqL_toString(re.get_eFreq());

        LineBorder lb = new LineBorder(Color.black);

        setBorder(lb);
        setBackground(Color.white);

        setLayout(new BorderLayout());

        jl1 = new JLabel(sfreq + "M");
        // The cast to byte wraps results outside -128 to 127. For example, a raw 300 gives 200,
        // which is shown as -56.
        jl2 = new JLabel(cfreq + "M (" + (byte) (level - LIM_DB) + "dB)", JLabel.CENTER);
        jl3 = new JLabel(efreq + "M");

        add(jl1, BorderLayout.WEST);
        add(jl2, BorderLayout.CENTER);
        add(jl3, BorderLayout.EAST);
    }

    public void dibuixa(int i) {
        v = re.get_sptr();
        sfreq = RCONS.freqL_toString(re.get_sFreq());
        cfreq = RCONS.freqL_toString(re.get_cFreq());
        efreq = RCONS.freqL_toString(re.get_eFreq());
        // i must be a valid index into the sweep array just fetched.
        int level = v[i];

        jl1.setText(sfreq + "M");
        jl2.setText(cfreq + "M (" + (byte) (level - LIM_DB) + "dB)");
        jl3.setText(efreq + "M");
    }

}
