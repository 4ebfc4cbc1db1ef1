package memory;

import alnoVex.FILECONS;
import alnoVex.GRAFCONS;
import alnoVex.memWin.BankPanel;

import java.io.File;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;

/**
 * This class stores in a window file
 * the values of all the channels in a memory bank
 */

/*
 * The content is saved as it is in the memory values of data, 
 * that is, the number of the channel is written as
 * read in the field "data[i][1]" by eliminating also  
 * non deliberately empty channels where  only the
 * number is defined and nothing else
 */

public class SaveBankAsIs extends Thread{
	/** we have already arrived at the end */
	private boolean alrChd=false;
	
	/** the row values */
	private Object[][] data  = new Object[MCONS.NUM_ROW][MCONS.NUM_COL];
	
	/** progress bar */
	private JProgressBar prBar;
	
	/** bank panel */
	private BankPanel bP;
	
	
	/**
	 * Constructor.
	 * @param data -- the row values
	 * @param prBar -- progress bar
	 * @param bP -- bank panel
	 */
	public SaveBankAsIs(Object[][] data, JProgressBar prBar, 
			BankPanel bP){
			
		// The caller's array is written as is. Nothing here modifies it.
		this.data  = data;

		this.prBar=prBar;
		this.bP=bP;
		
	}
	
	
	/**
	 * Starts the  memory-bank saving
	 */
	public void saveToFileAsIs(){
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
				for( int i=0; i< data.length; i++){

					// Rows without a frequency are left out, but the others keep their channel
					// numbers. The file may therefore have gaps, and LoadBankRep restores each row
					// to the same channel.
					if(data[i][2]!=null){
						RowObject aRO= new RowObject(data[i]);
						String sal=aRO.toString();
						pout.println(sal);	
					}
					// The bar follows the row index, skipped rows included.
					prBar.setValue(i);					
				}

				// we write the last information	
				for (int l=0; l<MCONS.MEM_BANK_AT_BOTTOM.length ; l++)
					pout.println(MCONS.MEM_BANK_AT_BOTTOM[l]);
				
				pout.close();				
				
			} catch (Exception exc){
				GRAFCONS.out.printgln(exc);					
			}
			}
		
	}
}
