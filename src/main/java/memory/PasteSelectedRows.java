package memory;

import alnoVex.memWin.MemPanel;

import javax.swing.JProgressBar;

import receiver.RCONS;
import receiver.Receiver;

/**
 * paste the values of the selected rows on the memory table in the receiver
 *
 */

public class PasteSelectedRows extends Thread{
	
	/** values of the rows */
	private Object[][] rowVal;
	
	/** number of the cells */
	private Object[][] aRows ;
	
	/** the data */
	private Object[][] data  = new Object[MCONS.NUM_ROW][MCONS.NUM_COL];
	
	/** communication channel */
	private Receiver rec;
	
	/** graphical channel */
	private MemPanel mp;

	/** bank memory */
	private MemBank mb;
	
	/** progress bar */
	private JProgressBar prBar;

	
	/*------------------------------------------------------------------------*/
	/** Constructor
	 * @param  rowVal -- values of the rows
	 * @param  aRows --  number of the cells
	 * @param rec -- communication channel 
	 * @param mp -- graphical channel
	 */
	public PasteSelectedRows( Object[][] rowVal,  Object[][] aRows,  
			Receiver rec, MemPanel mp){
		
		this.rowVal = rowVal;
		this.aRows = aRows;
		this.rec = rec;
		this.mp=mp;
		mb=mp.get_memBank();
		prBar=mp.get_progressBar();
	}
	
	
	/**
	 * Starts the paste
	 */
	public void pasteSelectedRows(){
		start();
	}
	
	/**
	 * main method
	 */
	public void run(){
		
		
		// auxiliary values
		long freqVal;
		
		// Progress step per row: for 4 rows coef is 24.75, so the bar shows 0, 24, 49 and 74, then
		// 99.
		double coef = 99D/(rowVal.length);
		prBar.setValue(0);
		
		for (int i=0; i< rowVal.length; i++ ){

			// each row starts from the default values
			int mode = 1, atten=0, rfAmp=1,  
				gaVal=0,  aux=0;
			String comment="";
			int bankNum=MCONS.Object_toBank( aRows[i][0]);
			int channelNum= MCONS.Object_toChannel(aRows[i][1]);
			
			// This local hides the field of the same name and holds one cell at a time.
			Object data=rowVal[i][2];
			
			// Rows without a frequency are skipped: no command is sent, the table is unchanged and
			// the bar does not advance.
			if (data!=null) {

				freqVal= MCONS.Object_toFreqL(data);
				
				// correction of eventuals fails on the frequency limits
				if(freqVal<RCONS.MIN_REC_FREQ){
					freqVal=RCONS.MIN_REC_FREQ;
				} else if(freqVal>RCONS.MAX_REC_FREQ){
					freqVal=RCONS.MAX_REC_FREQ;
				}
				
				// Columns hold 3 mode, 4 attenuator, 5 rf-amp, 6 comment and 7 selected flag.
				data=rowVal[i][3];
				if(data!=null)	{ 
					aux=MCONS.Object_toMode(data);
					if(aux>=0) mode=aux;
				}				
				data=rowVal[i][4];
				if(data!=null)	{
					aux= MCONS.Object_toATT(data);
					if(aux>=0) atten=aux;
				}
				data=rowVal[i][5];
				if(data!=null)	{ 
					aux= MCONS.Object_toRF_AMP(data);
					if(aux>=0) rfAmp=aux;
				}
				
				data=rowVal[i][6];
				if(data!=null)	comment= MCONS.Object_toComment(data);
								
				data=rowVal[i][7];
				if(data!=null)	{ 
					aux=MCONS.Object_toSel(data);
					if(aux>=0) gaVal=aux;
				}

				// paste command 
				rec.command_MX(bankNum, channelNum, freqVal, mode, 
						atten, rfAmp, comment, gaVal );

				Object[] newRow = MCONS.values_toObj(bankNum, channelNum,
						freqVal, mode, atten, rfAmp,
						comment, gaVal);
				// The channel number, not i, picks the row replaced in the bank's table.
				mb.data()[channelNum]=newRow;
				mp.repaint();
				
				prBar.setValue((int) (coef * (i)) );
			}
		}

		mp.repaint();
		prBar.setValue(99);
	}
}
