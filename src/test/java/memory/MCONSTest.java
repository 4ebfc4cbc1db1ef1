/*
 * Round-trips one channel through values_toObj and the Object_to readers, then checks the -1
 * result for unknown texts and the comment limit.
 */
package memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The conversions between the bank table's cells and the receiver's channel values. */
public class MCONSTest {

    @Test
    public void channelValuesBecomeCellsAndBack() {
        // The row has eight cells, but only seven come back as numbers, because the comment cell
        // row[6] is not read back; 433925000 Hz becomes the cell 433.925.
        Object[] row = MCONS.values_toObj(2, 7, 433925000L, 3, 2, 0, "a comment", 1);
        assertArrayEquals(new Object[] {"2", "07", 433.925, " AM", "-20 dB", "OFF", "a comment", true}, row);
        assertArrayEquals(new long[] {2, 7, 433925000L, 3, 2, 0, 1}, new long[] {MCONS.Object_toBank(row[0]),
                MCONS.Object_toChannel(row[1]), MCONS.Object_toFreqL(row[2]), MCONS.Object_toMode(row[3]),
                MCONS.Object_toATT(row[4]), MCONS.Object_toRF_AMP(row[5]), MCONS.Object_toSel(row[7])});
    }

    @Test
    public void unknownTextsGiveMinusOneAndCommentsAreCutToTwelve() {
        assertEquals(-1, MCONS.Object_toMode("AM"));
        assertEquals(-1, MCONS.Object_toATT("-30 dB"));
        // The text "twelve chars" is exactly twelve characters long.
        assertEquals("twelve chars", MCONS.Object_toComment("twelve chars and more"));
    }
}
