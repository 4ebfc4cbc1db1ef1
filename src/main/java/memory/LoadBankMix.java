package memory;

import alnoVex.FILECONS;
import alnoVex.GRAFCONS;
import alnoVex.memWin.BankPanel;
import alnoVex.memWin.MemPanel;

import java.io.File;
import java.util.Scanner;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;

import receiver.Receiver;

/**
 *  Load bank from file (except the empty channels)
 */

public class LoadBankMix extends Thread{
	private boolean alrChd=false;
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
	 * returns the data value 
	 */
	public Object[][] data(){
		return data;
	}

	/**
	 * Constructor
	 * @param mB -- bank number
	 * @param rec -- communication channel
	 * @param mp -- graphical channel 
	 * @param prBar -- progress bar memory
	 * @param bp -- bank panel
	 */
	public LoadBankMix(int mB, Receiver rec, MemPanel mp, JProgressBar prBar, BankPanel bp){
		
		this.numBank=mB;
		this.rec= rec;
		this.mp= mp;
		// Rows are written straight into the bank's own table, so the panel shows them on repaint.
		data=mp.get_memBank().data();
		this.prBar=prBar;
		bP= bp;
	}
	
	
	/**
	 * Starts the load
	 */
	public void loadFromFileMix(){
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

				int p=0;

				// Stops at end of file or once every channel has been passed. Any remaining lines
				// are ignored.
				while(sin.hasNextLine() && p<MCONS.NUM_ROW ){
					
					// occupied channels are skipped
					if(data[p][2]!=null) {p++;continue;}
					
					// Entries go into free channels in file order. The channel number read below
					// does not decide placement.
					String tck=sin.next().trim();
					
					// Lines starting with '#' are skipped whole and do not use up a channel.
					if(tck.charAt(0)=='#'){
						sin.nextLine();
						continue;
					}
					
					int n=Integer.parseInt(tck);
					long freq=sin.nextLong();
					int mode= sin.nextInt();
					int att=sin.nextInt();
					int rfAmp=sin.nextInt();
					int sel=sin.nextInt();
					String comment=sin.nextLine().trim();
					
					
					// Receiver and table get the same values, both at channel p.
					rec.command_MX(numBank, p, freq, mode, 
							att, rfAmp, comment, sel);
					
					data[p]=MCONS.values_toObj(numBank, p, freq, mode, 
							att, rfAmp, comment, sel);
					
					mp.repaint();					
					prBar.setValue(p);
					p++;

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
