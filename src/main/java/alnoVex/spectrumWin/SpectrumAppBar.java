/*
 * Strip of four combo boxes for display options: axes, colours, trace type and refresh rate. Each
 * box starts at the current setting, read from the receiver or from GRAFCONS.RFRESH_VAL. A single
 * listener routes a change to the matching receiver setter, or writes the shared static refresh
 * value. The selected index is passed on unchanged, so the order of items in each GRAFCONS name
 * list must match the index the receiver expects.
 */
package alnoVex.spectrumWin;

import alnoVex.GRAFCONS;
import alnoVex.SC;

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

import receiver.Receiver;

// options stripe
public class SpectrumAppBar extends JPanel implements ActionListener {

    private JComboBox axes;
    private JComboBox colors;
    private JComboBox type;
    private JComboBox rfresh;

    private Receiver rec;

    public SpectrumAppBar(Receiver re) {
        super();
        rec = re;

        setLayout(new FlowLayout());
        Color color = Color.blue;
        LineBorder lb = new LineBorder(color);
        TitledBorder bordt = new TitledBorder(lb, " App. options ", TitledBorder.LEFT, TitledBorder.TOP, new Font("SansSerif", Font.PLAIN, 15), Color.blue);

        axes = new JComboBox(GRAFCONS.NOM_AXES);
        axes.setSelectedIndex(re.get_axes());
        // The listener is added only after the initial selection is set, so that selection is not
        // echoed back to the receiver as a change.
        axes.addActionListener(this);

        colors = new JComboBox(GRAFCONS.NOM_COLORS);
        colors.setSelectedIndex(re.get_color());
        colors.addActionListener(this);

        type = new JComboBox(GRAFCONS.NOM_TYPE);
        type.setSelectedIndex(re.get_type());
        type.addActionListener(this);

        rfresh = new JComboBox(GRAFCONS.NOM_RFRESH);
        rfresh.setSelectedIndex(GRAFCONS.RFRESH_VAL);
        rfresh.addActionListener(this);

        JPanel[] jpA = new JPanel[4];

        for (int i = 0; i < jpA.length; i++) {
            jpA[i] = new JPanel();
            jpA[i].setLayout(new FlowLayout());
            // The same blue line border frames each of the four label-and-box groups.
            jpA[i].setBorder(lb);
        }

        jpA[0].add(new JLabel(SC.Axes));
        jpA[0].add(axes);
        add(jpA[0]);

        jpA[1].add(new JLabel(SC.Colors));
        jpA[1].add(colors);
        add(jpA[1]);

        jpA[2].add(new JLabel(SC.Type));
        jpA[2].add(type);
        add(jpA[2]);

        jpA[3].add(new JLabel(SC.Rfresh));
        jpA[3].add(rfresh);
        add(jpA[3]);

    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Every registered source is a JComboBox, so the cast holds. The source is matched by
        // identity against the four fields.
        JComboBox c = (JComboBox) e.getSource();
        int i = c.getSelectedIndex();

        if (c.equals(axes)) {
            //axes
            rec.set_axes(i);
        } else if (c.equals(type)) {
            //type
            rec.set_type(i);
        } else if (c.equals(colors)) {
            //color
            rec.set_color(i);
        } else if (c.equals(rfresh)) {
            //refresh
            GRAFCONS.RFRESH_VAL = i;
        }

    }
}
