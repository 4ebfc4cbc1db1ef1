/*
 * Starts the program without the stub process, so the port box holds only NO_PORTS. Connect then
 * reports RECEIVER_NOT_CONNECTED, leaves V0 disabled and opens no VFO window. Only with
 * APPCONS.DEMO set does a second Connect report RECEIVER OK, enable V0, disable A0 and open the
 * VFO window.
 */
package alnoVex;

import static alnoVex.Bench.all;
import static alnoVex.Bench.find;
import static alnoVex.Bench.menu;
import static alnoVex.Bench.terminal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alnoVex.confWin.ConfigurationPanel;
import alnoVex.vfoWin.VfoFreq;

import javax.swing.JComboBox;

import org.junit.Test;

/** No receiver and no serial port: the stand-in is not started here. */
public class NoReceiverTest {

    @Test
    public void withoutReceiverConnectReportsItAndOnlyDemoGoesOn() throws Exception {
        FrameReceiver fr = Bench.start("");
        JComboBox ports = find(find(fr.dr, ConfigurationPanel.class), JComboBox.class);
        assertEquals(1, ports.getItemCount());
        assertEquals("NO_PORTS", ports.getItemAt(0));

        Bench.connect(fr);
        assertTrue(terminal().contains("ERROR: RECEIVER_NOT_CONNECTED"));
        assertFalse(terminal().contains("RECEIVER OK"));
        assertFalse(menu(fr, "V0").isEnabled());
        assertTrue(all(fr.dr, VfoFreq.class).isEmpty());

        // DEMO is a static flag and keeps this value after the test ends.
        APPCONS.DEMO = true;
        Bench.connect(fr);
        assertTrue(terminal().contains("RECEIVER OK"));
        assertTrue(menu(fr, "V0").isEnabled());
        assertFalse(menu(fr, "A0").isEnabled());
        find(fr.dr, VfoFreq.class);
    }
}
