/*
 * Builds the desktop of internal windows in two phases. The constructor creates the configuration,
 * terminal and help windows, which work without a receiver. DesktopRec_go runs once the receiver
 * is connected; it creates the VFO, spectrum, memory, squelch and volume windows and starts the
 * spectrum thread. Menu commands reach actionPerformed as a letter plus a digit and are routed to
 * executeAction, which shows or hides windows. Each window takes its bounds and visibility from a
 * five-element GRAFCONS array, and allBounds writes the current values back into those arrays
 * before they are saved.
 */
package alnoVex;

import alnoVex.confWin.ConfigurationPanel;
import alnoVex.helpWin.HelpPanel;
import alnoVex.memWin.BankPanel;
import alnoVex.spectrumWin.SpectrumSplitOption;
import alnoVex.spectrumWin.TicTic;
import alnoVex.sqlWin.SqlPanel;
import alnoVex.sqlWin.VolPanel;
import alnoVex.toolsWin.TermPanel;
import alnoVex.vfoWin.VfoBar;
import alnoVex.vfoWin.VfoFreq;
import alnoVex.vfoWin.VfoSel;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import receiver.Receiver;

import meldaVia.EnumComm;

public class DesktopRec extends JDesktopPane implements ActionListener{
    
    /**
     * Frames and panels other than configuration, terminal and help stay null until DesktopRec_go
     * runs, which is why switch_off and allBounds test for null.
     */
    private JInternalFrame jCF, jfF,jfB,jfS, jsW, jmF, jVL, jSQ, jtP, jhP;
    private ConfigurationPanel cnf;
    private VfoFreq vfq;
    private VfoBar vfb;
    private VfoSel vfs;
    
    private SpectrumSplitOption sso;
    private BankPanel mtp;
    private VolPanel vlp;
    private SqlPanel sqp;
    private TermPanel trp;
    private HelpPanel hlp;
    private FrameReceiver fr;
    
    /**
     * Only needs the FrameReceiver for starting or closing from the menu and for reading the outer
     * window bounds in allBounds.
     */
    public DesktopRec(FrameReceiver fr){
        super();
        
        //MENU: CONFIGURATION
        this.fr=fr;
        //
        //BOUNDS:
        //
        setBounds(GRAFCONS.DESK_INI[0],  GRAFCONS.DESK_INI[1],  GRAFCONS.DESK_INI[2],  GRAFCONS.DESK_INI[3]);
        
        
        cnf= new ConfigurationPanel();
        // A window title joins a top-menu name and a submenu name from GRAFCONS, for example
        // MENUS[1] and SUB_CONF[0] separated by ": ".
        String menuName=GRAFCONS.MENUS[1]+": "+ GRAFCONS.SUB_CONF[0];
        // The Swing arguments are title, resizable, closable, maximizable and iconifiable; only
        // the spectrum window below is maximizable.
        jCF = new JInternalFrame(menuName, true, true, false, true);
        // HIDE_ON_CLOSE keeps the frame and its panel alive, so executeAction can show the same
        // window again after the user closes it.
        jCF.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
	// Each GRAFCONS window array is laid out as x, y, width, height and a visibility flag; the
	// window starts visible only when the flag equals 1.
	jCF.setBounds(GRAFCONS.CNF_INI[0],  GRAFCONS.CNF_INI[1],  GRAFCONS.CNF_INI[2],  GRAFCONS.CNF_INI[3]);//W,H
        jCF.setContentPane(cnf);
        jCF.setVisible(GRAFCONS.CNF_INI[4]==1);
        add(jCF);
        
        //MENU: TOOLS
        //
        trp= new TermPanel();
        menuName=GRAFCONS.MENUS[6]+": "+ GRAFCONS.SUB_TLS[0];
        jtP=new JInternalFrame(menuName, true, true, false, true);
        jtP.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jtP.setBounds(GRAFCONS.TRA_INI[0],  GRAFCONS.TRA_INI[1],  GRAFCONS.TRA_INI[2],  GRAFCONS.TRA_INI[3]);//W,H
        jtP.setContentPane(trp);
        jtP.setVisible(GRAFCONS.TRA_INI[4]==1);
        add(jtP);
        // From here on, GRAFCONS.out writes into the terminal window. FrameReceiver prints its
        // start-up messages through it after building this desktop.
        GRAFCONS.out=trp.get_termArea();
        
         //MENU: HELP
        //
        hlp= new HelpPanel();
        menuName=GRAFCONS.MENUS[7]+": "+ GRAFCONS.SUB_HLP[0];
        jhP=new JInternalFrame(menuName, true, true, false, true);
        jhP.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jhP.setBounds(GRAFCONS.HLP_INI[0],  GRAFCONS.HLP_INI[1],  GRAFCONS.HLP_INI[2],  GRAFCONS.HLP_INI[3]);//W,H
        jhP.setContentPane(hlp);
        jhP.setVisible(GRAFCONS.HLP_INI[4]==1);
        add(jhP);
        
          
    }
    
    //To be executed after "start" pressed (receiver already started...)
    public void DesktopRec_go(Receiver re){
        
        // Must run only after the receiver is connected, because every panel built here receives
        // it.
        re.get_vfoAct();
        
        //Panels creation
        vfq = new VfoFreq(re); 
        vfb = new VfoBar(re);
        // VfoSel receives the frequency and operation panels built on the lines above, so those
        // must exist first; SpectrumSplitOption and BankPanel likewise reuse vfq.
        vfs = new VfoSel(re,  vfq,  vfb);
        sso = new  SpectrumSplitOption (re, vfq);
        vlp = new VolPanel(re);
        sqp = new SqlPanel(re);
        
        //MENU: VFO
        
        //VFO: FREQUENCY
        String menuName=GRAFCONS.MENUS[2]+": "+GRAFCONS.SUB_VFO[0];
        jfF=new JInternalFrame(menuName, true, true, false, true);
        jfF.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jfF.setBounds(GRAFCONS.VFO_FRQ_INI[0],  GRAFCONS.VFO_FRQ_INI[1],  GRAFCONS.VFO_FRQ_INI[2],  GRAFCONS.VFO_FRQ_INI[3]);//W,H
        jfF.setContentPane(vfq);
        add(jfF);
	jfF.setVisible(GRAFCONS.VFO_FRQ_INI[4]==1);
        
        //
        //VFO: OPERATION
        menuName=GRAFCONS.MENUS[2]+": "+GRAFCONS.SUB_VFO[1];
	jfB=new JInternalFrame(menuName, true, true, false, true);
        jfB.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jfB.setBounds(GRAFCONS.VFO_OP_INI[0],  GRAFCONS.VFO_OP_INI[1],  GRAFCONS.VFO_OP_INI[2],  GRAFCONS.VFO_OP_INI[3]);//W,H
        jfB.setContentPane(vfb);
        add(jfB);
	jfB.setVisible(GRAFCONS.VFO_OP_INI[4]==1);
        
        //VFO: SELECTOR
	menuName=GRAFCONS.MENUS[2]+": "+GRAFCONS.SUB_VFO[2];
	jfS=new JInternalFrame(menuName, true, true, false, true);
        jfS.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jfS.setBounds(GRAFCONS.VFO_SEL_INI[0],  GRAFCONS.VFO_SEL_INI[1],  GRAFCONS.VFO_SEL_INI[2],  GRAFCONS.VFO_SEL_INI[3]);//W,H
        jfS.setContentPane(vfs);
        add(jfS);
	jfS.setVisible(GRAFCONS.VFO_SEL_INI[4]==1);
        
        //MENU: SPECTRUM
        menuName=GRAFCONS.MENUS[3]+": "+GRAFCONS.SUB_SPR[0]; 
        // The fourth argument is true here, so the spectrum window is the only maximizable one.
        jsW=new JInternalFrame(menuName, true, true, true, true);
        jsW.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
	jsW.setBounds(GRAFCONS.SPR_INI[0],  GRAFCONS.SPR_INI[1],  GRAFCONS.SPR_INI[2],  GRAFCONS.SPR_INI[3]);
        jsW.setContentPane(sso);
        add(jsW);
        jsW.setVisible(GRAFCONS.SPR_INI[4]==1);
        
        //Spectrum launcher... (thread)
        TicTic tic1 = new TicTic(sso, jsW, re);
        tic1.start();
      
        //MENU: MEMORY
        menuName=GRAFCONS.MENUS[4]+": "+GRAFCONS.SUB_MEM[0];
        jmF=new JInternalFrame(menuName, true, true, false, true);
        
        // BankPanel takes jmF in its constructor, which is why the memory frame is created before
        // its content panel.
        mtp = new BankPanel(re, jmF, vfq, vfb);
        jmF.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jmF.setBounds(GRAFCONS.MEM_INI[0], GRAFCONS.MEM_INI[1], GRAFCONS.MEM_INI[2], GRAFCONS.MEM_INI[3]);
        jmF.setContentPane(mtp);
        add(jmF);
        jmF.setVisible(GRAFCONS.MEM_INI[4]==1);
        
         //MENU: SQL/VOL
        //SQL
        menuName=GRAFCONS.MENUS[5]+": "+GRAFCONS.SUB_SQL[0];
        jSQ=new JInternalFrame(menuName, true, true, false, true);
        jSQ.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jSQ.setBounds(GRAFCONS.SQL_INI[0], GRAFCONS.SQL_INI[1], GRAFCONS.SQL_INI[2], GRAFCONS.SQL_INI[3]);
        jSQ.setContentPane(sqp);
        add(jSQ);
        jSQ.setVisible(GRAFCONS.SQL_INI[4]==1);
        
        //
        //VOL
        menuName=GRAFCONS.MENUS[5]+": "+GRAFCONS.SUB_SQL[1];
        jVL=new JInternalFrame(menuName, true, true, false, true);
        jVL.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        jVL.setBounds(GRAFCONS.VOL_INI[0], GRAFCONS.VOL_INI[1], GRAFCONS.VOL_INI[2], GRAFCONS.VOL_INI[3]);
        jVL.setContentPane(vlp);
        add(jVL);
        jVL.setVisible(GRAFCONS.VOL_INI[4]==1);
        
    }
    
    //
    //ACTION ON JINTERNALFRAMES
    //
    public void executeAction(char menuName, int option){
        // Each menu letter picks a group, and the option picks a window within it. A letter or
        // option with no matching case does nothing. Every toggle hides a window that is showing
        // and shows one that is not.
        if(menuName=='C'){
            switch (option){
                case 0: //configuration
                    if(jCF.isShowing()){
                        jCF.setVisible(false);
                    }else{
			jCF.setVisible(true);
                    }
                    break;
            }
        }else if(menuName=='V'){
            switch (option){
                case 0: //controls/freq
                    if(jfF.isShowing()){
                        jfF.setVisible(false);
                    }else{
			jfF.setVisible(true);
                    }
                    break;
                case 1: //controls/op
                    if(jfB.isShowing()){
                        jfB.setVisible(false);
                    }else{
			jfB.setVisible(true);
                    }
                    break;
                case 2: //controls/selector
                    if(jfS.isShowing()){
                        jfS.setVisible(false);
                    }else{
			jfS.setVisible(true);
                    }
                    break;
            }
        }else if(menuName=='S'){
            switch (option){
                case 0: //spectrum
                    if(jsW.isShowing()){
                        jsW.setVisible(false);
                    }else{
			jsW.setVisible(true);
                    }
                    break;
               
            }
        }else if(menuName=='M'){
            switch (option){
                case 0: //Memory
                    if(jmF.isShowing()){
                        jmF.setVisible(false);
                    }else{
			jmF.setVisible(true);
                    }
                    break;
            }
        }else if(menuName=='T'){
              switch (option){
                  case 0: //tools/term
                    if(jtP.isShowing()){
                        jtP.setVisible(false);
                    }else{
			jtP.setVisible(true);
                    }
                    break;
                  // The terminal is shown first so the list is visible. Ports are numbered from 1:
                  // with two ports, a "(2)" header line is followed by one line per port ending in
                  // " (1)" and " (2)".
                  case 1: //list serial & parallel ports on terminal
                    jtP.setVisible(true);
                    String[] pa=EnumComm.enumerateSerialParallelPorts();
                    GRAFCONS.out.println();
                    GRAFCONS.out.println("("+pa.length+") "+"SERIAL & PARALLEL PORTS:");
                    GRAFCONS.out.println("===========================");
                    for(int k=0;k<pa.length;k++){
                        GRAFCONS.out.println(pa[k]+" ("+(k+1)+")");
                    }
                    GRAFCONS.out.println("===========================");
                    break;
              }
        }else if(menuName=='Q'){
            switch (option){
                case 0: //SQL
                    if(jSQ.isShowing()){
                        jSQ.setVisible(false);
                    }else{
			jSQ.setVisible(true);
                    }
                    break;
                case 1: //VOL
                    if(jVL.isShowing()){
                        jVL.setVisible(false);
                    }else{
                        jVL.setVisible(true);
                    }
                    break;
            
            }
            
        }else if(menuName=='H'){
            switch (option){
                case 0: //Help
                    if(jhP.isShowing()){
                        jhP.setVisible(false);
                    }else{
			jhP.setVisible(true);
                    }
                    break;
                case 1: //About
                    // The About text is built from the APPCONS name, version and author constants,
                    // one per line.
                    String msg=" "+APPCONS.NAME_APPLICATION+"\n "+APPCONS.VERSION+"\n "+APPCONS.AUTHOR;
                    JOptionPane.showMessageDialog(null, msg, SC.About, JOptionPane.INFORMATION_MESSAGE);
                    break;
            }

        }
        
    }

    /**
     * All internal components will be switched off....
     */
    public void switch_off(){
        // Hides every internal window; windows not yet created are null and are skipped.
        switch_off(jCF);
        switch_off(jfF);
        switch_off(jfB);
        switch_off(jfS);
        switch_off(jsW);
        switch_off(jmF);
        switch_off(jVL);
        switch_off(jSQ);
        switch_off(jtP);
        switch_off(jhP);
        
        
    }

    /**
     * Only a frame that is currently showing is hidden; null or already hidden frames are left
     * alone.
     */
    private void switch_off(JInternalFrame jx){
        if(jx!=null){
            if(jx.isShowing()){
                jx.setVisible(false);
            }
        }
    }
     
    //Menu actions from MenuBarRec (JMenuItem): menu letter + option digit
    public void actionPerformed(ActionEvent e) {
	// The command must be at least two characters after trimming: the first is the menu letter and
	// the second is one digit. For example, "V1" gives menu 'V' and i = 1, which toggles the VFO
	// operation window. For 'A', digit 0 starts the receiver and any other digit asks to close. An
	// unlisted letter is ignored.
	String op=e.getActionCommand().trim();
        char menu=op.charAt(0);
        int i=op.charAt(1)-'0';
        switch(menu){
            case 'A':
                if(i==0){
                    fr.FrameReceiver_go();                 
                }else{
                    fr.appClosing();
                }
                break;
            case 'C':
            case 'H':
            case 'M':
            case 'Q':
            case 'S':
            case 'T':
            case 'V':
                executeAction(menu, i);
                break;
        }
        
    }

    
    /**
     * Stores all window bounds, then lets the spectrum panel store its own data; sso is null until
     * DesktopRec_go has run.
     */
    public void allData(){
        allBounds();
        if(sso!=null){
            sso.allData();
        }
       
    }
    
    /**
     * The desktop entry is taken from the outer JFrame through FrameReceiver, not from this pane,
     * so the saved size is the whole application window.
     */
    public void allBounds(){
        Rectangle r=fr.getBounds();
        GRAFCONS.DESK_INI[0]=(int) Math.round(r.getX());
        GRAFCONS.DESK_INI[1]=(int) Math.round(r.getY());
        GRAFCONS.DESK_INI[2]=(int) Math.round(r.getWidth());
        GRAFCONS.DESK_INI[3]=(int) Math.round(r.getHeight());
        GRAFCONS.DESK_INI[4]=1;//always must be visible to be able to be executed!
        if(jCF!=null){
            simpleBound(GRAFCONS.CNF_INI, jCF);
        }
        if(jfF!=null){
            simpleBound(GRAFCONS.VFO_FRQ_INI, jfF);
        }
        if(jfB!=null){
            simpleBound(GRAFCONS.VFO_OP_INI, jfB);
        }
        if(jfS!=null){
            simpleBound(GRAFCONS.VFO_SEL_INI, jfS);
        }
        if(jsW!=null){
            simpleBound(GRAFCONS.SPR_INI, jsW);
        }
        if(jmF!=null){
            simpleBound(GRAFCONS.MEM_INI, jmF);
        }
        if(jVL!=null){
            simpleBound(GRAFCONS.VOL_INI, jVL);
        }
        if(jSQ!=null){
            simpleBound(GRAFCONS.SQL_INI, jSQ);
        }
        if(jtP!=null){
            simpleBound(GRAFCONS.TRA_INI, jtP);
        }
        if(jhP!=null){
            simpleBound(GRAFCONS.HLP_INI, jhP);
        }
        
    }

    /**
     * Rounds the frame's bounds to integers, for example x 12.0 becomes 12. It sets the flag to 1
     * when the frame is showing and to 0 otherwise, so the window reopens in the same state.
     */
    private void simpleBound(int[] elem,  JInternalFrame jW){
        
        Rectangle r=jW.getBounds();
        elem[0]=(int) Math.round(r.getX());
        elem[1]=(int) Math.round(r.getY());
        elem[2]=(int) Math.round(r.getWidth());
        elem[3]=(int) Math.round(r.getHeight());
        if(jW.isShowing()){
            elem[4]=1;
        }else{
            elem[4]=0;
        }
    
    
    }
}
