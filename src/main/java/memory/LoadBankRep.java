package memory;

import alnoVex.FILECONS;
import alnoVex.GRAFCONS;
import alnoVex.memWin.BankPanel;
import alnoVex.memWin.MemPanel;

import java.io.File;
import java.util.Scanner;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;

import receiver.RCONS;
import receiver.Receiver;

/**
 * This class write in the receiver the values saved 
 * on a  previously save on a file in the fs.
 */

public class LoadBankRep extends Thread {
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

	/** bank panel */
	private BankPanel bP;
	
	/** progress bar */
	private JProgressBar prBar;
	
	/** communication channel */
	private Receiver rec;
	
	/**
	 * Constructor.
	 * @param mB -- bank number
	 * @param rec -- communication channel
	 * @param mp -- graphical channel 
	 * @param prBar -- progress bar
	 * @param bP -- bankPanel
	 */
	public LoadBankRep(int mB, Receiver rec, MemPanel mp,
			JProgressBar prBar, BankPanel bP){
		this.numBank=mB;
		this.rec= rec;
		this.mp= mp;
		// This is the same array as the bank's table, so the clearing and writing below show in
		// the panel.
		data=mp.get_memBank().data();
		this.prBar=prBar;
		this.bP=bP;
	}
	
	
	/**
	 * Starts the load
	 */
	public void loadFromFileRep(){
		start();
	}

	/**
	 * main method
	 */
	public void run(){
		JFileChooser fc= new JFileChooser(FILECONS.MEM_DIRNAME);
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		int rVal=fc.showOpenDialog(bP);
		if(rVal==JFileChooser.APPROVE_OPTION){
			File fin=fc.getSelectedFile();
			try(Scanner sin= new Scanner(fin)){
				prBar.setValue(0);
				
				//MB -- (delete all existing memories)
				rec.command_MB(numBank);

				//we wait
				try{

					// An interrupt only shortens the pause before the first write.
					Thread.sleep(RCONS.MB_DELAY);
				} catch(Exception e){}		

				//we delete the table
				for (int i=0; i<data.length; i++)
					for (int j=0; j<data[i].length; j++)
						if (j>=2) data[i][j]=null;
		
				// now we copy the file
				while(sin.hasNextLine()){

					// The first token of a line is either a '#' comment marker or the channel
					// number.
					String tck=sin.next().trim();
					
					if(tck.charAt(0)=='#'){ // the line is a commentary line , we advance to the next one
						sin.nextLine();
						continue;
					}
					
					// Unlike the mix load, the file's own channel number picks the row. It must be
					// below NUM_ROW, and a repeated number overwrites the earlier entry.
					int n=Integer.parseInt(tck);
					long freq=sin.nextLong();
					int mode= sin.nextInt();
					int att=sin.nextInt();
					int rfAmp=sin.nextInt();
					int sel=sin.nextInt();
					String comment=sin.nextLine().trim();
					
					
					rec.command_MX(numBank, n, freq, mode,att,rfAmp, comment, sel );
					Object[] auxRow = MCONS.values_toObj(numBank, n,freq,mode, att, 
							rfAmp, comment, sel);
					data[n]= auxRow; 
					mp.repaint();					
					// The bar follows the channel number, not the count of lines read.
					prBar.setValue(n);

				}			
				mp.repaint();					
				prBar.setValue(99);
				sin.close();

			} catch (Exception exc){
				GRAFCONS.out.printgln(exc);					
			}

		}

	}

}
