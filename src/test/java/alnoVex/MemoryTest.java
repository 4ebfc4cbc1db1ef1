/*
 * Tests the memory bank table against the stub receiver, with one window and one connection shared
 * by all the tests. Setup stores channels 03 and 07, presses the bank tab, and waits for the
 * progress bar to reach 99. Every background row operation here signals that it has finished by
 * reaching 99 on that bar. The table's side is read through row(i), and the receiver's side
 * through command_MA, so most checks compare both.
 */
package alnoVex;

import static alnoVex.Bench.all;
import static alnoVex.Bench.find;
import static alnoVex.Bench.menu;
import static alnoVex.Bench.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alnoVex.memWin.ButtonTab;
import alnoVex.memWin.FreqRenderer;
import alnoVex.memWin.MemPanel;
import alnoVex.vfoWin.VfoFreq;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import memory.MCONS;
import memory.PasteSelectedRows;
import memory.RowObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import receiver.Receiver;
import receiver.Vfo;

/** Memory > Banks on bank 0 (bank 1 is never loaded) against the receiver stand-in, loaded once with channels 03 and 07 stored. */
public class MemoryTest {
    static FrameReceiver fr;
    static Receiver re;
    static MemPanel mp;
    static JTable table;

    @BeforeClass
    public static void start() throws Exception {
        Bench.startStandIn();
        fr = Bench.start("");
        re = Bench.connect(fr);
        re.command_MX(0, 3, 145512500L, 0, 1, 0, "rep", 1);
        re.command_MX(0, 7, 433920000L, 3, 0, 1, "", 0);
        mp = find(fr.dr, MemPanel.class);
        table = find(mp, JTable.class);
        find(fr.dr, ButtonTab.class).doClick();
        waitFor(() -> mp.get_progressBar().getValue() == 99);
    }

    @AfterClass
    public static void stop() throws Exception {
        Bench.stop(fr);
        Bench.stopStandIn();
    }

    static Object[] row(int i) {
        return mp.get_memBank().data()[i];
    }

    static void select(int from, int to) {
        table.setRowSelectionInterval(from, to);
    }

    /** A row operation that runs in its own thread, until its progress bar is full. */
    static void run(String command) throws Exception {
        // Zeroing the bar first stops waitFor from returning at once on the 99 left by the
        // previous operation.
        mp.get_progressBar().setValue(0);
        menu(fr, command).doClick();
        waitFor(() -> mp.get_progressBar().getValue() == 99);
    }

    @Test
    public void loadShowsStoredChannelsWithTheirValuesAndEmptyOnesEmpty() {
        // Channel 03 was stored with the arguments 0, 1, 0, rep, 1 and shows as NFM, -10 dB, OFF,
        // rep, true. Channel 07 was stored with 3, 0, 1, an empty name and 0, and shows as AM, + 0
        // dB, ON, empty, false.
        assertArrayEquals(new Object[] {"0", "03", 145.5125, "NFM", "-10 dB", "OFF", "rep", true}, row(3));
        assertArrayEquals(new Object[] {"0", "07", 433.92, " AM", "+ 0 dB", " ON", "", false}, row(7));
        assertArrayEquals(new Object[] {"0", "50", null, null, null, null, null, null}, row(50));
        // The renderer pads 145.5125 to four integer digits with leading blanks, and draws nothing
        // for channel 50's null frequency.
        assertEquals("   0145.5125", ((JLabel) table.prepareRenderer(table.getCellRenderer(3, 2), 3, 2)).getText());
        assertEquals("", ((JLabel) table.prepareRenderer(table.getCellRenderer(50, 2), 50, 2)).getText());
        // The second table, bank 1, is never loaded but must still have the frequency renderer and
        // a check-box editor.
        JTable empty = all(fr.dr, JTable.class).get(1);
        assertTrue(empty.getCellRenderer(0, 2) instanceof FreqRenderer);
        assertTrue(empty.getCellEditor(0, 7).getTableCellEditorComponent(empty, null, false, 0, 7) instanceof JCheckBox);
    }

    @Test
    public void editedCellsAreWrittenToTheReceiver() {
        // The frequency goes in as typed text through the cell editor, and the other columns
        // through setValueAt. Channel 10 read back from the receiver must carry every value.
        table.editCellAt(10, 2);
        ((JTextField) table.getEditorComponent()).setText("433.925");
        table.getCellEditor().stopCellEditing();
        table.setValueAt(" AM", 10, 3);
        table.setValueAt("-20 dB", 10, 4);
        table.setValueAt("OFF", 10, 5);
        table.setValueAt("beacon", 10, 6);
        table.setValueAt(true, 10, 7);
        assertArrayEquals(new Object[] {"0", "10", 433.925, " AM", "-20 dB", "OFF", "beacon", true}, re.command_MA(0, 10));
    }

    @Test
    public void channelMenuAndPopupMoveChannelsBetweenVfoBanksAndClipboard() throws Exception {
        // R0 sends channel 03 to the VFO. RX must then read 145512500 Hz with the channel's 0, 1,
        // 0 values.
        select(3, 3);
        menu(fr, "R0").doClick();
        re.command_RX();
        Vfo v = re.get_vfoData();
        assertEquals(145512500L, v.get_freq());
        assertArrayEquals(new int[] {0, 1, 0}, new int[] {v.get_mode(), v.get_att(), v.get_rf_amp()});
        assertEquals(" 145.5125", find(find(fr.dr, VfoFreq.class), JTextField.class).getText());

        select(20, 20);
        menu(fr, "R1").doClick();
        assertEquals(145.5125, re.command_MA(0, 20)[2]);
        assertEquals(145.5125, row(20)[2]);

        select(3, 3);
        // A right-button press flagged as a popup trigger opens the popup in the frame's layered
        // pane. Its Copy feeds the R4 paste onto channel 30.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, true, MouseEvent.BUTTON3));
        JPopupMenu popUp = find(((JFrame) SwingUtilities.getWindowAncestor(table)).getLayeredPane(), JPopupMenu.class);
        assertTrue(popUp.isVisible());
        Bench.button(popUp, SC.Copy).doClick();
        select(30, 30);
        run("R4");
        assertArrayEquals(new Object[] {"0", "30", 145.5125, "NFM", "-10 dB", "OFF", "rep", true}, re.command_MA(0, 30));

        // Two rows are taken with R2 and pasted onto a single row. The paste must stop with the
        // Number_of_channels message and leave channel 40 empty.
        select(3, 4);
        menu(fr, "R2").doClick();
        select(40, 40);
        menu(fr, "R4").doClick();
        assertTrue(Bench.terminal().endsWith(SC.Number_of_channels + "\n"));
        assertNull(re.command_MA(0, 40)[2]);

        select(30, 30);
        run("R3");
        assertNull(row(30)[2]);
        assertNull(re.command_MA(0, 30)[2]);
    }

    @Test
    public void pasteGivesALaterRowWithEmptyCellsTheDefaultsNotThePreviousRowsValues() throws Exception {
        // The second source row has only a frequency. Channel 61 must get WFM, + 0 dB, ON, an
        // empty name and false, not the first row's NFM, -10 dB, OFF, rep, true.
        Object[][] rows = {{"0", "03", 145.5125, "NFM", "-10 dB", "OFF", "rep", true},
            {"0", "07", 433.92, null, null, null, null, null}};
        mp.get_progressBar().setValue(0);
        new PasteSelectedRows(rows, new Object[][] {row(60), row(61)}, re, mp).pasteSelectedRows();
        waitFor(() -> mp.get_progressBar().getValue() == 99);
        assertArrayEquals(new Object[] {"0", "61", 433.92, "WFM", "+ 0 dB", " ON", "", false}, re.command_MA(0, 61));
    }

    /**
     * Treats the file as fully written once it has more than eight lines and its next-to-last line
     * is MCONS.MEM_BANK_AT_BOTTOM[1]. A read failure, such as the file not existing yet, just
     * counts as not yet.
     */
    static void saved(File f) throws Exception {
        waitFor(() -> {
            try {
                List<String> l = Files.readAllLines(f.toPath());
                return l.size() > 8 && l.get(l.size() - 2).equals(MCONS.MEM_BANK_AT_BOTTOM[1]);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void bankFilesSaveDeleteAndLoadBack() throws Exception {
        Object[][] before = new Object[MCONS.NUM_ROW][];
        // A copy of every row is kept so the table can be compared with it after the bank is
        // deleted and loaded back.
        for (int i = 0; i < before.length; i++) before[i] = new RowObject(row(i)).clone();
        File asIs = new File(Bench.dir, "asIs.txt");
        File asSeen = new File(Bench.dir, "asSeen.txt");

        // B2 saves as is, so channel 03's line starts with 3. B3 saves as seen, so the same line
        // starts with 0, while the table row still reads 03.
        menu(fr, "B2").doClick();
        Bench.choose(asIs);
        saved(asIs);
        assertTrue(Files.readAllLines(asIs.toPath()).contains("  3  145512500 0 1 0 1           rep"));

        menu(fr, "B3").doClick();
        Bench.choose(asSeen);
        saved(asSeen);
        assertTrue(Files.readAllLines(asSeen.toPath()).contains("  0  145512500 0 1 0 1           rep"));
        assertEquals("03", row(3)[1]);

        // B4 runs on another thread because its confirmation dialog is modal.
        new Thread(() -> menu(fr, "B4").doClick()).start();
        Bench.answer(Bench.dialog(), "Yes");
        waitFor(() -> row(3)[2] == null);
        assertNull(re.command_MA(0, 3)[2]);

        mp.get_progressBar().setValue(0);
        menu(fr, "B0").doClick();
        Bench.choose(asIs);
        waitFor(() -> mp.get_progressBar().getValue() == 99);
        assertArrayEquals(before, mp.get_memBank().data());
        assertArrayEquals(before[3], re.command_MA(0, 3));

        mp.get_progressBar().setValue(0);
        // Loading the as-seen file puts the channel written as 0 into channel 00. Every channel
        // that had a frequency in the snapshot must still match it.
        menu(fr, "B1").doClick();
        Bench.choose(asSeen);
        waitFor(() -> mp.get_progressBar().getValue() == 99);
        assertArrayEquals(new Object[] {"0", "00", 145.5125, "NFM", "-10 dB", "OFF", "rep", true}, re.command_MA(0, 0));
        for (int i = 0; i < before.length; i++) {
            if (before[i][2] != null) assertArrayEquals(before[i], row(i));
        }
    }
}
