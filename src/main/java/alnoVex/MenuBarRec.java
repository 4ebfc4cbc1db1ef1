/*
 * Builds the receiver's menu bar from the label arrays in GRAFCONS: one menu for each MENUS entry,
 * filled with the items from its SUB_ array. Every item sends its clicks to the same DesktopRec
 * listener, with an action command made of a letter for its menu and the item's index. The VFO,
 * spectrum, memory and controls items start disabled. second_phase enables them and disables the
 * first Application item.
 */
package alnoVex;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/** 
 * <p>Title: SR20cntrl </p>
 * <p>Description: Menubar to DesktopRec</p>
 */

public class MenuBarRec extends JMenuBar
{
    //------------------------------------------------------------------------
    private DesktopRec dr;

    /**
     * These hold the menus built from MENUS[0] to MENUS[7], in the same order.
     */
    private JMenu appM, cnf, win, spr, mem, sql, tls, hlp;

    /**
     * Each item array matches one GRAFCONS SUB_ array by position.
     */
    private JMenuItem[]
	appMi    // Connect + go / STOP & close
	;

    private JMenuItem[]
	cnfi    // Communications
	;

    private JMenuItem[]
	jmi    // Frecuency / Operation / Selection
	;

    private JMenuItem[]
	jwi    // Spectrum
	;

    private JMenuItem[]
	memi    // Memory banks
	;
    
    private JMenuItem[]
	sqli    // Squelch & Volume
	;
    private JMenuItem[]
	tlsi     // Terminal window / Ports enumeration
	;
    private JMenuItem[]
	hlpi     // Quick start / About
	;

    //------------------------------------------------------------------------
    public MenuBarRec(DesktopRec d)
    {

	// dr must be set before the loops below, because every item registers it as its listener;
	// get_desktopRec also reads it later.
	dr = d;

	//----------------------------------------------------------------
	appM = new JMenu(GRAFCONS.MENUS[0]);
	// The mnemonic is the first character of the label, so an empty label would throw here.
	appM.setMnemonic(GRAFCONS.MENUS[0].charAt(0));
	add(appM);
	appMi = new JMenuItem[GRAFCONS.NUM_SUB_APP];
	for(int i = 0; i < appMi.length; i++)
	{
	    appMi[i] = new JMenuItem(GRAFCONS.SUB_APP[i]);
	    appMi[i].setMnemonic(GRAFCONS.SUB_APP[i].charAt(0));  
	    // The listener tells items apart by this command: for example, the second Application item
	    // sends "A1".
	    appMi[i].setActionCommand("A"+i);
	    appMi[i].addActionListener(dr);
	    // Application, Configuration, Tools and Help items are enabled from the start, so they
	    // work before second_phase is called.
	    appMi[i].setEnabled(true);
	    appM.add(appMi[i]);
	}
	//----------------------------------------------------------------
	cnf = new JMenu(GRAFCONS.MENUS[1]);
	cnf.setMnemonic(GRAFCONS.MENUS[1].charAt(0));
	add(cnf);
	cnfi = new JMenuItem[GRAFCONS.NUM_SUB_CONF];
	for(int i = 0; i < cnfi.length; i++)
	{
	    cnfi[i] = new JMenuItem(GRAFCONS.SUB_CONF[i]);
	    cnfi[i].setMnemonic(GRAFCONS.SUB_CONF[i].charAt(0));  
	    cnfi[i].setActionCommand("C"+i);
	    cnfi[i].addActionListener(dr);
	    cnfi[i].setEnabled(true);
	    cnf.add(cnfi[i]);
	}
	//----------------------------------------------------------------
	win = new JMenu(GRAFCONS.MENUS[2]);
	win.setMnemonic(GRAFCONS.MENUS[2].charAt(0));
	add(win);
	jmi = new JMenuItem[GRAFCONS.NUM_SUB_VFO];
	for(int i = 0; i < jmi.length; i++)
	{
	    jmi[i] = new JMenuItem(GRAFCONS.SUB_VFO[i]);
	    jmi[i].setMnemonic(GRAFCONS.SUB_VFO[i].charAt(0));  
	    // The VFO items send "V0" to "V2" and stay disabled until second_phase.
	    jmi[i].setActionCommand("V"+i);
	    jmi[i].addActionListener(dr);
	    jmi[i].setEnabled(false);
	    win.add(jmi[i]);
	}
	//----------------------------------------------------------------
	spr = new JMenu(GRAFCONS.MENUS[3]);
	spr.setMnemonic(GRAFCONS.MENUS[3].charAt(0));
	add(spr);
	jwi = new JMenuItem[GRAFCONS.NUM_SUB_SPR];
	for(int i = 0; i < jwi.length; i++)
	{
	    jwi[i] = new JMenuItem(GRAFCONS.SUB_SPR[i]);
	    jwi[i].setMnemonic(GRAFCONS.SUB_SPR[i].charAt(0));  
	    jwi[i].setActionCommand("S"+i);
	    jwi[i].addActionListener(dr);
	    jwi[i].setEnabled(false);
	    spr.add(jwi[i]);
	}
	//----------------------------------------------------------------
	mem = new JMenu(GRAFCONS.MENUS[4]);
	mem.setMnemonic(GRAFCONS.MENUS[4].charAt(0));
	add(mem);
	memi = new JMenuItem[GRAFCONS.NUM_SUB_MEM];
	for(int i = 0; i < memi.length; i++)
	{
	    memi[i] = new JMenuItem(GRAFCONS.SUB_MEM[i]);
	    memi[i].setMnemonic(GRAFCONS.SUB_MEM[i].charAt(0));  
	    memi[i].setActionCommand("M"+i);
	    memi[i].addActionListener(dr);
	    memi[i].setEnabled(false);
	    mem.add(memi[i]);
	}
	//----------------------------------------------------------------
	sql = new JMenu(GRAFCONS.MENUS[5]);
	sql.setMnemonic(GRAFCONS.MENUS[5].charAt(0));
	add(sql);
	sqli = new JMenuItem[GRAFCONS.NUM_SUB_SQL];
	for(int i = 0; i < sqli.length; i++)
	{
	    sqli[i] = new JMenuItem(GRAFCONS.SUB_SQL[i]);
	    sqli[i].setMnemonic(GRAFCONS.SUB_SQL[i].charAt(0));  
	    // The controls menu uses the letter "Q", so "Q0" and "Q1" come from the squelch and volume
	    // items.
	    sqli[i].setActionCommand("Q"+i);
	    sqli[i].addActionListener(dr);
	    sqli[i].setEnabled(false);
	    sql.add(sqli[i]);
	}
	//----------------------------------------------------------------
	tls = new JMenu(GRAFCONS.MENUS[6]);
	tls.setMnemonic(GRAFCONS.MENUS[6].charAt(0));
	add(tls);
	tlsi = new JMenuItem[GRAFCONS.NUM_SUB_TLS];
	for(int i = 0; i < tlsi.length; i++)
	{
	    tlsi[i] = new JMenuItem(GRAFCONS.SUB_TLS[i]);
	    tlsi[i].setMnemonic(GRAFCONS.SUB_TLS[i].charAt(0));   
	    tlsi[i].setActionCommand("T"+i);
	    tlsi[i].addActionListener(dr);
	    tlsi[i].setEnabled(true);
	    tls.add(tlsi[i]);
	}
	//----------------------------------------------------------------
	hlp = new JMenu(GRAFCONS.MENUS[7]);
	hlp.setMnemonic(GRAFCONS.MENUS[7].charAt(0));
	add(hlp);
	hlpi = new JMenuItem[GRAFCONS.NUM_SUB_HLP];
	for(int i = 0; i < hlpi.length; i++)
	{
	    hlpi[i] = new JMenuItem(GRAFCONS.SUB_HLP[i]);
	    hlpi[i].setMnemonic(GRAFCONS.SUB_HLP[i].charAt(0));  
	    hlpi[i].setActionCommand("H"+i);
	    hlpi[i].addActionListener(dr);
	    hlpi[i].setEnabled(true);
	    hlp.add(hlpi[i]);
	}

    } // end CONSTRUCTOR

    //------------------------------------------------------------------------
    static DesktopRec get_desktopRec(MenuBarRec bar)
    {
	// This package-level static accessor lets MenuBarRecClosure reach the private dr without a
	// public getter.
	return bar.dr;
    }
	
	//------------------------------------------------------------------------
    public void second_phase()
    {
	  // Disabling appMi[0] prevents a second connect, while the Stop item stays enabled.
	  // Configuration, Tools and Help are not changed, and calling this method again has no
	  // further effect.
	  appMi[0].setEnabled(false);
	  for(int i = 0; i < jmi.length; i++) {jmi[i].setEnabled(true);}
	  for(int i = 0; i < jwi.length; i++) {jwi[i].setEnabled(true);}
	  for(int i = 0; i < memi.length; i++) {memi[i].setEnabled(true);}
	  for(int i = 0; i < sqli.length; i++) {sqli[i].setEnabled(true);}
    }
     //------------------------------------------------------------------------
} // END CLASS
