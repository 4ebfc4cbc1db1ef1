/*
 * Spectrum display made of a SpectrumWindow in the centre, with a top bar and a bottom bar.
 * dibuixa refreshes the receiver sweep and redraws all three parts. mouseMoved turns the pointer x
 * position into a sweep index kept in mkrPos. The marker label uses that index, and a left click
 * tunes the receiver to the frequency at that index. A right click saves a JPEG screenshot of the
 * panel with a text overlay describing the receiver state.
 */
package alnoVex.spectrumWin;

import alnoVex.FILECONS;
import alnoVex.GRAFCONS;
import alnoVex.SC;
import alnoVex.vfoWin.VfoFreq;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import receiver.RCONS;
import receiver.Receiver;
import receiver.Vfo;

public class SpectrumPanel extends JPanel implements MouseMotionListener, MouseListener { // mouse pos guarda pos del mouse i linea del mouse

    private SpectrumTopBar tB;
    private SpectrumBottonBar bB;
    private SpectrumWindow spw;
    private Receiver re;
    private int[] v; // array de dades
    /**
     * Sweep index under the pointer. It starts at 160 until the mouse first moves.
     */
    private int mkrPos = 160; // posicio del mouse nombre del array
    private VfoFreq vf;

    public SpectrumPanel(Receiver re, VfoFreq vf) {
        super();
        this.re = re;
        this.vf = vf;
        tB = new SpectrumTopBar(re);
        bB = new SpectrumBottonBar(re);
        spw = new SpectrumWindow(re, this);

        setLayout(new BorderLayout());

        add(spw, BorderLayout.CENTER);
        add(tB, BorderLayout.NORTH);
        add(bB, BorderLayout.SOUTH);

    }

    public void dibuixa() {
        // In wide mode the CF and WS commands are sent before FD fetches the sweep.
        if (re.get_state() == RCONS.WIDE_MODE) {
            re.command_CF();
            re.command_WS();
        }
        re.command_FD();
        re.quickUpdateSprFreqs();
        v = re.get_sptr();
        spw.dibuixa();
        tB.dibuixa(mkrPos);
        // The bottom bar shows the level at index length / 2. For example, a sweep of 320 values
        // uses index 160.
        bB.dibuixa(v.length / 2);
    }

    public SpectrumWindow get_spectrumWindow() {
        return spw;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        int width = spw.getWidth();
        v = re.get_sptr();
        int arrayUlt = v.length;

        int posX = e.getX();
        // Multiplying before dividing keeps integer precision. For example, a width of 640, 320
        // values and x = 100 give index 50.
        mkrPos = posX * arrayUlt / width;
        tB.dibuixa(mkrPos);

    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int c = e.getButton();

        switch (c) {
            case MouseEvent.BUTTON1:
                int span = re.get_span();
                long start = re.get_sFreq();
                // Frequency of the marker is start + mkrPos * span / length. For example, span
                // 320000, 320 values and index 50 give start + 50000. v comes from the last
                // dibuixa or mouseMoved call.
                double step = (double) span / v.length;
                long freq = (long) (step * mkrPos + start);
                re.command_RFXX(freq);
                // Refreshes the VFO frequency display after the receiver has been retuned.
                vf.changeValues();
                break;
            case MouseEvent.BUTTON3:
                capture();
                break;
            default:
                System.out.println("NO BUTTON?");
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    private void capture() {
        try {
// Rectangle área para capturar
            Rectangle rect = new Rectangle(getLocationOnScreen(), getSize());
//Robot es la clase encargada de tomar la captura
            Robot robot = new Robot();

            // The capture covers the panel's area on screen, so anything drawn over it is captured
            // as well.
            BufferedImage image = robot.createScreenCapture(rect);

            char cvfo = RCONS.NOM_VFO[re.get_vfoAct()];
            Vfo vfoData = re.get_vfoData();

            String smode = RCONS.S_MODE[vfoData.get_mode()];
            String satt = RCONS.S_AT[vfoData.get_att()];
            String samp = RCONS.S_RF_AMP[vfoData.get_rf_amp()];
            String sstep = RCONS.freqI_toString(vfoData.get_step());
            String sssr = RCONS.NOM_RBW[re.get_ssr()];
            String srlevel = RCONS.NOM_SIS[re.get_rlevel()];
            int color = re.get_color();

            String inf2 = "VFO-" + cvfo + "   " + smode + "   " + sstep + "Khz   ";
            String inf3 = "RF:" + samp + "   " + "ATT:" + satt + "   " + "RBW:" + sssr;

            Graphics2D g2D = image.createGraphics();

            Calendar cal = new GregorianCalendar();
            int y = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the + 1.
            int m = cal.get(Calendar.MONTH) + 1;
            int d = cal.get(Calendar.DAY_OF_MONTH);
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int t = cal.get(Calendar.MINUTE);
            int s = cal.get(Calendar.SECOND);

            // Builds a timestamp of a four-digit year, two-digit month and day, an underscore,
            // then two-digit hour, minute and second. Two captures in the same second share a file
            // name.
            String ext = String.format("%1$4d%2$02d%3$02d_%4$02d%5$02d%6$02d", y, m, d, h, t, s);

            String inf1 = DateFormat.getDateTimeInstance(DateFormat.LONG,
                    DateFormat.LONG).format(cal.getTime());

            Font f = new Font(Font.SANS_SERIF, Font.BOLD, 12);
            g2D.setFont(f);

            Rectangle r = new Rectangle(1, 1, 200, 15);
            // Fills a 200 by 15 box at the top left with the graphics context's current colour
            // before the first line of text is drawn over it.
            g2D.fill(r);
            g2D.setColor(Color.black);
            g2D.drawString(RCONS.MODEL + " (" + inf1 + ")", 2, 14);
            // The second and third lines use the third colour of the active colour scheme.
            g2D.setColor(GRAFCONS.COLOR_COMB[color][2]);
            g2D.drawString(inf2, 2, 31);
            g2D.drawString(inf3, 2, 46);

            String nameFile = "spr_" + ext + ".jpg";
            File file = new File(FILECONS.IMG_DIRNAME, nameFile);

            ImageIO.write(image, "jpg", file);

            GRAFCONS.out.println(SC.Spectrum_saved_in + file);
        } catch (Exception e) {
            // Any failure, such as creating the Robot or writing the file, is only reported.
            // Nothing is rethrown.
            GRAFCONS.out.printgln("ERROR: " + e);
        }     
    }
}
