package alnoVex.spectrumWin;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import receiver.RCONS;
import receiver.Receiver;

/**
 * Receiver operation bar for RBW, calculation, level and span.
 */
public class SpectrumSelBar extends JPanel implements ActionListener {

    private JComboBox rbw;
    private JComboBox calc;
    private JComboBox bdb;
    private JComboBox spn;

    private Receiver rec;

    public SpectrumSelBar(Receiver re) {
        super();
        rec = re;
        // GN, DMXX(0) and RW are sent before the combos are filled from the receiver's getters.
        // calc starts at 0 to match DMXX(0).
        re.command_GN();
        re.command_DMXX(0);
        re.command_RW();
        setLayout(new FlowLayout());
        Color color = Color.blue;
        LineBorder lb = new LineBorder(color);
        TitledBorder bordt = new TitledBorder(lb, " OPERATIONS ", TitledBorder.LEFT, TitledBorder.TOP, new Font("SansSerif", Font.PLAIN, 15), Color.blue);

        rbw = new JComboBox(RCONS.NOM_RBW);
        rbw.setSelectedIndex(re.get_ssr());
        rbw.addActionListener(this);

        calc = new JComboBox(RCONS.NOM_CALC);
        calc.setSelectedIndex(0);
        calc.addActionListener(this);

        bdb = new JComboBox(RCONS.NOM_SIS);
        bdb.setSelectedIndex(re.get_rlevel());
        bdb.addActionListener(this);

        // Span lists differ by model, but closestIndex and actionPerformed both index VAL_SPAN, so
        // each list must line up with it.
        if (!RCONS.MODEL.equals(RCONS.SR2000)) {
            spn = new JComboBox(RCONS.NOM_SPAN);
        } else {
            spn = new JComboBox(RCONS.NOM_SPAN_2);
        }

// closest value
        int spnInt = rec.get_span();
        int lkIndex = closestIndex(spnInt);

        spn.setSelectedIndex(lkIndex);
        spn.addActionListener(this);

        JPanel[] jpA = new JPanel[4];

        for (int i = 0; i < jpA.length; i++) {
            jpA[i] = new JPanel();
            jpA[i].setLayout(new FlowLayout());
            jpA[i].setBorder(lb);
        }

        jpA[0].add(new JLabel(" RBW: "));
        jpA[0].add(rbw);
        add(jpA[0]);

        jpA[1].add(new JLabel("CALC: "));
        jpA[1].add(calc);
        add(jpA[1]);

        jpA[2].add(new JLabel(" LdB: "));
        jpA[2].add(bdb);
        add(jpA[2]);

        jpA[3].add(new JLabel("SPAN: "));
        jpA[3].add(spn);
        add(jpA[3]);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        JComboBox c = (JComboBox) e.getSource();
        int i = c.getSelectedIndex();
        if (c.equals(rbw)) {  //ssr
            rec.command_RWXX(i);
        } else if (c.equals(calc)) {  //DM + AVXX
            // Index 0 maps to DMXX 0 and index 1 to DMXX 2. Any other index sends DMXX 1 followed
            // by AVXX with VAL_CALC[i].
            switch (i) {
                case 0:
                    rec.command_DMXX(0);
                    break;
                case 1:
                    rec.command_DMXX(2);
                    break;
                default:
                    rec.command_DMXX(1);
                    rec.command_AVXX(RCONS.VAL_CALC[i]);
            }
        } else if (c.equals(bdb)) {  //GN
            rec.command_GNXX(i);
        } else if (c.equals(spn)) {  //span
            // Spans up to 1E07 use FPXX. Coming from wide mode, the last VFO is first set to the
            // centre frequency, its mode restored and the state set to spectrum mode. Larger spans
            // use WSXX around the current centre.
            if (RCONS.VAL_SPAN[i] <= 1E07) {
                if (rec.get_state() == RCONS.WIDE_MODE) {
                    int aux = rec.get_lastVfo();
                    rec.command_VXX(aux, rec.get_cFreq());
                    int prevMode = rec.get_vfoData().get_mode();
                    rec.command_MDXX(prevMode);
                    rec.command_CF();
                    rec.set_state(RCONS.SPECTRUM_MODE);
                }
                rec.command_FPXX(RCONS.VAL_SPAN[i]);
            } else {
                rec.command_WSXX(RCONS.VAL_SPAN[i], rec.get_cFreq());
                rec.command_CF();
            }
            rec.quickUpdateSprFreqs();
        }
    }

    /**
     * Linear search where only a strictly smaller distance wins, so ties keep the earlier index.
     * With 100 and 200 and a span of 150, index 0 is returned.
     */
    private static int closestIndex(int spnInt) {  //return the index of closest value in array
        int aux[] = RCONS.VAL_SPAN;
        int posS = 0;
        int disPos = Math.abs(spnInt - aux[0]);
        for (int i = 1; i < aux.length; i++) {
            int dis = Math.abs(spnInt - aux[i]);
            if (dis < disPos) {
                posS = i;
                disPos = dis;
            }
        }
        return (posS);
    }
}
