/*
 * Holds one VFO's settings as plain fields: frequency and step in hertz, and index, mode,
 * attenuator and RF amplifier as codes into the RCONS label tables.
 */
package receiver;

public class Vfo {
  private int index;
  private long freq;
  private int step;
  private int mode;
  private int att;
  private int rf_amp;

  /**
   * Defaults: 100 MHz, 10 kHz step, mode 1 (MD_WFM), no attenuation and the RF amplifier on.
   */
  public Vfo() {
    index = 0;
    freq  = 100000000L;
    step  = 10000;
    mode  = 1;
    att   = 0;
    rf_amp = 1;
  }

  public Vfo(int i, long f, int s,int m, int a, int r) {
    index = i; freq = f; step = s;
    mode  = m; att = a; rf_amp = r;
  }

  public int get_index(){ return index; }
  public long get_freq(){ return freq; }
  public int get_step(){ return step; }
  public int get_mode(){ return mode; }
  public int get_att(){ return att; }
  public int get_rf_amp(){ return rf_amp; }

  public void set_index(int i){ index = i; }
  public void set_freq(long f){ freq = f; }
  public void set_step(int s){ step = s; }
  public void set_mode(int m){ mode = m; }
  public void set_att(int a){ att = a; }
  public void set_rf_amp(int r){ rf_amp = r; }

  public String toString() {
    // Setters do not check ranges, so an out-of-range code only fails here, with an
    // ArrayIndexOutOfBoundsException.
    String aux = "VFO "+RCONS.NOM_VFO[index]+"\n";
    aux += freq+" Hz"+"\n";
    aux += step+" Hz"+"\n";
    aux += RCONS.S_MODE[mode]+"\n";
    aux += RCONS.S_AT[att]+"\n";
    aux += RCONS.S_RF_AMP[rf_amp];
    return aux;
  }
}
