/*
 * Holds application-wide settings as static fields and saves or loads some of them as key=value
 * text. read_values reads a file line by line and skips blank lines and lines starting with '#'.
 * It splits each remaining line at its first '=' and copies recognized keys into the fields here
 * and into RCONS.MODEL and RCONS.V_DELAY. write_values writes those same values back under the
 * keys read_values accepts, so a saved file reloads the same settings. Both methods catch any
 * exception and print it to standard output rather than throwing.
 */
package alnoVex;

import java.io.File;
import java.io.PrintStream;
import java.util.Scanner;

import receiver.RCONS;

public class APPCONS {

    // Global application and firmware version constants
    public static final String NAME_APPLICATION="SR20cntrl receiver control software";
    /**
     * NAME_APPLICATION, VERSION and AUTHOR are printed in the header of the file written by
     * write_values and in the About dialog of DesktopRec.
     */
    public static final String VERSION="vers. 0.7d (june 2010)";
    public static final String AUTHOR="www.receiver-control.example";

    //
    // For debugging/testing purposes //
    // APPCONS.DEBUG==true  ==>  All communication will be shown on
    //                           standard output
    // APPCONS.DEBUG==false ==>  Normal mode
    //
    public static boolean DEBUG=false;    //NORMAL mode 
    
    //for test purposes....
    public static boolean DEMO=false;    //NORMAL mode
    
    /**
     * Read from the QSTART key; when true, FrameReceiver connects to the receiver right after the
     * desktop window is shown, instead of waiting for the start menu command.
     */
    public static boolean QSTART=false;

    //graphical components values...
     public static int SNDELAY=50;   //Timer delay (spectrum graph) in ms (normal span)
     public static int SWDELAY=100;   //Timer delay (spectrum graph) in ms (wide span)
  
     
     /**
      * If the file does not exist, nothing happens and every field keeps its current value. Lines
      * are applied in file order, so a key that appears twice keeps its last value. A bad number
      * makes Integer.parseInt throw; the outer catch prints it and stops reading, and values set
      * by earlier lines stay.
      */
     public static void read_values(String nf){
           
            File f = new File(nf);
		if(f.exists()){
		   try (Scanner scf = new Scanner(f)) {
		      String nameConst;
		      String line;
		      String value;
		      int pos;
			
			   while(scf.hasNextLine()){
				
				   line = scf.nextLine().trim();
				   // Only a '#' that is the first character after trimming marks a comment line.
				   if(line.length()>0 && line.charAt(0)!='#'){
				       
				      // The split is at the first '=', so the value may itself contain '=':
				      // "A=b=c" gives the name "A" and the value "b=c".
				      pos = line.indexOf('=');
				      if(pos!=-1){
					        nameConst = line.substring(0, pos).trim();
                                                value = line.substring(pos+1).trim();
                                                if(nameConst.equals("RMODEL")){
                                                    // Stored unchanged; FrameReceiver compares MODEL
                                                    // with RCONS.SR2000 to decide whether to force
                                                    // spectrum mode.
                                                    RCONS.MODEL=value.trim();
                                                   
                                                }else if(nameConst.equals("VDELAY")){
                                                    RCONS.V_DELAY=Integer.parseInt(value);
                                                    
                                                }else if(nameConst.equals("SNDELAY")){
                                                    SNDELAY=Integer.parseInt(value);
                                                    
						}else if(nameConst.equals("SWDELAY") || nameConst.equals("SWVDELAY")){
                                                    SWDELAY=Integer.parseInt(value);
                                                    
                                                }else if(nameConst.equals("DEMO")){
                                                    // Boolean.parseBoolean gives true only for "true" in
                                                    // any letter case; any other text gives false and
                                                    // never throws.
                                                    DEMO=(Boolean.parseBoolean(value));
						}else if(nameConst.equals("QSTART")){
                                                    QSTART=(Boolean.parseBoolean(value));
                                                }    
                                    }
                        }
                       
		   }
		   }catch(Exception e){System.out.println("EXCEPTION:"+e);}
                }                
	}

    /**
     * new PrintStream(File) creates the file or empties an existing one. If the file cannot be
     * opened, the exception is printed and nothing is written. DEBUG is not saved, so it always
     * starts with its default value.
     */
    public static void write_values(String nf){
         File f = new File(nf);
        
		try (PrintStream ps = new PrintStream(f)) {
				
                   
                        
                        
                        ps.println("######################################");
		        ps.println("# "+APPCONS.NAME_APPLICATION);
			ps.println("#        "+APPCONS.VERSION);
			ps.println("#           "+APPCONS.AUTHOR);
			ps.println("######################################");
			ps.println("#        - APPLICATION VALUES -");
			ps.println("######################################");
                        
                        ps.println("# Receiver model:");
                        ps.println("# One of AOR-SR2000A or AOR-SR2000");
                        // Each key written below matches a name tested in read_values, so the file
                        // round-trips.
                        ps.println("RMODEL="+RCONS.MODEL);
                        ps.println("#");
                        
                        ps.println("# Delay after VX command:");
                        ps.println("VDELAY="+RCONS.V_DELAY);
                        ps.println("#");
                        
                        ps.println("# Minimum refresh delay for spectrum window");
                        ps.println("# (NON wide mode span values)");
                        ps.println("SNDELAY="+SNDELAY);
                        ps.println("#");
			
                        ps.println("# Minimum refresh delay for spectrum window");
                        ps.println("# (wide mode span values)");
                        ps.println("SWDELAY="+SWDELAY);
                        ps.println("#");
                        
                        ps.println("# Demo mode:");
                        ps.println("DEMO="+DEMO);
                        ps.println("#");
                        
                        ps.println("# Quick start (direct receiver connection):");
                        ps.println("QSTART="+QSTART);
                        ps.println("#");
                        
                        ps.println("######################################");
                        ps.println("#           "+APPCONS.AUTHOR);
                        ps.println("######################################");

		}catch(Exception e){System.out.println("EXCEPTION:"+e);}
    }
    
}
