/*
 * Holds the GUI's shared static settings: the menu and submenu labels with their counts, the
 * option lists for axes, graph types, colour sets and refresh rates, and the default frame and
 * graph values. read_values replaces the default values from a text file of name=value lines, and
 * write_values saves them back in the same format, so a saved file can be loaded again. All fields
 * are public, static and mutable, so whatever loads a file changes the values that every later
 * reader sees.
 */
package alnoVex;

import alnoVex.toolsWin.TermArea;

import java.awt.Color;
import java.io.File;
import java.io.PrintStream;
import java.util.Scanner;

/** 
 * <p>Title: SR20cntrl </p>
 * <p>Description: GRAphics CONstans container to alnoVex gui</p>
 * <pre>
 * @see SC
 * </pre>
 */

public class GRAFCONS {
    //############
    public static final boolean OFF = false;
    public static final boolean ON = true;
    
    /**
     * MenuBarRec reads MENUS[0] to MENUS[7] by position and builds one menu from each, so the
     * order of this array decides which submenu items go under which heading.
     */
    public static String[] MENUS = {
        SC.Application, // - - - - - - - - -> 0
        SC.Configuration, // - - - - - - - -> 1
        SC.VFO, // - - - - - - - - - - - - -> 2
        SC.FFT, // - - - - - - - - - - - - -> 3
        SC.Memory, // - - - - - - - - - - - -> 4
        SC.Controls, // - - - - - - - - - - -> 5
        SC.Tools, // - - - - - - - - - - - - -> 6
        SC.Help // - - - - - - - - - - - - - -> 7
    };
    /**
     * Set once from MENUS.length when the class loads; assigning a new array to MENUS later does
     * not update it.
     */
    public static int NUM_MENUS = MENUS.length;
    //############
    public static String[] SUB_APP = {SC.Connect_A_GO, SC.STOP_A_close};
    /**
     * Each NUM_SUB_ count sets the size of the matching item array in MenuBarRec, and item i gets
     * the menu's letter plus i as its action command.
     */
    public static int NUM_SUB_APP = SUB_APP.length;
    //############
    public static String[] SUB_CONF = {SC.Communications};
    public static int NUM_SUB_CONF = SUB_CONF.length;
    //############
    public static String[] SUB_VFO = {SC.Frequency, SC.Operations, SC.Selection};
    public static int NUM_SUB_VFO = SUB_VFO.length;
    //############
    public static String[] SUB_SPR = {SC.Spectrum};
    public static int NUM_SUB_SPR = SUB_SPR.length;
    //############
    public static String[] SUB_MEM = {SC.Banks};
    public static int NUM_SUB_MEM = SUB_MEM.length;
    //############
    public static String[] SUB_SQL = {SC.Squelch, SC.Volume};
    public static int NUM_SUB_SQL = SUB_SQL.length;
    //############
    public static String[] SUB_TLS = {SC.Terminal_window, SC.Ports_enumeration};
    public static int NUM_SUB_TLS = SUB_TLS.length;
    //############
    public static String[] SUB_HLP = {SC.Quick_Start, SC.About};
    public static int NUM_SUB_HLP = SUB_HLP.length;
    //############
    public static String[] NOM_AXES = {SC.None, SC.Vert, SC.Horz, SC.Both};
    /**
     * These are indexes into NOM_AXES, so the default AXES_INI of 3 selects the entry at BOTH.
     */
    public static int NONE = 0, VERT = 1, HORZ = 2, BOTH = 3;

    public static String [] NOM_TYPE = {SC.Line, SC.Hist1, SC.Hist2};
    public static int NUM_VERT_AXES = 10;
    public static int NUM_HORZ_AXES = 5;
    //############
    public static String [] NOM_COLORS = {SC.Comb_1, SC.Comb_2, SC.Comb_3, SC.Comb_4};
    /**
     * Each row is one colour set, chosen by the same index as NOM_COLORS and by COLOR_COMB_INI,
     * and each row holds four colours.
     */
    public static final Color[][] COLOR_COMB = {{Color.white, Color.blue, Color.black,  Color.black},
	                                        {Color.white, Color.blue, Color.black,  Color.red},
	                                        {Color.black, Color.green, Color.white, Color.orange},
	                                        {Color.darkGray, Color.red, Color.white, Color.cyan}};
    //############
    public static String [] NOM_RFRESH = {SC.Fast, SC.Medium, SC.Slow};
    //############
    
    public static TermArea out;

    /**
     * Each frame entry has exactly five ints, and read_values replaces one of these arrays only
     * from a line with exactly five comma-separated numbers.
     */
    public static int[] DESK_INI = {2,1,961,613,1};
    public static int[] CNF_INI = {790,12,162,368,0};
    public static int[] VFO_FRQ_INI = {5,2,300,137,1};
    public static int[] VFO_OP_INI = {5,140,300,149,1};
    public static int[] VFO_SEL_INI = {5,290,300,147,1};
    public static int[] SPR_INI = {309,4,630,429,0};
    public static int[] MEM_INI = {5,290,300,147,1};
    public static int[] VOL_INI = {361,367,281,90,0};
    public static int[] SQL_INI = {361,459,281,90,0};
    public static int[] TRA_INI = {1,365,358,185,1};
    public static int[] HLP_INI = {361,229,577,326,0};
    public static int SPR_DIV_INI = 277;
    public static int AXES_INI = 3;
    public static int GRAPH_TYPE_INI = 0;
    public static int COLOR_COMB_INI = 0;

    /**
     * Neither read_values nor write_values handles RFRESH_VAL or INI_BANK_LOAD, so they always
     * start from these values.
     */
    public static int RFRESH_VAL = 0;

    public static int INI_BANK_LOAD = 0;

    //############
    
    public static void read_values(String nf) {
	// If the file does not exist the method returns without doing anything, and every default
	// stays as it is.
	File f = new File(nf);
	if(f.exists())
	{
	    try (Scanner scf = new Scanner(f)) {
		while (scf.hasNextLine()) {
		    String line = scf.nextLine().trim();
		    // The line is trimmed first, so blank lines and lines starting with '#' are skipped
		    // even when they are indented.
		    if (line.length() > 0) {
			if (line.charAt(0) != '#') {
			    // Lines without '=' are ignored, and the text is split at the first '=', so the
			    // value keeps any later '=' characters.
			    int pos = line.indexOf('=');
			    if (pos != -1) {
				String nameConst = line.substring(0, pos).trim();
				String value = line.substring(pos + 1).trim();
				String[] valuesStr = value.split(",");
				// A value with five parts is taken as a frame array; for example
				// "SPR_INI=309,4,630,429,0" replaces the whole SPR_INI array. Any other count goes
				// to the scalar branch, where the whole value is parsed. An array name with three
				// values therefore matches no scalar name and is ignored.
				if(valuesStr.length == 5)
				{
				    int[] valuesInt = new int[valuesStr.length];
				    for (int i = 0; i < valuesStr.length; i++) {
					// A non-numeric part throws here, so control jumps to the catch, and the rest
					// of the file is not read; values assigned from earlier lines stay in place.
					valuesInt[i] = Integer.parseInt(valuesStr[i].trim());
				    }
				    // Unknown names are ignored, and if a name appears more than once, its last
				    // valid line wins.
				    if(nameConst.equals("DESK_INI")) {DESK_INI = valuesInt;}
				    else if(nameConst.equals("CNF_INI")) {CNF_INI = valuesInt;}
				    else if(nameConst.equals("VFO_FRQ_INI")) {VFO_FRQ_INI = valuesInt;}
				    else if(nameConst.equals("VFO_OP_INI")) {VFO_OP_INI = valuesInt;}
				    else if(nameConst.equals("VFO_SEL_INI")) {VFO_SEL_INI = valuesInt;}
				    else if(nameConst.equals("SPR_INI")) {SPR_INI = valuesInt;}
				    else if(nameConst.equals("MEM_INI")) {MEM_INI = valuesInt;}
				    else if(nameConst.equals("VOL_INI")) {VOL_INI = valuesInt;}
				    else if(nameConst.equals("SQL_INI")) {SQL_INI = valuesInt;}
				    else if(nameConst.equals("TRA_INI")) {TRA_INI = valuesInt;}
				    else if(nameConst.equals("HLP_INI")) {HLP_INI = valuesInt;}
				}
				else
				{
				    // A scalar name with several comma-separated values, such as "AXES_INI=1,2",
				    // fails in parseInt and ends the read the same way as a bad number.
				    if(nameConst.equals("SPR_DIV_INI")) {SPR_DIV_INI = Integer.parseInt(value);}
				    else if(nameConst.equals("AXES_INI")) {AXES_INI = Integer.parseInt(value);}
				    else if(nameConst.equals("GRAPH_TYPE_INI")) {GRAPH_TYPE_INI = Integer.parseInt(value);}
				    else if(nameConst.equals("COLOR_COMB_INI")) {COLOR_COMB_INI = Integer.parseInt(value);}
				}
			    }
			}
		    }
		}
	    } catch (Exception e) {
		System.out.println("EXCEPTION:" + e);
	    }
	}
    }

    /**
     * The PrintStream creates the file or truncates an existing one, and the output uses only the
     * name=value and '#' forms that read_values accepts.
     */
    public static void write_values(String nf) {
	File f = new File(nf);
	try (PrintStream ps = new PrintStream(f)) {
	    ps.println("######################################");
	    ps.println("# SR20cntrl receiver control software");
	    ps.println("#        vers. 0.7d (june 2010)");
	    ps.println("#           www.radio-software.example");
	    ps.println("######################################");
	    ps.println("#        - WINDOWS & GRAPHS VALUES -");
	    ps.println("######################################");
	    ps.println("# Frames positions:");
	    // write_line writes each frame array with its values joined by commas, which matches the
	    // five-part branch of read_values.
	    write_line(ps, "DESK_INI", DESK_INI);
	    write_line(ps, "CNF_INI", CNF_INI);
	    write_line(ps, "VFO_FRQ_INI", VFO_FRQ_INI);
	    write_line(ps, "VFO_OP_INI", VFO_OP_INI);
	    write_line(ps, "VFO_SEL_INI", VFO_SEL_INI);
	    write_line(ps, "SPR_INI", SPR_INI);
	    write_line(ps, "MEM_INI", MEM_INI);
	    write_line(ps, "VOL_INI", VOL_INI);
	    write_line(ps, "SQL_INI", SQL_INI);
	    write_line(ps, "TRA_INI", TRA_INI);
	    write_line(ps, "HLP_INI", HLP_INI);
	    ps.println("# Divider position:");
	    // Scalars are written with no commas, so on reading they go through the scalar branch.
	    ps.println("SPR_DIV_INI="+SPR_DIV_INI);
	    ps.println("# Graph characteristics:");
	    ps.println("AXES_INI="+AXES_INI);
	    ps.println("GRAPH_TYPE_INI="+GRAPH_TYPE_INI);
	    ps.println("COLOR_COMB_INI="+COLOR_COMB_INI);
	    ps.println("######################################");
	    ps.println("#           www.radio-software.example");
	    ps.println("######################################");
	}catch(Exception e)
	{
	    // If the path cannot be written, the exception is only printed, and an existing file may
	    // already have been truncated.
	    System.out.println("EXCEPTION:" + e);
	}
    }

    /**
     * Prints name=, then every value except the last followed by a comma, then the last value and
     * a newline; for example {5,2,300,137,1} gives "VFO_FRQ_INI=5,2,300,137,1". val must not be
     * empty, because val[val.length-1] would be out of range.
     */
    private static void write_line(PrintStream ps, String name, int[] val)
    {
	ps.print(name+"=");
	for(int i = 0; i < val.length-1; i++)
	{
	    ps.print(val[i]+",");
	}
	ps.println(val[val.length-1]);
    }
    
} // end CLASS
