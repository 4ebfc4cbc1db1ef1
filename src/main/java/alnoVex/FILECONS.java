/*
 * Holds the paths of the configuration files and the image and memory-bank directories as static
 * fields with built-in defaults. read_values can replace these from a key=value file whose keys
 * match the field names and whose values are wrapped in one character at each end. FrameReceiver
 * reads FILE_FILENAME first, so the other paths are set before any other configuration file is
 * loaded.
 */
package alnoVex;

import java.io.File;
import java.util.Scanner;

public class FILECONS {

    //** Application configuration files
    //** (writing is automatic)
    public static String WIN_FILENAME="./conf/WINCONS.ini";   //Windows configuration file
    public static String APP_FILENAME="./conf/APPCONS.ini";   //Application configuration file
    //** Language configuration files
    public static String LANG_FILENAME="./conf/lng_english.ini";   //Language (english by default)

    //** Communication configuration values
    public static String COMM_FILENAME="./conf/COMMCONS.ini";

    //** Help file
    public static String HELP_FILENAME="./conf/Help.html";

    
    //** Images directory
    public static String IMG_DIRNAME="./images";
    //** Memory banks saving directory
    public static String MEM_DIRNAME="./memBanks";

    /**
     * No key in read_values changes this path, so the location of the file that lists the other
     * paths is fixed.
     */
    public static String FILE_FILENAME="./conf/FILECONS.ini"; //don't change... :-)

    /****************
     * read_values
     ****************/
    /**
     * Reads FILE configuration values from given configuration file
     * @param nf configuration file name
     */
    public static void read_values(String nf){

          
            // A missing file leaves every default in place. Any exception while reading is printed
            // and stops the loop; assignments made by earlier lines stay.
            File f = new File(nf);
		if(f.exists()){
		   try (Scanner scf = new Scanner(f)) {
		      String nameConst;
		      String line;
		      String value;
		      int pos;

			   while(scf.hasNextLine()){

				   line = scf.nextLine().trim();
				   if(line.length()>0 && line.charAt(0)!='#'){

				      pos = line.indexOf('=');
				      if(pos!=-1){
					        nameConst = line.substring(0, pos).trim();
                                                value = line.substring(pos+1).trim();
                                                // A value shorter than two characters is skipped and
                                                // the field keeps its previous path; this also keeps
                                                // the substring below in range.
                                                if(value.length()<2) continue;
                                                //remove quotes...
                                                value=value.substring(1, value.length()-1);
                                                if(nameConst.equals("WIN_FILENAME")){
                                                   FILECONS.WIN_FILENAME=value;

                                                }else if(nameConst.equals("APP_FILENAME")){
                                                    FILECONS.APP_FILENAME=value;

                                                }else if(nameConst.equals("LANG_FILENAME")){
                                                    FILECONS.LANG_FILENAME=value;

                                                }else if(nameConst.equals("COMM_FILENAME")){
                                                    FILECONS.COMM_FILENAME=value;
                                                    
                                                }else if(nameConst.equals("HELP_FILENAME")){
                                                    FILECONS.HELP_FILENAME=value;
                                                    
                                                }else if(nameConst.equals("IMG_DIRNAME")){
                                                    FILECONS.IMG_DIRNAME=value;

                                                }else if(nameConst.equals("MEM_DIRNAME")){
                                                    FILECONS.MEM_DIRNAME=value;


                                                }
                                    }
                        }

		   }
		   }catch(Exception e){System.out.println("EXCEPTION:"+e);}
                }
    }



}
