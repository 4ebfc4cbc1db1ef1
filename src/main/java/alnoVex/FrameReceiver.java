package alnoVex;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import receiver.RCONS;
import receiver.Receiver;

import meldaVia.COMMCONS;

/**
 * Top-level window. It loads every configuration file, builds the desktop, starts the receiver on
 * request and saves settings on exit.
 */
public class FrameReceiver {
    DesktopRec dr;
    private Receiver re=null;
    private MenuBarRec jm;
    private ConfirmClose cc;
    private JFrame jf;
    
    public  FrameReceiver(){
         

        // FILECONS must be read first, because it sets the paths used by the next four reads.
        // APPCONS is read before the title uses RCONS.MODEL, and GRAFCONS before DesktopRec and
        // the JFrame take their bounds.
        FILECONS.read_values(FILECONS.FILE_FILENAME);
        APPCONS.read_values(FILECONS.APP_FILENAME);
        SC.read_values(FILECONS.LANG_FILENAME);
        COMMCONS.read_values(FILECONS.COMM_FILENAME);
        GRAFCONS.read_values(FILECONS.WIN_FILENAME);
        
       
        
        //DESKTOP CREATION
        dr = new DesktopRec(this);
        
      
        jf=new JFrame( SC.Desktop_control + RCONS.MODEL + SC.receiver ); //receiver control desktop
	jf.setBounds(GRAFCONS.DESK_INI[0],  GRAFCONS.DESK_INI[1],  GRAFCONS.DESK_INI[2],  GRAFCONS.DESK_INI[3]);
	jf.setContentPane(dr);
	//MENUS CREATION...
	jm = new MenuBarRec(dr);
	jf.setJMenuBar(jm);
        
        GRAFCONS.out.println(SC.APPLICATION_RUNNING);
        
        
        cc= new ConfirmClose( this );
       
 	jf.addWindowListener(cc);
     
        // The window only closes through ConfirmClose and appClosing. Choosing No or Cancel leaves
        // it open.
        jf.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        
        jf.setVisible(true);  //Show desktop
        if(APPCONS.QSTART){  //Quick start: connect the receiver directly
             FrameReceiver_go();
        }
         
    }
    
    //STARTING RECEIVER
    public void FrameReceiver_go(){
                 
        re=new Receiver();
       
        // For demo mode or the SR2000 model, the state is forced so that the connection steps
        // below always run.
        boolean demoOR2000 = APPCONS.DEMO || RCONS.MODEL.equals(RCONS.SR2000);
        if(demoOR2000){
            re.set_state(RCONS.SPECTRUM_MODE);
        }
        
         
        if(re.get_state()!=RCONS.NOT_CONNECTED){ 
            re.command_OMXX(RCONS.SPECTRUM_MODE);//Receiver not connected, connection required...
            
            re.command_VR();//VR firmware command... to ensure receiver connection
            // A null firmware version after the VR command counts as no connection.
            if(re.get_firmVersion()==null){
                re.set_state(RCONS.NOT_CONNECTED);
            } 
        
            // For demo mode or the SR2000 model, the state is forced back even when no firmware
            // version was read, so startup continues.
            if(demoOR2000){
                re.set_state(RCONS.SPECTRUM_MODE);
            }
        }else{
            GRAFCONS.out.println(SC.RECEIVER_NOT_CONNECTED);
        }
        
        if(re.get_state()!=RCONS.NOT_CONNECTED){
            //**First communication with transceiver//
            re.command_RX();    //read receiver data... (first communication with receiver) 
            //
            re.updateSprFreqs(); //all active VFO's spectrum frequencies
            //
            //--------------------------


            // Change frame and menu bar components
            //
            dr.DesktopRec_go(re);
            // Runs after DesktopRec_go, once the receiver frames exist.
            jm.second_phase();

            //
            GRAFCONS.out.println(SC.RECEIVER_OK);
            GRAFCONS.out.println("Firmware: "+re.get_firmVersion());

                     
        }else{
            GRAFCONS.out.println(SC.RECEIVER_NOT_CONNECTED);
        }
    
    }
    
    //
    // STOP RECEIVER
    // Called by appClosing
    //
    public void frameReceiver_stop(){
        // Settings are saved only if the receiver was started. Otherwise the application exits
        // without writing the window or application files. allData must run before the writes so
        // the current bounds are saved.
        if(re!=null){ //Extra security check...you never know :-)
            dr.allData();
            GRAFCONS.write_values(FILECONS.WIN_FILENAME);
            APPCONS.write_values(FILECONS.APP_FILENAME);
            dr.switch_off(); //Hide all internal windows
            re.command_EX(); //Controlled exit to receiver... 
            try{
                re.get_commChannel().close();  //Close used communication port :-)
            }catch(Exception e){ //Only for supersafety... :-)
                System.out.println(e);
            }
        }
       
        // Reached on every path, so confirming exit always ends the process.
        System.exit(0);
    }
    
    //
    // APPLICATION CLOSING
    // Activated by clicking (x) button or using menu->exit
    // closes by using YES/NO/CANCEL confirmation dialog
    //
    public void appClosing(){                                         
        // Only YES stops the application. NO, CANCEL or closing the dialog return without doing
        // anything.
        int r = JOptionPane.showConfirmDialog(null, SC.Close_window_and_exit, SC.Confirm,
        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (r==JOptionPane.YES_OPTION){
            frameReceiver_stop(); 
        }     
    }
    
    public ConfirmClose get_Confirm_Close(){
        return cc;
    }
   
    /**
     * Returns JFrame bounds (used in DesktopRec...)
     * @return Receiver control desktop bounds
     */
    public Rectangle getBounds(){
        return jf.getBounds();
    
    }
    
    //MAIN
    public static void main(String[] args){
        SwingUtilities.invokeLater(FrameReceiver::new); //Swing is built and shown on its own thread only
    }
    
}
