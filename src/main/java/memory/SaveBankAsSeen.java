package memory;

import alnoVex.FILECONS;
import alnoVex.GRAFCONS;
import alnoVex.memWin.BankPanel;
import alnoVex.memWin.MemPanel;

import java.io.File;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;

/**
 * This class stores in a window file
 * the values of all the channels in a memory bank
 */

/*
 * The channel numbers are renumbered anew for the empty 
 * channels mustn't be written and the frequencies must be brought down
 * to the upper rows
 */

public class SaveBankAsSeen extends Thread{
	/** we have already arrived at the end */
	private boolean alrChd=false;
	
	/** the row values */
	private Object[][] data  = new Object[MCONS.NUM_ROW][MCONS.NUM_COL];
	
	/** progress bar */
	private JProgressBar prBar;
	
	/** bank panel */
	private BankPanel bP;
	
	/** the memory panel */
	private MemPanel mP;
	
	/**
	 * Constructor.
	 * @param data -- the row values
	 * @param prBar -- progress bar
	 * @param bP -- bank panel
	 * @param mP -- memory panel
	 */
	public SaveBankAsSeen(Object[][] data, JProgressBar prBar, 
			BankPanel bP, MemPanel mP){
			
		this.data  = data;

		this.prBar=prBar;
		this.bP=bP;
		this.mP= mP;
	}
	
	
	/**
	 * Starts the  memory-bank saving
	 */
	public void saveToFileAsSeen(){
		start();
	}
	
	
	/**
	 * main call
	 */
	public void run(){
		JFileChooser fc= new JFileChooser(FILECONS.MEM_DIRNAME);
		fc.setDialogType(JFileChooser.SAVE_DIALOG);
		int rVal=fc.showSaveDialog(bP);
		if(rVal==JFileChooser.APPROVE_OPTION){
			File fout=fc.getSelectedFile();
			try(PrintStream pout= new PrintStream(fout)){
				
				// we write the initial information
				for (int l=0; l<MCONS.MEM_BANK_AT_TOP.length ; l++)
					pout.println(MCONS.MEM_BANK_AT_TOP[l]);

				
				
			
				
				prBar.setValue(0);
				
				// k counts written rows and becomes the new channel number, so the file holds
				// channels 0, 1, 2 and so on with no gaps.
				int k=0;
				
				for( int i=0; i< data.length; i++){

					// Rows are taken in the order the panel shows them. A null means no row at
					// that position.
					Object[] realData=mP.getViewedRow(i);				
					// we avoid the empty rows and the nowhere-defined frequencies
					if(realData !=null && realData[2]!=null){
						
						realData= new RowObject(realData).clone(); // the table keeps its own numbers
						// For example, k=7 gives "07" and k=23 gives "23". This form holds for k
						// from 0 to 99.
						realData[1]= ""+(char)(k/10+'0')+(char)(k%10+'0'); // two-digit channel number
						RowObject aRO= new RowObject(realData);
						String sal=aRO.toString();
						pout.println(sal);	
						k++;
						// The bar follows the number of rows written.
						prBar.setValue(k);					
					}
				}

				
				// we write the last information	
				for (int l=0; l<MCONS.MEM_BANK_AT_BOTTOM.length ; l++)
					pout.println(MCONS.MEM_BANK_AT_BOTTOM[l]);
				
				prBar.setValue(99);					
				pout.close();				
				
			} catch (Exception exc){
				GRAFCONS.out.printgln(exc);					
			}
			}
		
	}
}
