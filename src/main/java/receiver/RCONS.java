/*
 * Collects the receiver's limits, step grid, code-to-label tables and spectrum settings, plus
 * conversions between frequencies in hertz and fixed-width display strings. Label arrays are
 * indexed by the int codes declared beside them, such as S_MODE[MD_AM]. freqL_toString and
 * String_toFreqL work in megahertz with four decimals, freqI_toString and String_toFreqI in
 * kilohertz with two, and adjustFreqStep snaps a frequency onto a step grid.
 */
package receiver;

import java.util.Locale;

public class RCONS {
  public static final String COMMAND_UNKNOWN = "?";

  /**
   * Tuning range in hertz, 25 MHz to 3 GHz.
   */
  public static final long    MIN_REC_FREQ = 25000000L;
  public static final long    MAX_REC_FREQ = 3000000000L;

  public static final int MIN_STEP_FREQ = 100;
  public static final int MAX_STEP_FREQ = 100000;
  public static final int[] STEP_FREQ = { 100,500,1000,2000,5000,6250,
                                8330,10000,12500,20000,25000,50000,100000};
  public static final String[] STEP_STR = new String[STEP_FREQ.length];
  static {
    // Builds each step label from its hertz value, e.g. 6250 gives "  6.25Khz" and 100 gives "
    // 0.10Khz".
    for (int i=0;i<STEP_FREQ.length;i++) {
      STEP_STR[i] = freqI_toString(STEP_FREQ[i])+"Khz";
    }
  }

  public  static final int MD_NFM  = 0;
  public  static final int MD_WFM  = 1;
  public  static final int MD_SFM  = 2;
  public  static final int MD_AM   = 3;
  public  static final String[] S_MODE = { "NFM","WFM", "SFM", " AM" };

  public  static final int AT_00 = 0;
  public  static final int AT_10 = 1;
  public  static final int AT_20 = 2;
  public  static final String[] S_AT = { "+ 0 dB","-10 dB", "-20 dB" };

  public  static final int RF_AMP_OFF = 0;
  public  static final int RF_AMP_ON  = 1;
  public  static final String[] S_RF_AMP = { "OFF"," ON" };

  public  static final int    NUM_VFOS = 9;
  public  static final char[] NOM_VFO = {'A','B','C','D','E','F','G','H','I'};

  public static final int MIN_VOL = 0;
  public static final int MAX_VOL = 72;

  public static final int MUTE_OFF = 0;
  public static final int MUTE_ON  = 1;

  public static final int MIN_SQL = 0;
  public static final int MAX_SQL = 72;

  public static final int SQL_NOISE = 0;
  public static final int SQL_LEVEL = 1;

  public static final String[] NOM_RBW = {"  1Khz","  4Khz"," 32Khz"," 64Khz","128Khz"};

  /**
   * VAL_CALC[i] is the value for label NOM_CALC[i], e.g. 4 for " AVR 4".
   */
  public  static final int[]  VAL_CALC = {0,1,2,4,8,16,31};
  public  static final String[] NOM_CALC = {" None "," MAX "," AVR 2"," AVR 4",
                                             " AVR 8"," AVR 16","AVR 31"};

  public static final String[]  NOM_SIS = {"  0dBm","-10dBm","-20dBm",
                                             "-30dBm","-40dBm","-50dBm"};

  public static final String[] NOM_SPAN = {" 0.16M"," 0.32M"," 0.64M"," 0.80M",
                                            " 1.60M"," 3.20M"," 4.00M"," 5.00M",
                                            " 6.40M"," 8.00M","10.00M",
                                            " W-20M"," W-40M"};

  /**
   * Span values in hertz, parallel to NOM_SPAN; NOM_SPAN_2 repeats only the first eleven labels,
   * leaving out the two wide ones.
   */
  public static final int[] VAL_SPAN = { 160000,320000,640000,800000,
                                         1600000, 3200000, 4000000, 5000000,
                                         6400000, 8000000, 10000000,20000000, 40000000};

  public static final String[] NOM_SPAN_2 = {" 0.16M"," 0.32M"," 0.64M"," 0.80M",
                                            " 1.60M"," 3.20M"," 4.00M"," 5.00M",
                                            " 6.40M"," 8.00M","10.00M"};

  public static final int   SPECTRUM_MODE = 0;
  public static final int   STEP_MODE     = 1;
  public static final int   CHANNEL_MODE  = 2;
  public static final int   NOT_CONNECTED = -1;

  public static final int   WIDE_MODE = 3;

  public static final int   NUM_MEDS_GRAF = 320;

  public static int  STATE_INI = NOT_CONNECTED;
  public static String MODEL = "AOR-SR2000A";
  public static final String SR2000    = "AOR-SR2000";

  public  static int  V_DELAY   = 400;
  public  static int  MB_DELAY  = 1500;

  public static final String CHANGE_FIRM_UPPER = "811C";
  public static final String CHANGE_FIRM_LOWER = "311C";

  //conversions between long and String formatted Frequency:
  //format used for displaying: 9 characters size.
  public static String freqL_toString(long fl) {
    // Drops anything below 100 Hz, then prints megahertz in 9 characters: 145500000 gives fi
    // 1455000 and " 145.5000".
    int fi = (int) (fl/100L);// fi in 100*hertzs.
    return String.format(Locale.US,"%1$9.4f",(fi/10000.0));
  }
  public static long String_toFreqL(String s) {
    // parseDouble accepts the padded text freqL_toString makes; "145.5" scales and rounds to
    // 1455000, giving 145500000, so results land on whole 100 Hz.
    double d =  Double.parseDouble(s);//String -> double
    d = d * 10000.0;
    long ld = Math.round(d);
    return ld * 100L;
  }

  //format to display a int Freqeuncy: " 25.00" 6 char size
  public static String freqI_toString(int fi) {
     fi = fi / 10; //fi is in 10*Hz
     return String.format(Locale.US,"%1$6.2f",(fi/100.0));
  }
  public static int String_toFreqI(String s) {
    //beware not allow spaces between values!!!
    int i = s.indexOf('.');
    // The text needs a '.' and exactly two fraction digits, as freqI_toString writes them: "6.25"
    // gives (600 + 25) * 10 = 6250 Hz.
    int h = Integer.parseInt(s.substring(0,i)) * 100;
    int l = Integer.parseInt(s.substring(i+1));
    return (h + l) * 10; //in hertzs.
  }

  public static long adjustFreqStep(long f, double s) {
    //adjust a frequency value with the nearest step grid.
    //f: long frequency, s: double representing a step value.
    long qi = (long) (f/s);
    // Picks the nearer of the two grid points around f, an exact midpoint going down: f =
    // 145503000, s = 6250 gives qi 23280, points 145500000 and 145506250, and since 3000 <= 3125
    // the lower one.
    long adjustInf = (long) (qi*s);
    long adjustSup = (long) ((qi+1L)*s);
    if (f-adjustInf <= s/2.0) return adjustInf;
    return adjustSup;
  }
}
