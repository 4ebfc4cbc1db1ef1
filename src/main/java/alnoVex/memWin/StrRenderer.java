/*
 * Table cell renderer that draws a value as text, shortened to 12 characters and shifted right by
 * a fixed run of spaces.
 */
package alnoVex.memWin;

import javax.swing.table.DefaultTableCellRenderer;

public class StrRenderer extends DefaultTableCellRenderer {

    private String pad = "";
    private int dim;

    public StrRenderer(int dim) {
        super();
        this.dim = dim;
        pad = "";
        for (int i = 0; i < dim; i++) {
            pad += ' ';
        }
    }

    @Override
    public void setValue(Object value) {
        String txt;
        if (value == null) {
            txt = "";
        } else {
            txt = "" + value;
            if (txt.length() > 12) {
                // Example: "Hello world, again" keeps "Hello world," and, with dim 3, is drawn as
                // three spaces plus that text.
                txt = txt.substring(0, 12);
            }
        }
        setText(pad + txt);
    }
}
