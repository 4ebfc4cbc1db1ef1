/*
 * Shows one memory bank as an editable, sortable table and sends every edit to the radio. The
 * MemBank is built first, and its row array becomes the data of TableModel1, so the table, the
 * bank and this panel all work on the same rows. Each cell edit goes through setValueAt, which
 * fires a model event. tableChanged then reads the row back through mb.data(), converts and bounds
 * its fields, sends them with command_MX and puts a rebuilt row in place. The selection helpers
 * map sorted view rows back to model rows before indexing the bank data.
 */
package alnoVex.memWin;

import alnoVex.GRAFCONS;
import alnoVex.SC;

import java.awt.BorderLayout;
import java.awt.event.MouseListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import memory.MCONS;
import memory.MemBank;

import receiver.RCONS;
import receiver.Receiver;

public class MemPanel extends JPanel implements TableModelListener {

    private static int val_char = 10;
    /**
     * Width of the left padding, in spaces, passed to both default renderers.
     */
    private static int npad = 3;
    private Receiver re;
    private MemBank mb;
    /**
     * Progress bar with range 0 to 99, handed to MemBank at construction and shown under the
     * table.
     */
    private JProgressBar prBar;
    private JTable table = null;

    public MemPanel(Receiver rec, int numBank, MouseListener pL) {
        super();
        setLayout(new BorderLayout());
        re = rec;
        prBar = new JProgressBar(0, 99);
        mb = new MemBank(numBank, re, this, prBar);
        TableModel1 tm1 = new TableModel1(mb.data());

        table = new JTable(tm1);
        // The panel listens to its own model, so every committed cell edit reaches tableChanged
        // and becomes a receiver command.
        table.getModel().addTableModelListener(this);
        table.setFillsViewportHeight(true);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // With a row sorter the view order can differ from the model order, so every selection
        // helper below converts view rows with convertRowIndexToModel.
        table.setAutoCreateRowSorter(true);

        table.addMouseListener(pL);

        JScrollPane scrollPane = new JScrollPane(table);

        // Default renderers are chosen by getColumnClass: column 2 gets FreqRenderer and String
        // columns get StrRenderer. Columns 3 to 5 receive their own column renderers below, which
        // take precedence over these defaults, so those columns are drawn without the padding.
        table.setDefaultRenderer(Double.class, new FreqRenderer(npad));
        table.setDefaultRenderer(String.class, new StrRenderer(npad));

        // Assumes the table has at least DIM_COL.length columns. Every column except the last gets
        // a fixed width. The last keeps only a preferred width, so it absorbs extra space under
        // AUTO_RESIZE_LAST_COLUMN.
        TableColumn[] tc = new TableColumn[MCONS.DIM_COL.length];
        for (int i = 0; i < tc.length; i++) {
            tc[i] = table.getColumnModel().getColumn(i);
            tc[i].setPreferredWidth(MCONS.DIM_COL[i]);
            if (i < tc.length - 1) {
                tc[i].setMinWidth(MCONS.DIM_COL[i]);
                tc[i].setMaxWidth(MCONS.DIM_COL[i]);
            }
        }
        // Columns 3, 4 and 5 hold mode, attenuation and RF amplifier, each edited through a combo
        // box.
        setUpModeColumn(table, tc[3]);
        setUpAttColumn(table, tc[4]);
        setUpRfAmpColumn(table, tc[5]);
        add(scrollPane, BorderLayout.CENTER);

        JPanel prPanel = new JPanel();
        prPanel.setLayout(new BorderLayout());
        prPanel.add(new JLabel(SC.Progress), BorderLayout.WEST);

        prBar.setValue(0);
        prPanel.add(prBar, BorderLayout.CENTER);
        add(prPanel, BorderLayout.SOUTH);
    }

    public class TableModel1 extends AbstractTableModel {

        private String[] columnNames = MCONS.COLUMN_NAMES;
        private Object[][] data = {
            {"A", "01", new Integer(100000000), "FM", "-10dB", new Boolean(false)}, {"A", "02", new Integer(100000000), "NFM", "-10dB", new Boolean(false)}, {"A", "03", new Integer(100000000), "FM", "-10dB", new Boolean(true)}, {"A", "05", new Integer(100000000), "FM", "-20dB", new Boolean(false)}, {"B", "02", new Integer(100000000), "FM", "-10dB", new Boolean(true)},
        };

        // A partir d'una matriu de dades
        public TableModel1(Object[][] data) {
            // Replaces the sample rows of the initializer. The model then reads and writes the
            // given array directly, because the reference is stored without a copy.
            this.data = data;
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public int getRowCount() {
            return data.length;
        }

        @Override
        public String getColumnName(int col) {
            return columnNames[col];
        }

        @Override
        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        @Override
        public Class getColumnClass(int c) {
            // Column 2 reports Double so that FreqRenderer draws it. Column 7 reports Boolean, so
            // JTable uses its built-in check box. All others are treated as String.
            return c == 2 ? Double.class : c == 7 ? Boolean.class : String.class;
        }

        // Les columnes 0 i 1 no editables
        @Override
        public boolean isCellEditable(int row, int col) {
            // Every column from 2 on is editable, including the frequency.
            if (col < 2) {
                return false;
            } else {
                return true;
            }
        }

        // Cambia un valor en la matrix
        public void setValueAt(Object value, int row, int col) {
            // The value is stored before the event fires, so tableChanged, which reads the row
            // back, sees the new value.
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
    }

    // Cel.les configuracio
    public void setUpModeColumn(JTable table, TableColumn modeColumn) {
//Set up the editor for the mode cells.
        JComboBox modeBox = new JComboBox(RCONS.S_MODE);
        // DefaultCellEditor commits the selected item of the combo as the new cell value.
        modeColumn.setCellEditor(new DefaultCellEditor(modeBox));
//Set up tool tips for the mode cells.
        DefaultTableCellRenderer renderer
                = new DefaultTableCellRenderer();
        renderer.setToolTipText("Click for select mode");
        modeColumn.setCellRenderer(renderer);
    }

    public void setUpAttColumn(JTable table, TableColumn attColumn) {
//Set up the editor for the attenuation cells.
        JComboBox attBox = new JComboBox(RCONS.S_AT);
        attColumn.setCellEditor(new DefaultCellEditor(attBox));
//Set up tool tips for the attenuation cells.
        DefaultTableCellRenderer renderer
                = new DefaultTableCellRenderer();
        renderer.setToolTipText("Click for select atenuation");
        attColumn.setCellRenderer(renderer);
    }

    public void setUpRfAmpColumn(JTable table, TableColumn rfAmpColumn) {
//Set up the editor for the Rf. Amp cells.
        JComboBox rfAmpBox = new JComboBox(RCONS.S_RF_AMP);
        rfAmpColumn.setCellEditor(new DefaultCellEditor(rfAmpBox));
//Set up tool tips for the Rf. Amp cells.
        DefaultTableCellRenderer renderer
                = new DefaultTableCellRenderer();
        renderer.setToolTipText("Click for select Rf. Amp");
        rfAmpColumn.setCellRenderer(renderer);
    }

    public void loadFromReceiver() {
        mb.loadFromReceiver();
    }

    // posicio i dades de fila seleccionada
    public Object[] getDataSelectedRow() {
        // getSelectedRow gives the first selected view row, or -1 when there is none. The view row
        // must be converted before it indexes the bank data.
        int viewRow = table.getSelectedRow();
        if (viewRow < 0) {
//No row selected
            return null;
        } else {
            int index = table.convertRowIndexToModel(viewRow);
            return mb.data()[index];
        }
    }

    public int[] getIndexSelectedRows() {
        // Returns model indexes in the order of the selected view rows, or an empty array when
        // nothing is selected.
        int[] viewRows = table.getSelectedRows();
        int aux[] = new int[viewRows.length];
        for (int i = 0; i < aux.length; i++) {
            aux[i] = table.convertRowIndexToModel(viewRows[i]);
        }
        return (aux);
    }

    public Object[][] getDataSelectedRows() {
        int[] indexRealRows = getIndexSelectedRows();
        Object[][] aux = new Object[indexRealRows.length][];
        for (int i = 0; i < indexRealRows.length; i++) {
            aux[i] = mb.data()[indexRealRows[i]];
        }
        return aux;
    }

    public Object[] getViewedRow(int viewRow) {
        if (viewRow < 0) {
//No row selected
            return null;
        } else {
            // Same conversion as getDataSelectedRow, but for a view row the caller chooses, such
            // as the row under a mouse click.
            int index = table.convertRowIndexToModel(viewRow);
            return mb.data()[index];
        }
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // Only the first row of the event is handled, and its model index is also used as the
        // channel number.
        int rowNum = e.getFirstRow();
        Object[] row = mb.data()[rowNum];
        int cn = e.getColumn();
        int bankNum = MCONS.Object_toBank(row[0]);
        int channelNum = rowNum;
        // Defaults stand in for any field that is null or whose converter returns a negative
        // value: mode 1, attenuation 0, RF amp 1, selection 0 and an empty comment.
        int mode = 1;
        int atten = 0;
        int rfAmp = 1;
        int gaVal = 0;
        String comment = "";
        Object data;
        int aux = 0;
        data = row[2];
        // Without a frequency nothing is sent and the row stays as edited.
        if (data == null) {
            return;
        }
        long freqVal = MCONS.Object_toFreqL(data);
        // Bounds the frequency to the receiver range. A value below MIN_REC_FREQ is sent as
        // MIN_REC_FREQ, and one above MAX_REC_FREQ is sent as MAX_REC_FREQ.
        if (freqVal < RCONS.MIN_REC_FREQ) {
            freqVal = RCONS.MIN_REC_FREQ;
        } else if (freqVal > RCONS.MAX_REC_FREQ) {
            freqVal = RCONS.MAX_REC_FREQ;
        }
        data = row[3];
        if (data != null) {
            aux = MCONS.Object_toMode(data);
            if (aux >= 0) {
                mode = aux;
            }
        }
        data = row[4];
        if (data != null) {
            aux = MCONS.Object_toATT(data);
            if (aux >= 0) {
                atten = aux;
            }
        }
        data = row[5];
        if (data != null) {
            aux = MCONS.Object_toRF_AMP(data);
            if (aux >= 0) {
                rfAmp = aux;
            }
        }
        data = row[6];
        if (data != null) {
            comment = MCONS.Object_toComment(data);
        }
        data = row[7];
        if (data != null) {
            aux = MCONS.Object_toSel(data);
            if (aux >= 0) {
                gaVal = aux;
            }
        }

        re.command_MX(bankNum, channelNum, freqVal, mode, atten, rfAmp, comment, gaVal);
        // The row is rebuilt from the values actually sent, so the table shows a bounded frequency
        // or a defaulted field instead of the raw edit.
        Object[] newRow = MCONS.values_toObj(bankNum, channelNum, freqVal, mode, atten, rfAmp, comment, gaVal);
        mb.data()[rowNum] = newRow;
        // Storing into the array fires no model event, so a repaint is needed for the rebuilt row
        // to appear.
        repaint();
    }

    public MemBank get_memBank() {
        return mb;
    }

    public JProgressBar get_progressBar() {
        return prBar;
    }
}
