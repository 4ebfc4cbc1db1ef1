/*
 * Checks the settings classes as round trips through temporary files. Static values are set,
 * written, overwritten with other values, then read back and compared. It also checks that quoted
 * values lose their quotes, that lines starting with # are skipped, and that reading a missing
 * file leaves earlier values unchanged.
 */
package alnoVex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import receiver.RCONS;

/** The settings files: what is written on close is read at the next start. */
public class SettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void applicationValuesAreReadBack() throws Exception {
        String f = tmp.newFile().getPath();
        RCONS.MODEL = RCONS.SR2000;
        RCONS.V_DELAY = 250;
        APPCONS.SNDELAY = 70;
        APPCONS.SWDELAY = 140;
        APPCONS.DEMO = APPCONS.QSTART = true;
        APPCONS.write_values(f);

        // Every field is given a different value first, so a pass proves the values came from the
        // file.
        RCONS.MODEL = "";
        RCONS.V_DELAY = APPCONS.SNDELAY = APPCONS.SWDELAY = 0;
        APPCONS.DEMO = APPCONS.QSTART = false;
        APPCONS.read_values(f);
        assertEquals(RCONS.SR2000, RCONS.MODEL);
        assertArrayEquals(new int[] {250, 70, 140}, new int[] {RCONS.V_DELAY, APPCONS.SNDELAY, APPCONS.SWDELAY});
        assertTrue(APPCONS.DEMO && APPCONS.QSTART);
    }

    @Test
    public void windowBoundsAndGraphValuesAreReadBack() throws Exception {
        String f = tmp.newFile().getPath();
        GRAFCONS.SPR_INI = new int[] {10, 20, 300, 400, 1};
        GRAFCONS.HLP_INI = new int[] {1, 2, 3, 4, 0};
        GRAFCONS.SPR_DIV_INI = 123;
        GRAFCONS.AXES_INI = 2;
        GRAFCONS.GRAPH_TYPE_INI = 1;
        GRAFCONS.COLOR_COMB_INI = 3;
        GRAFCONS.write_values(f);

        // The arrays go to null and the numbers to 0, so only the file can restore them.
        GRAFCONS.SPR_INI = GRAFCONS.HLP_INI = null;
        GRAFCONS.SPR_DIV_INI = GRAFCONS.AXES_INI = GRAFCONS.GRAPH_TYPE_INI = GRAFCONS.COLOR_COMB_INI = 0;
        GRAFCONS.read_values(f);
        assertArrayEquals(new int[] {10, 20, 300, 400, 1}, GRAFCONS.SPR_INI);
        assertArrayEquals(new int[] {1, 2, 3, 4, 0}, GRAFCONS.HLP_INI);
        assertArrayEquals(new int[] {123, 2, 1, 3},
                new int[] {GRAFCONS.SPR_DIV_INI, GRAFCONS.AXES_INI, GRAFCONS.GRAPH_TYPE_INI, GRAFCONS.COLOR_COMB_INI});
    }

    @Test
    public void fileNamesAndLanguageTextsLoseTheirQuotes() throws Exception {
        File f = tmp.newFile();
        Files.writeString(f.toPath(), "# files\nHELP_FILENAME = \"./doc/Help.html\"\nMEM_DIRNAME=\"/banks\"\n");
        FILECONS.read_values(f.getPath());
        assertEquals("./doc/Help.html", FILECONS.HELP_FILENAME);
        assertEquals("/banks", FILECONS.MEM_DIRNAME);

        // The # line is skipped, so SC.About keeps the text About. Reading the missing file then
        // changes nothing already read.
        Files.writeString(f.toPath(), "Connect_A_GO = \"Conectar\"\n#About=\"x\"\n");
        SC.read_values(f.getPath());
        assertEquals("Conectar", SC.Connect_A_GO);
        assertEquals("About", SC.About);
        SC.read_values(new File(tmp.getRoot(), "missing.ini").getPath());
        assertEquals("Conectar", SC.Connect_A_GO);
    }
}
