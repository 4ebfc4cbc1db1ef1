package memory;

import alnoVex.memWin.MemPanel;

import javax.swing.JProgressBar;

import receiver.Receiver;

/**
 * Push the cut button. 
 *
 */

public class CutSelectedRows extends Thread{
	
	/** values of the rows */
	private Object[][] rowVal;
	
	/** number of the cells */
	private Object[][] aRows;

	/** communication channel */
	private Receiver rec;
	
	/** graphical channel */
	private MemPanel mp;
	
	/** bank memory */
	private MemBank mb;

	/** progress bar */
	private JProgressBar prBar;
	/*------------------------------------------------------------------------*/
	/**
	 * Constructor.
	 * @param  rowVal -- values of the rows
	 * @param  aRows --  number of the cells 
	 * @param rec -- communication channel 
	 * @param mp -- graphical channel
	 */
	public CutSelectedRows( Object[][] rowVal,  Object[][] aRows,  
			Receiver rec, MemPanel mp){
		
		this.rowVal = rowVal;
		this.aRows = aRows;
		this.rec = rec;
		this.mp=mp;
		mb=mp.get_memBank();
		prBar=mp.get_progressBar();
	}
	
	
	/**
	 * Starts the cut
	 */
	public void cutSelectedRows(){
		start();
	}
	
	/**
	 * main method
	 */
	public void run(){
		
		// Progress step per row: for 3 rows coef is 33, so the bar shows 0, 33 and 66, then 99
		// after the loop.
		double coef = 99D/(rowVal.length);
		prBar.setValue(0);
		
		for (int i=0; i< rowVal.length; i++ ){

			// aRows[i] runs parallel to rowVal[i] and holds the bank in cell 0 and the channel in
			// cell 1.
			int bankNum=MCONS.Object_toBank( aRows[i][0]);
			int channelNum= MCONS.Object_toChannel(aRows[i][1]);
			
			// cut command; only the bank and channel numbers are kept in the row
			rec.command_MQXX(bankNum, channelNum);
			Object[] newRow = new RowObject(rowVal[i]).clone();
			for(int j=2; j< newRow.length; j++)
				newRow[j]=null;
			// The channel number, not i, picks the row replaced in the bank's table.
			mb.data()[channelNum]=newRow;
			mp.repaint();
			
			prBar.setValue((int) (coef * (i)) );
		}
		mp.repaint();
		prBar.setValue(99);
	}
}
