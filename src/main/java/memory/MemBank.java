package memory;

import alnoVex.memWin.MemPanel;

import javax.swing.JProgressBar;

import receiver.Receiver;

/**
 * Thread to load the banks of memory
 *
 */

public class MemBank extends Thread{
	/** number of modulations */
	private static final int NUM_MOD = 4;

	/** we have already arrived at the end */
	private boolean alrChd=false;
	
	
	/** the row values */
	private Object[][] data  = new Object[MCONS.NUM_ROW][MCONS.NUM_COL];
	
	/** bank number */
	private int numBank=0;
	
	/** graphical channel */
	private MemPanel mp;
	
	/** progress bar */
	private JProgressBar prBar;
	
	/** communication channel */
	private Receiver rec;
	
	/**
	 * get the data values
	 */
	public Object[][] data(){
		return data;
	}
	

	/** Constructor
	 * @param mB -- bank-number
	 * @param rec -- communication channel
	 * @param mp -- graphical channel 
	 * @param prBar -- progress bar memory
	 */
	public MemBank(int mB, Receiver rec, MemPanel mp, JProgressBar prBar){
			
		this.rec= rec;

		numBank=mB;
		this.mp= mp;
		this.prBar=prBar;
		
		// the table is set to null
		for (int i=0; i<data.length; i++)
			for (int j=0; j<data[i].length; j++)
				data[i][j]=null;
				
	}
	
	
	/**
	 * Starts the load
	 */
	public void loadFromReceiver(){
		// A Thread can be started only once, so a finished bank is never started again.
		if(!alrChd) {
			start();
		} else {
			alrChd=true;
		}
	}
	
	/**
	 * main method
	 */
	public void run(){
		if(!alrChd){
			
			for(int i=0; i< data.length; i++){
				
				// One receiver query per channel, and its result replaces the whole row.
				data[i]= rec.command_MA(numBank, i);
				// The table is repainted every fourth channel, plus once at the end.
				if(i%4==0)
					mp.repaint();					
				prBar.setValue(i);
				
			}
			
		}
		
		mp.repaint();					
		prBar.setValue(99);		
		alrChd=true;
		
	}
}
