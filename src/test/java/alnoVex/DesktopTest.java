/*
 * Runs the desktop checks against one program window, which all the tests in the class share. The
 * stub receiver process and the window are started once before the tests and shut down after them.
 * No test here presses Connect, so the terminal, settings and window state that one test changes
 * are simply left for the next. The receiver is reached only through the Receiver that the
 * terminal test opens for itself.
 */
package alnoVex;

import static alnoVex.Bench.PORT;
import static alnoVex.Bench.all;
import static alnoVex.Bench.find;
import static alnoVex.Bench.menu;
import static alnoVex.Bench.terminal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alnoVex.confWin.ConfigurationPanel;
import alnoVex.helpWin.HelpPane;
import alnoVex.toolsWin.TermPanel;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import meldaVia.COMMCONS;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import receiver.Receiver;

/** The jobs that need no connection: start, Communications, Terminal, Ports enumeration, Help, window toggles. */
public class DesktopTest {
    static FrameReceiver fr;

    @BeforeClass
    public static void start() throws Exception {
        Bench.startStandIn();
        fr = Bench.start("");
    }

    @AfterClass
    public static void stop() throws Exception {
        Bench.stop(fr);
        Bench.stopStandIn();
    }

    @Test
    public void startOpensTheDesktopWithMenusAndTerminal() {
        JFrame jf = (JFrame) SwingUtilities.getWindowAncestor(fr.dr);
        // The menu bar must hold one menu per entry of GRAFCONS.MENUS. Before connecting, A0 must
        // be enabled and V0 still disabled.
        assertEquals(GRAFCONS.MENUS.length, jf.getJMenuBar().getMenuCount());
        assertTrue(terminal().contains("APPLICATION RUNNING"));
        assertTrue(menu(fr, "A0").isEnabled());
        assertFalse(menu(fr, "V0").isEnabled());
    }

    @Test
    public void communicationsApplyAndSaveIsReadAtNextStart() {
        ConfigurationPanel cp = find(fr.dr, ConfigurationPanel.class);
        List<JComboBox> c = all(cp, JComboBox.class);
        // Box 0 starts on PORT because Bench.start wrote NAMEPORT into COMMCONS.ini. Boxes 1, 3, 4
        // and 5 are then moved, and box 2 is left as it is.
        assertEquals(PORT, c.get(0).getSelectedItem());
        c.get(1).setSelectedIndex(4);
        c.get(3).setSelectedIndex(2);
        c.get(4).setSelectedIndex(1);
        c.get(5).setSelectedIndex(3);
        Bench.button(cp, "Apply & Save").doClick();

        // The static fields are overwritten first, so the values asserted below can only come from
        // the file that Apply & Save wrote. For example, box 1 at index 4 must read back as
        // BITRATE 9600, and box 5 at index 3 as FLOWCNTRL 4.
        COMMCONS.NAMEPORT = "COM3";
        COMMCONS.BITRATE = COMMCONS.PARITY = COMMCONS.STOPBITS = COMMCONS.FLOWCNTRL = 0;
        COMMCONS.read_values(FILECONS.COMM_FILENAME);
        assertEquals(PORT, COMMCONS.NAMEPORT);
        assertEquals(9600, COMMCONS.BITRATE);
        assertEquals(2, COMMCONS.PARITY);
        assertEquals(2, COMMCONS.STOPBITS);
        assertEquals(4, COMMCONS.FLOWCNTRL);
    }

    @Test
    public void terminalClearsAndShowsCommandsInDebugMode() throws Exception {
        TermPanel tp = find(fr.dr, TermPanel.class);
        Bench.button(tp, SC.Clear).doClick();
        assertEquals("", terminal());

        // Debug mode is on for the first VR and off for the second. The terminal must therefore
        // hold the connection line and exactly one command line, and the two clicks leave
        // APPCONS.DEBUG false.
        AbstractButton debug = Bench.button(tp, SC.Debug_mode);
        debug.doClick();
        // The shared window never connects, so this Receiver is used on its own, and its channel
        // is closed once both commands are sent.
        Receiver re = new Receiver();
        re.command_VR();
        debug.doClick();
        re.command_VR();
        re.get_commChannel().close();
        assertFalse(APPCONS.DEBUG);
        assertEquals("RS232-Receiver COMM OK.\n* COMMAND sent: [VR] ... received: 17 bytes\n", terminal());
    }

    @Test
    public void portsEnumerationListsWhatGnuIoSees() {
        menu(fr, "T1").doClick();
        assertTrue(terminal().contains("(1) SERIAL & PARALLEL PORTS:\n"
                + "===========================\nSERIAL PORT: " + PORT + " (1)\n"));
    }

    @Test
    public void helpShowsQuickStartAndAbout() throws Exception {
        HelpPane hp = find(fr.dr, HelpPane.class);
        // The help text may not be loaded yet, so the test waits for a non-empty document before
        // searching it.
        Bench.waitFor(() -> hp.getDocument().getLength() > 0);
        assertTrue(hp.getDocument().getText(0, hp.getDocument().getLength()).contains("Memory banks"));

        // H1 is clicked from another thread because its About dialog is modal, and doClick would
        // not return until the dialog is answered.
        new Thread(() -> menu(fr, "H1").doClick()).start();
        JDialog d = Bench.dialog();
        assertEquals(" " + APPCONS.NAME_APPLICATION + "\n " + APPCONS.VERSION + "\n " + APPCONS.AUTHOR,
                find(d, JOptionPane.class).getMessage());
        Bench.answer(d, "OK");
    }

    @Test
    public void eachMenuItemHidesThenShowsItsFrame() {
        // Each internal frame is found by a title ending in its menu item's text. Two clicks must
        // flip its visibility and then restore it, whatever it was at the start.
        for (String m : new String[] {"C0", "T0", "H0"}) {
            JInternalFrame f = null;
            for (JInternalFrame k : all(fr.dr, JInternalFrame.class)) {
                if (k.getTitle().endsWith(menu(fr, m).getText())) f = k;
            }
            boolean shown = f.isShowing();
            menu(fr, m).doClick();
            assertEquals(m, !shown, f.isShowing());
            menu(fr, m).doClick();
            assertEquals(m, shown, f.isShowing());
        }
    }
}
