/*
 * Gives each test a freshly started stub process with an empty log and a fresh program start, and
 * stops both afterwards. Most tests use open, which starts with empty application settings and
 * presses Connect. They then drive one widget and read the receiver's state back with the matching
 * query command, so a pass shows that the widget's command reached the receiver. Some tests also
 * check the order of the commands in the stub's log.
 */
package alnoVex;

import static alnoVex.Bench.STAND_IN_LOG;
import static alnoVex.Bench.all;
import static alnoVex.Bench.button;
import static alnoVex.Bench.find;
import static alnoVex.Bench.menu;
import static alnoVex.Bench.terminal;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import alnoVex.sqlWin.SqlPanel;
import alnoVex.sqlWin.VolPanel;
import alnoVex.vfoWin.VfoBar;
import alnoVex.vfoWin.VfoFreq;
import alnoVex.vfoWin.VfoSel;

import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import receiver.Receiver;
import receiver.Vfo;

/** The jobs against the receiver stand-in, each from a fresh stand-in and a fresh start. */
public class ReceiverTest {
    FrameReceiver fr;
    Receiver re;

    @Before
    public void standIn() throws Exception {
        STAND_IN_LOG.setLength(0);
        Bench.startStandIn();
    }

    @After
    public void stop() throws Exception {
        Bench.stop(fr);
        Bench.stopStandIn();
    }

    void open() throws Exception {
        fr = Bench.start("");
        re = Bench.connect(fr);
    }

    @Test
    public void quickStartConnectsAndOpensTheReceiverWindows() throws Exception {
        // With QSTART=true, start connects by itself, so A0 is already disabled. substring(1)
        // skips the frequency field's first character.
        fr = Bench.start("QSTART=true\n");
        re = Bench.receiver(fr);
        assertTrue(terminal().contains("RECEIVER OK\nFirmware: 611C\n"));
        for (String m : new String[] {"V0", "V1", "V2", "S0", "M0", "Q0", "Q1"}) {
            assertTrue(m, menu(fr, m).isEnabled());
        }
        assertFalse(menu(fr, "A0").isEnabled());
        assertEquals(" 100.0000", find(find(fr.dr, VfoFreq.class), JTextField.class).getText().substring(1));
        assertEquals(1600000, re.get_span());
    }

    @Test
    public void frequencyTunesStepsOnTheGridAndRereadsBadText() throws Exception {
        open();
        // With a 12500 Hz step, the typed 145.5061 is kept off the grid as 145506100 Hz. UP goes
        // to the next grid point, 11641 × 12500 = 145512500, and DW 10 goes ten steps down to
        // 145387500. DW then UP 10 give 145375000 and then 145500000.
        re.command_STXX(12500);
        VfoFreq vf = find(fr.dr, VfoFreq.class);
        JTextField t = find(vf, JTextField.class);
        t.setText("145.5061");
        t.postActionEvent();
        assertEquals(145506100L, read());

        button(vf, " UP ").doClick();
        assertEquals(145512500L, read());
        button(vf, "DW 10").doClick();
        assertEquals(145387500L, read());
        button(vf, " DW ").doClick();
        button(vf, "UP 10").doClick();
        assertEquals(145500000L, read());

        // Text that is not a frequency is replaced by the current frequency, read again.
        t.setText("14x");
        t.postActionEvent();
        assertEquals(" 145.5000", t.getText());
    }

    long read() {
        re.command_RF();
        return re.get_vfoData().get_freq();
    }

    @Test
    public void operationsReachTheReceiver() throws Exception {
        open();
        List<JComboBox> c = all(find(fr.dr, VfoBar.class), JComboBox.class);
        // Indices 3, 10, 2 and 0 in the four boxes must read back as mode 3, step 25000 Hz, att 2
        // and rf_amp 0.
        c.get(0).setSelectedIndex(3);
        c.get(1).setSelectedIndex(10);
        c.get(2).setSelectedIndex(2);
        c.get(3).setSelectedIndex(0);
        re.command_RX();
        Vfo v = re.get_vfoData();
        assertArrayEquals(new int[] {3, 25000, 2, 0}, new int[] {v.get_mode(), v.get_step(), v.get_att(), v.get_rf_amp()});
    }

    @Test
    public void selectionSwitchesVfoAndRefreshesFrequencyAndOperations() throws Exception {
        open();
        // The log must end with VC followed by RX, so the switch reaches the receiver before the
        // values are read again.
        button(find(fr.dr, VfoSel.class), "VFO-C").doClick();
        VfoFreq vf = find(fr.dr, VfoFreq.class);
        assertEquals("VFO-C: ", find(vf, JLabel.class).getText());
        assertEquals(" 433.9200", find(vf, JTextField.class).getText());
        List<JComboBox> c = all(find(fr.dr, VfoBar.class), JComboBox.class);
        assertEquals("NFM", c.get(0).getSelectedItem());
        assertEquals(" 25.00Khz", c.get(1).getSelectedItem());
        Bench.waitFor(() -> STAND_IN_LOG.toString().endsWith("got: VC\nSR2000A got: RX\n"));
    }

    @Test
    public void selectionInWideScanGoesBackToScanning() throws Exception {
        open();
        // In wide scan, state 3, selecting VFO-B keeps state 3 with active VFO 1. The log shows
        // VA, VB and RX, followed by a new WS command.
        re.command_WSXX(40000000, 100000000L);
        button(find(fr.dr, VfoSel.class), "VFO-B").doClick();
        assertEquals(3, re.get_state());
        assertEquals(1, re.get_vfoAct());
        Bench.waitFor(() -> STAND_IN_LOG.toString().endsWith("got: VA\nSR2000A got: VB\nSR2000A got: RX\nSR2000A got: WS40  145.5000\n"));
    }

    @Test
    public void squelchShowsAndSetsTypeAndLevel() throws Exception {
        open();
        // The panel first shows level 20 with Noise chosen. After Level and 40, the receiver
        // reports type 1 and level 40, and a level of 200 set directly reads back as 200.
        SqlPanel sp = find(fr.dr, SqlPanel.class);
        JSlider s = find(sp, JSlider.class);
        assertEquals(20, s.getValue());
        assertTrue(button(sp, SC.Noise).isSelected());
        button(sp, SC.Level).doClick();
        s.setValue(40);
        re.command_SQ();
        re.command_RQ();
        assertEquals(1, re.get_sqlType());
        assertEquals(40, re.get_sqlLevel());
        re.command_RQXX(200);
        re.command_RQ();
        assertEquals(200, re.get_sqlLevel());
    }

    @Test
    public void volumeShowsAndSetsMuteAndGain() throws Exception {
        open();
        // The volume slider starts at 30. MUTE and 50 read back as mute 1 and gain 50.
        VolPanel vp = find(fr.dr, VolPanel.class);
        JSlider s = find(vp, JSlider.class);
        assertEquals(30, s.getValue());
        button(vp, SC.MUTE).doClick();
        s.setValue(50);
        re.command_MU();
        re.command_AG();
        assertEquals(1, re.get_mute());
        assertEquals(50, re.get_afGain());
        re.command_AGXX(200);
        re.command_AG();
        assertEquals(200, re.get_afGain());
    }

    @Test
    public void stopAndCloseConfirmsThenSavesSendsExAndExits() throws Exception {
        open();
        Bench.frameOf(find(fr.dr, VfoFreq.class)).setLocation(40, 50);
        // A1 runs on another thread because its confirmation dialog is modal. Answering No must
        // not write the window file.
        Thread no = new Thread(() -> menu(fr, "A1").doClick());
        no.start();
        Bench.answer(Bench.dialog(), "No");
        no.join();
        assertFalse(new File(FILECONS.WIN_FILENAME).exists());

        JFrame jf = (JFrame) SwingUtilities.getWindowAncestor(fr.dr);
        // This thread answers Yes to the confirmation raised by the closing event below.
        new Thread(() -> {
            try {
                Bench.answer(Bench.dialog(), "Yes");
            } catch (Exception e) { }
        }).start();
        // The security manager turns System.exit into a SecurityException, so the closing event,
        // dispatched on this thread, fails with exit 0 instead of ending the JVM. The finally
        // block removes the manager in every case.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) { }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            jf.dispatchEvent(new WindowEvent(jf, WindowEvent.WINDOW_CLOSING));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        Bench.waitFor(() -> STAND_IN_LOG.toString().endsWith("got: EX\n"));
        // The array is zeroed first, so the 40, 50 frame position can only come from the file
        // written on close.
        GRAFCONS.VFO_FRQ_INI = new int[5];
        GRAFCONS.read_values(FILECONS.WIN_FILENAME);
        assertEquals(40, GRAFCONS.VFO_FRQ_INI[0]);
        assertEquals(50, GRAFCONS.VFO_FRQ_INI[1]);
        assertTrue(new File(FILECONS.APP_FILENAME).length() > 0);
    }
}
