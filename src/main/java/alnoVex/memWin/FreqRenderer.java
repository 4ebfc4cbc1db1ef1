package alnoVex.memWin;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer used in JTable to show frequencies formatted and padded
 */

public class FreqRenderer extends DefaultTableCellRenderer {

  /**
   * At least four integer digits and exactly four decimals, e.g. 145.5 becomes "0145.5000".
   */
  private static  String freqPattern = "0000.0000";
  private int dim;
  private String pad = "";   
  private DecimalFormat formatter = null;    

  public FreqRenderer(int dim) {      
    super();     
    this.dim = dim;
    pad = "";
    // Every non-null value gets dim leading spaces.
    for (int i=0;i<dim;i++){
      pad = pad + ' ';
    }
  }

  /**
   * To give a format and pad the value
   */

  public void setValue(Object value) {

    if (formatter==null){
      // Locale.US keeps the dot as decimal separator; the formatter is built once, on first use.
      formatter = (DecimalFormat)NumberFormat.getNumberInstance(Locale.US);    
      formatter.applyPattern(freqPattern);     
    }

    // A null cell shows as empty text without padding.
    setText((value == null) ? "" : pad + formatter.format(value));
  }
}
