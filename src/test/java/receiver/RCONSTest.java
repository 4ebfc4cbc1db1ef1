/*
 * Checks RCONS formatting and parsing in both directions, and snapping a frequency to the step
 * grid.
 */
package receiver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The receiver's number formats and the step grid that the VFO windows rest on. */
public class RCONSTest {

    @Test
    public void frequenciesAndStepsConvertBothWays() {
        // Four decimals of MHz drop the last 50 Hz, so parsing the text back gives 145512500.
        assertEquals(" 145.5125", RCONS.freqL_toString(145512550L));
        assertEquals(145512500L, RCONS.String_toFreqL(" 145.5125".trim()));
        assertEquals(1090000000L, RCONS.String_toFreqL("1090.0000"));
        assertEquals("  8.33", RCONS.freqI_toString(8330));
        assertEquals(8330, RCONS.String_toFreqI("008.33"));
        assertEquals(100000, RCONS.String_toFreqI("100.00"));
    }

    @Test
    public void stepGridTakesTheNearestStepAndTheLowerOneAtHalf() {
        // 145518750 lies exactly halfway between 145512500 and 145525000, so it goes to the lower
        // step. One hertz more rounds up.
        assertEquals(145512500L, RCONS.adjustFreqStep(145518750L, 12500));
        assertEquals(145525000L, RCONS.adjustFreqStep(145518751L, 12500));
    }
}
