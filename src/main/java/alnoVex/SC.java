/*
 * Holds the program's user-interface text as public static strings with English defaults, and lets
 * a plain text file replace them at run time. read_values reads that file as key = value lines,
 * where each key is the exact field name and each value is wrapped in one delimiter character at
 * each end. It assigns the unwrapped value to the matching field. The fields are shared global
 * state, so text read before loading is the default and text read after it is the replacement. If
 * the file does not exist, every field keeps its default.
 */
package alnoVex;

import java.io.File;
import java.util.Scanner;

/**
 * All members are static and the class has no instance state, so the labels live in one place for
 * the whole program.
 */
public class SC {
	 /**
	  * Fields are not final so that read_values can overwrite them. Each default is used until a
	  * matching key appears in the loaded file.
	  */
	 public static String Desktop_control = "Desktop control: ";
	 public static String receiver = " receiver.";
	 public static String APPLICATION_RUNNING = "APPLICATION RUNNING";
	 public static String RECEIVER_OK = "RECEIVER OK";
	 public static String RECEIVER_NOT_CONNECTED = "ERROR: RECEIVER_NOT_CONNECTED";
     public static String Close_window_and_exit = "Close window and exit application?";
     public static String Confirm = "Confirm";
     public static String Application = "Application";
     public static String Configuration = "Configuration";
     public static String VFO = "VFO";
     public static String FFT = "FFT";
     public static String Tools = "Tools";
     public static String Help = "Help";
     public static String Controls = "Controls";
     public static String Connect_A_GO = "Connect & GO";
     public static String STOP_A_close = "STOP & close";
     public static String Communications = "Communications";
     public static String Frequency = "Frequency";
     public static String Operations = "Operations";
     public static String Selection = "Selection";
     public static String Spectrum = "Spectrum";
     public static String Memory = "Memory";
     public static String Squelch = "Squelch";
     public static String Volume = "Volume";
     public static String Terminal_window = "Terminal window";
     public static String Ports_enumeration = "Ports enumeration";
     public static String Quick_Start = "Quick_Start";
     public static String About = "About";
     /**
      * Leading and trailing spaces in defaults such as " None" and " Fast " are part of the label.
      * A replacement from the file overwrites the whole string, so any padding has to sit inside
      * the delimiters, as in None = " Ninguno".
      */
     public static String None = " None";
     public static String Vert = " Vert";
     public static String Horz = " Horz";
     public static String Both = " Both";
     public static String Line = " Line";
     public static String Hist1 = "Hist1";
     public static String Hist2 = "Hist2";
     public static String Comb_1 = " Comb. 1";
     public static String Comb_2 = " Comb. 2";
     public static String Comb_3 = " Comb. 3";
     public static String Comb_4 = " Comb. 4";
     public static String Fast = " Fast ";
     public static String Medium = "Medium";
     public static String Slow = " Slow ";
     public static String OPERATIONS = "OPERATIONS";
     public static String FREQUENCY = "FREQUENCY";
     public static String CHANGE_TO_VFO = " CHANGE TO VFO ";
     public static String COMM_CONFIG = " COMM. CONFIG.";
     public static String Clear = "Clear";
     public static String Debug_mode= "Debug_mode";
     public static String Spectrum_saved_in = "Spectrum saved in file: ";
     public static String RBW = " RBW: ";
     public static String CALC = "CALC: ";
     public static String LdB = " LdB: ";
     public static String SPAN = "SPAN: ";
     public static String App_options = " App. options ";
     public static String Axes = " Axes: ";
     public static String Colors = "Colors: ";
     public static String Type = " Type: ";
     public static String Rfresh = "Rfresh: ";
     public static String Mouse = "Mouse:";
     public static String Banks = "Banks";
     public static String Bank = "Bank";
     public static String Num = "Num";
     public static String Mode = "Mode";
     public static String Att = "Att";
     public static String RfAmp = "RfAmp";
     public static String Description = "Description";
     /**
      * The file key is the field name, not the label text. The key "Selected" sets this field even
      * though its default reads "Sel".
      */
     public static String Selected = "Sel";
     /**
      * Likewise, this field is set by the key "Row", while its default label is "Channel".
      */
     public static String Row = "Channel";
     public static String To_vfo = "To vfo";
     public static String From_vfo = "From vfo";
     public static String Copy = "Copy";
     public static String Cut = "Cut";
     public static String Paste = "Paste";
     public static String Save_to_file_as_is = "Save to file (as is)";
     public static String Save_to_file_as_seen = "Save to file (as seen)";
     public static String Load_from_file_rep = "Load from file (replacing)";
     public static String Load_from_file_mix = "Load from file (mixing)";
     public static String Delete = "Delete";
     public static String L_MB = "Bk";
     public static String Progress = "Progress";
     public static String Memory_bank_delete = "Original channels will be deleted. Continue?";
     public static String Number_of_channels = "WARNING: The number of channels to be pasted should be less or equal than the new one";
     public static String ERROR_IN_RS232PORT = "ERROR IN RS232PORT";
     public static String SERIAL = "SERIAL";
     public static String PARALLEL = "PARALLEL";
     public static String MUTE = "MUTE";
     public static String Noise = "Noise";
     public static String Level = "Level";
     
     /**
      * read_values has no branch for this key, so a language file cannot change it.
      * Number_of_channels and ERROR_IN_RS232PORT are likewise left out and keep their defaults.
      */
     public static String LANG = "english";

	/**
	 * nf is a path to the label file. The method returns nothing and reports no result: fields
	 * named by recognised keys are reassigned, and every other field is left as it was.
	 */
	public static void read_values(String nf){
		File f = new File(nf);
		// A missing file is not an error. The method simply returns, and all labels stay at their
		// defaults.
		if (f.exists()) {
			// try-with-resources closes the Scanner on both normal and exceptional exit. The catch
			// clause below also takes any exception thrown while opening the file, so a read
			// failure only prints a message.
			try(Scanner scf = new Scanner(f)){
			while(scf.hasNextLine()){
			// Trimming first means indented comments and blank lines made only of spaces are
			// handled the same as unindented or empty ones.
			String line = scf.nextLine().trim();
			// Lines that are empty after trimming, or that start with '#', are skipped as
			// comments.
			if	(line.length()>0 && line.charAt(0) != '#'){		
				// Only the first '=' splits the line, so a value may itself contain '='. For Help
				// = "a=b" the key is "Help" and the raw value is "\"a=b\"". Lines with no '=' at
				// all are ignored.
				int pos = line.indexOf('=');
				if (pos != -1) {
				   // Spaces around the key and around the value are removed, so Help="Ayuda" and
				   // Help  =  "Ayuda" give the same result.
				   String nameConst = line.substring(0, pos).trim();
				   String value = line.substring(pos + 1).trim();
				   // A value shorter than two characters cannot hold a pair of delimiters, so the
				   // line is skipped and the field keeps its current text.
				   if(value.length()<2) continue;
				   // The first and last characters are dropped whatever they are. "\"Ayuda\""
				   // becomes "Ayuda", a bare pair "\"\"" becomes the empty string, and an unquoted
				   // Ayuda would become "yud". Spaces inside the delimiters survive, because the
				   // trim happened before this step.
				   value=value.substring(1,value.length()-1); 
				   // Keys are compared case-sensitively with equals, so "vfo" does not match VFO.
				   // Each match assigns its field and continues to the next line. If a key appears
				   // on several lines, the last line read wins.
				   if(nameConst.equals("Desktop_control")){ Desktop_control = value; continue;}
				   if(nameConst.equals("receiver")){ receiver = value; continue;}
				   if(nameConst.equals("APPLICATION_RUNNING")){ APPLICATION_RUNNING = value; continue;}
				   if(nameConst.equals("RECEIVER_OK")){ RECEIVER_OK = value; continue;}
				   if(nameConst.equals("RECEIVER_NOT_CONNECTED")){ RECEIVER_NOT_CONNECTED = value; continue;}
				   if(nameConst.equals("Close_window_and_exit")){ Close_window_and_exit = value; continue;}
				   if(nameConst.equals("Confirm")){ Confirm = value; continue;}
				   if(nameConst.equals("Application")){ Application = value; continue;}
				   if(nameConst.equals("Configuration")){ Configuration = value; continue;}
				   if(nameConst.equals("VFO")){ VFO = value; continue;}
				   if(nameConst.equals("FFT")){ FFT = value; continue;}
				   
				   if(nameConst.equals("Banks")){ Banks = value; continue;}
				   
				   
				   if(nameConst.equals("Controls")){ Controls = value; continue;}
				   if(nameConst.equals("Tools")){ Tools = value; continue;}
				   if(nameConst.equals("Help")){ Help = value; continue;}
				   if(nameConst.equals("Connect_A_GO")){ Connect_A_GO = value; continue;}
				   if(nameConst.equals("STOP_A_close")){ STOP_A_close = value; continue;}
				   if(nameConst.equals("Communications")){ Communications = value; continue;}
				   if(nameConst.equals("Frequency")){ Frequency = value; continue;}
				   if(nameConst.equals("Operations")){ Operations = value; continue;}
				   if(nameConst.equals("OPERATIONS")){ OPERATIONS = value; continue;}
				   
				   if(nameConst.equals("Selection")){ Selection = value; continue;}
				   if(nameConst.equals("Spectrum")){ Spectrum = value; continue;}
				   if(nameConst.equals("Memory")){ Memory = value; continue;}
				   if(nameConst.equals("Squelch")){ Squelch = value; continue;}
				   if(nameConst.equals("Volume")){ Volume = value; continue;}
				   if(nameConst.equals("Terminal_window")){ Terminal_window = value; continue;}
				   if(nameConst.equals("Ports_enumeration")){ Ports_enumeration = value; continue;}
				   if(nameConst.equals("Quick_Start")){ Quick_Start = value; continue;}
				   if(nameConst.equals("About")){ About = value; continue;}
				   if(nameConst.equals("None")){ None = value; continue;}
				   if(nameConst.equals("Vert")){ Vert = value; continue;}
				   if(nameConst.equals("Application")){ Application = value; continue;}
				   if(nameConst.equals("Horz")){ Horz = value; continue;}
				   if(nameConst.equals("Both")){ Both = value; continue;}
				   if(nameConst.equals("Line")){ Line = value; continue;}
				   if(nameConst.equals("Hist1")){ Hist1 = value; continue;}
				   if(nameConst.equals("Hist2")){ Hist2 = value; continue;}
				   if(nameConst.equals("Comb_1")){ Comb_1 = value; continue;}
				   if(nameConst.equals("Comb_2")){ Comb_2 = value; continue;}
				   if(nameConst.equals("Comb_3")){ Comb_3 = value; continue;}
				   if(nameConst.equals("Comb_4")){ Comb_4 = value; continue;}				   
				   if(nameConst.equals("Fast")){ Fast = value; continue;}
				   if(nameConst.equals("Medium")){ Medium = value; continue;}
				   if(nameConst.equals("Slow")){ Slow = value; continue;}
				   if(nameConst.equals("FREQUENCY")){ FREQUENCY = value; continue;}
				   if(nameConst.equals("CHANGE_TO_VFO")){ CHANGE_TO_VFO = value; continue;}
				   if(nameConst.equals("COMM_CONFIG")){ COMM_CONFIG = value; continue;}
				   if(nameConst.equals("Clear")){ Clear = value; continue;}
				   if(nameConst.equals("Debug_mode")){ Debug_mode = value; continue;}
				   if(nameConst.equals("Spectrum_saved_in")){ Spectrum_saved_in = value; continue;}
				   if(nameConst.equals("RBW")){ RBW = value; continue;}
				   if(nameConst.equals("CALC")){ CALC = value; continue;}
				   if(nameConst.equals("LdB")){ LdB = value; continue;}
				   if(nameConst.equals("SPAN")){ SPAN = value; continue;}
				   if(nameConst.equals("App_options")){ App_options = value; continue;}
				   if(nameConst.equals("Axes")){ Axes = value; continue;}
				   if(nameConst.equals("Colors")){ Colors = value; continue;}				   				   
				   if(nameConst.equals("Type")){ Type = value; continue;}
				   if(nameConst.equals("Rfresh")){ Rfresh = value; continue;}
				   if(nameConst.equals("Mouse")){ Mouse = value; continue;}				   				   
				   if(nameConst.equals("SERIAL")){ SERIAL = value; continue;}
				   if(nameConst.equals("PARALLEL")){ PARALLEL = value; continue;}
				   if(nameConst.equals("MUTE")){ MUTE = value; continue;}
				   if(nameConst.equals("Noise")){ Noise = value; continue;}
				   if(nameConst.equals("Level")){ Level = value; continue;}
				   
				   if(nameConst.equals("Banks")){ Banks = value; continue;}
				   if(nameConst.equals("Bank")){ Bank = value; continue;}
				   if(nameConst.equals("Num")){ Num = value; continue;}
				   if(nameConst.equals("Mode")){ Mode = value; continue;}
				   if(nameConst.equals("Att")){ Att = value; continue;}
				   if(nameConst.equals("RfAmp")){ RfAmp = value; continue;}
				   if(nameConst.equals("Description")){ Description = value; continue;}
				   if(nameConst.equals("Selected")){ Selected = value; continue;}
				   if(nameConst.equals("Row")){ Row = value; continue;}
				   if(nameConst.equals("To_vfo")){ To_vfo = value; continue;}
				   if(nameConst.equals("From_vfo")){ From_vfo = value; continue;}
				   if(nameConst.equals("Copy")){ Copy = value; continue;}
				   if(nameConst.equals("Cut")){ Cut = value; continue;}
				   if(nameConst.equals("Paste")){ Paste = value; continue;}
				   if(nameConst.equals("Save_to_file_as_is")){ Save_to_file_as_is = value; continue;}
				   if(nameConst.equals("Save_to_file_as_seen")){ Save_to_file_as_seen = value; continue;}
				   if(nameConst.equals("Load_from_file_rep")){ Load_from_file_rep = value; continue;}
				   if(nameConst.equals("Load_from_file_mix")){ Load_from_file_mix = value; continue;}
				   if(nameConst.equals("Delete")){ Delete = value; continue;}
				   if(nameConst.equals("L_MB")){ L_MB = value; continue;}	
				   if(nameConst.equals("Progress")){ Progress = value; continue;}	
				   // This is the last comparison, so it needs no continue. A key that matches none
				   // of the comparisons is silently ignored. If an exception stops the loop part
				   // way, the assignments already made stay in effect, and the rest keep their
				   // previous values.
				   if(nameConst.equals("Memory_bank_delete")){ Memory_bank_delete = value; }


				   }
			      }
			}	
		}catch(Exception e){System.out.println("EXCEPTION:"+e);}
	  }
	}	  
}
