/*
 * Opens the spectrum window once, after connecting to the stub receiver, and shares the window and
 * the connection across the tests. Each test first sets what it relies on, such as the centre
 * frequency. It then checks the bars' label texts, the receiver's state read back with query
 * commands, or the stub's command log. text joins a bar's labels with | so that a whole bar can be
 * matched as one string.
 */
package alnoVex;

import static alnoVex.Bench.STAND_IN_LOG;
import static alnoVex.Bench.all;
import static alnoVex.Bench.find;
import static alnoVex.Bench.terminal;
import static alnoVex.Bench.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alnoVex.spectrumWin.SpectrumAppBar;
import alnoVex.spectrumWin.SpectrumBottonBar;
import alnoVex.spectrumWin.SpectrumSelBar;
import alnoVex.spectrumWin.SpectrumSplitOption;
import alnoVex.spectrumWin.SpectrumTopBar;
import alnoVex.spectrumWin.SpectrumWindow;
import alnoVex.vfoWin.VfoFreq;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import receiver.RCONS;
import receiver.Receiver;

/** FFT > Spectrum against the receiver stand-in (its carriers: 98.5, 100, 145.5, 433.92 and 1090 MHz). */
public class SpectrumTest {
    static FrameReceiver fr;
    static Receiver re;
    static SpectrumWindow sw;

    @BeforeClass
    public static void start() throws Exception {
        Bench.startStandIn();
        fr = Bench.start("");
        re = Bench.connect(fr);
        Bench.menu(fr, "S0").doClick();
        sw = find(fr.dr, SpectrumWindow.class);
        assertTrue(sw.isShowing());
    }

    @AfterClass
    public static void stop() throws Exception {
        Bench.stop(fr);
        Bench.stopStandIn();
    }

    static String text(Class<? extends java.awt.Container> bar) {
        StringBuilder s = new StringBuilder();
        for (JLabel l : all(find(fr.dr, bar), JLabel.class)) s.append(l.getText()).append('|');
        return s.toString();
    }

    static void mouse(int id, int button, int x) {
        sw.dispatchEvent(new MouseEvent(sw, id, System.currentTimeMillis(), 0, x, 10, 1, false, button));
    }

    @Test
    public void graphShowsTheFramesAndLeftClickTunesUnderTheMouse() throws Exception {
        re.command_RFXX(145400000L);
        // 1.6 MHz span from 144.6 MHz: the 145.5 MHz carrier falls in bin 180 of 320
        waitFor(() -> text(SpectrumBottonBar.class).startsWith(" 144.6000M| 145.4000M ("));
        // Each of the 320 bins covers 1.6 MHz / 320 = 5000 Hz, and the bar must end at 146.2 MHz.
        waitFor(() -> peak(re.get_sptr()) == 180);
        assertTrue(text(SpectrumBottonBar.class).endsWith(" 146.2000M|"));

        // x lies just inside bin 100. With a width of 640, for example, x = 201 and 201 × 320 /
        // 640 = 100, so f = 144600000 + 100 × 5000 = 145100000 Hz.
        int x = 100 * sw.getWidth() / 320 + 1;
        mouse(MouseEvent.MOUSE_MOVED, 0, x);
        long f = 144600000L + (x * 320 / sw.getWidth()) * 5000L;
        assertTrue(text(SpectrumTopBar.class).startsWith(SC.Mouse + RCONS.freqL_toString(f) + "M ("));

        // A left click must tune both the receiver and the VFO field to that same frequency.
        mouse(MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, x);
        re.command_RF();
        assertEquals(f, re.get_vfoData().get_freq());
        assertEquals(RCONS.freqL_toString(f), find(find(fr.dr, VfoFreq.class), JTextField.class).getText());
    }

    /**
     * Returns the index of the first largest value.
     */
    static int peak(int[] v) {
        int p = 0;
        for (int i = 0; i < v.length; i++) if (v[i] > v[p]) p = i;
        return p;
    }

    @Test
    public void spanAndWideScanMoveStartAndEnd() throws Exception {
        // At 100 MHz, span index 0 gives 160000 Hz, so the bar runs from 99.92 to 100.08 MHz.
        re.command_RFXX(100000000L);
        JComboBox span = all(find(fr.dr, SpectrumSelBar.class), JComboBox.class).get(3);
        span.setSelectedIndex(0);
        waitFor(() -> text(SpectrumBottonBar.class).matches("  99.9200M\\| 100.0000M .*\\| 100.0800M\\|"));
        assertEquals(160000, re.get_span());

        // Index 12 sets state 3 over 80 to 120 MHz. Index 4 sets state 0 with a 1.6 MHz span
        // ending at 100.8 MHz.
        span.setSelectedIndex(12);
        assertEquals(3, re.get_state());
        waitFor(() -> text(SpectrumBottonBar.class).matches("  80.0000M\\| 100.0000M .*\\| 120.0000M\\|"));
        re.command_EF();
        assertEquals(120000000L, re.get_eFreq());

        span.setSelectedIndex(4);
        assertEquals(0, re.get_state());
        waitFor(() -> text(SpectrumBottonBar.class).matches("  99.2000M\\| 100.0000M .*\\| 100.8000M\\|"));
        re.command_EF();
        assertEquals(100800000L, re.get_eFreq());
    }

    @Test
    public void rbwCalcAndLevelReachTheReceiver() throws Exception {
        List<JComboBox> c = all(find(fr.dr, SpectrumSelBar.class), JComboBox.class);
        // Box 1 is moved to 1 and then to 3, and the log must show DM2, DM1 and AV4 in that order.
        // At the end the boxes are set to 1, 0 and 3, which the shared window keeps for later
        // tests.
        c.get(0).setSelectedIndex(3);
        c.get(1).setSelectedIndex(1);
        c.get(1).setSelectedIndex(3);
        c.get(2).setSelectedIndex(5);
        re.command_RW();
        re.command_GN();
        assertArrayEquals(new int[] {3, 5}, new int[] {re.get_ssr(), re.get_rlevel()});
        waitFor(() -> STAND_IN_LOG.toString().contains("got: DM2\nSR2000A got: DM1\nSR2000A got: AV4\n"));
        c.get(0).setSelectedIndex(1);
        c.get(1).setSelectedIndex(0);
        c.get(2).setSelectedIndex(3);
    }

    @Test
    public void optionsChangeTheDrawingAndAreKeptForClose() throws Exception {
        List<JComboBox> c = all(find(fr.dr, SpectrumAppBar.class), JComboBox.class);
        // The refresh value must already be 2 when the last box is set.
        c.get(0).setSelectedIndex(GRAFCONS.NONE);
        c.get(1).setSelectedIndex(2);
        c.get(2).setSelectedIndex(2);
        c.get(3).setSelectedIndex(2);
        assertEquals(2, GRAFCONS.RFRESH_VAL);

        // Painting into an off-screen image lets pixels be sampled a quarter of the way across:
        // black near the top and orange near the bottom.
        BufferedImage img = new BufferedImage(sw.getWidth(), sw.getHeight(), BufferedImage.TYPE_INT_RGB);
        sw.paint(img.getGraphics());
        sw.paint(img.getGraphics());
        assertEquals(Color.black.getRGB(), img.getRGB(sw.getWidth() / 4, 3));
        assertEquals(Color.orange.getRGB(), img.getRGB(sw.getWidth() / 4, sw.getHeight() - 3));

        // allData must copy the divider position and the option boxes into the *_INI fields. Box 3
        // is set back to 0 afterwards.
        find(fr.dr, SpectrumSplitOption.class).setDividerLocation(222);
        fr.dr.allData();
        assertArrayEquals(new int[] {222, GRAFCONS.NONE, 2, 2},
                new int[] {GRAFCONS.SPR_DIV_INI, GRAFCONS.AXES_INI, GRAFCONS.GRAPH_TYPE_INI, GRAFCONS.COLOR_COMB_INI});
        c.get(3).setSelectedIndex(0);
    }

    @Test
    public void rightClickSavesTheGraphAsJpegInTheImagesFolder() throws Exception {
        // A right click must write exactly one spr_*.jpg into Bench.dir, which Bench.start made
        // the images folder. The image must be as wide as the window's parent, and its path must
        // appear on the terminal.
        mouse(MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, 5);
        File[] f = Bench.dir.listFiles((d, n) -> n.startsWith("spr_") && n.endsWith(".jpg"));
        assertEquals(1, f.length);
        BufferedImage img = ImageIO.read(f[0]);
        assertEquals(sw.getParent().getWidth(), img.getWidth());
        assertTrue(terminal().contains(SC.Spectrum_saved_in + f[0].getPath()));
    }
}
