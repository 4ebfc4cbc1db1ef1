/*
 * Holds the serial-link settings as label and value tables plus mutable current values, and loads
 * or saves those values as "NAME = value" lines in a text file. CommChannel copies the current
 * values and DELAYS into its fields when it is constructed, so read_values must run before that
 * for file values to take effect. write_values emits the same keys read_values recognises, so a
 * saved file reads back to the same values.
 */
package meldaVia;

import java.io.File;
import java.io.PrintStream;
import java.util.Scanner;

public class COMMCONS {
    /**
     * Each S_ array labels the codes in the I_ array below it by index, so S_STOPBITS[2] "1.5"
     * pairs with code 3.
     */
    public static final String[] S_BITRATES =  {"115200"," 57600"," 38400"," 19200","  9600"};
    public static final int[] I_BITRATES = {115200,57600,38400,19200,9600};

    public static final String[] S_DATABITS = {" 5"," 6"," 7"," 8"};
    public static final int[] I_DATABITS = {5,6,7,8};

    public static final String[] S_STOPBITS = {" 1"," 2","1.5"};
    public static final int[] I_STOPBITS = {1,2,3};

    public static final String[] S_PARITY  = {"None","Odd","Even","Mark","Space"};
    public static final int[] I_PARITY  = {0,1,2,3,4};

    public static final String[] S_FLOWCNTRL = {"None","RTS IN","RTS OUT","XON IN","XON OUT"};
    /**
     * Flow codes are zero or single-bit flags; FLOWCNTRL holds one of them and CommChannel passes
     * it to setFlowControlMode.
     */
    public static final int[] I_FLOWCNTRL = {0,1,2,4,8};

    //port list shown when no serial port is found
    public static final String[] NO_PORTS = {"NO_PORTS"};

    //default values
    public static String NAMEPORT =  "COM3";
    public static int BITRATE = 115200;
    public static int DATABITS = 8;
    public static int STOPBITS = 1;
    public static int PARITY = 0;
    public static int FLOWCNTRL = 0;

    /**
     * Milliseconds read by CommChannel: [0] is the port-open timeout, [1] the wait before the
     * first read of a reply and [2] the wait between further reads.
     */
    public static int[] DELAYS = {2000,100,50,400};

    public static void read_values(String nf){
        File f = new File(nf);
        // A missing file leaves every value unchanged.
        if (f.exists()){
            try (Scanner scf = new Scanner(f)) {
            while (scf.hasNextLine()){
                String line = scf.nextLine().trim();
                if (line.length()>0 && line.charAt(0)!='#'){
                    int pos = line.indexOf('=');
                    // Splits at the first '=', so "NAMEPORT = COM4" gives key "NAMEPORT" and value
                    // "COM4"; lines without '=' and unknown keys are ignored, and a repeated key
                    // keeps its last value.
                    if (pos!=-1){
                        String nameConst = line.substring(0, pos).trim();
                        // A non-numeric value for a numeric key makes parseInt throw, which stops
                        // reading at that line; values already set stay.
                        String value = line.substring(pos+1).trim();
                        if (nameConst.equals("NAMEPORT")) NAMEPORT = value;
                        else
                        if (nameConst.equals("BITRATE")) BITRATE = Integer.parseInt(value);
                        else
                        if (nameConst.equals("DATABITS")) DATABITS = Integer.parseInt(value);
                        else
                        if (nameConst.equals("STOPBITS")) STOPBITS = Integer.parseInt(value);
                        else
                        if (nameConst.equals("PARITY")) PARITY = Integer.parseInt(value);
                        else
                        if (nameConst.equals("FLOWCNTRL")) FLOWCNTRL = Integer.parseInt(value);
                    }
                }
            }
            }
            catch(Exception e){System.out.println("EXCEPTION:"+e);}
        }
    }

    public static void write_values(String nf){
        File f=new File(nf);
        // Opening the PrintStream replaces any existing file content, and a failure is only
        // printed; DELAYS are not saved.
        try (PrintStream ps = new PrintStream(f)) {
            ps.println("######################################");
            ps.println("# SR20cntrl receiver control software");
            ps.println("#        vers. 0.6 (jan 2009)");
            ps.println("#           www.radio-control.example");
            ps.println("######################################");
            ps.println("# INITIAL SERIAL COMMUNICATION VALUES.");
            ps.println("######################################");
            ps.println("NAMEPORT = "+NAMEPORT);
            ps.println("BITRATE = "+BITRATE);
            ps.println("DATABITS = "+DATABITS);
            ps.println("STOPBITS = "+STOPBITS);
            ps.println("PARITY = "+PARITY);
            ps.println("FLOWCNTRL = "+FLOWCNTRL);
            ps.println("######################################");
            ps.println("#          www.radio-control.example          #");
            ps.println("######################################");
        }
        catch(Exception e)
        {
            System.out.println("EXCEPTION:"+e);
        }
    }
}
