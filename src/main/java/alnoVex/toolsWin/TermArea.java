/*
 * Read-only text area used as a console that appends text and keeps the newest output in view; the
 * debug variants write only while the shared APPCONS.DEBUG flag is true.
 */
package alnoVex.toolsWin;

import alnoVex.APPCONS;

import java.awt.Font;

import javax.swing.JTextArea;

public class TermArea extends JTextArea {
    private static final String newline = "\n";

	// CONSTRUCTORS
    public TermArea() {
        setEditable(false);
    }   

    public TermArea(Font font) {
        this();
        this.setFont(font);
    }

    public void print(Object o) {
    	String s=o.toString();
        append(s);
        // Moving the caret to the document length makes the enclosing scroll pane follow the
        // appended text.
        setCaretPosition(getDocument().getLength());
    }

    public void println(Object o) {
    	String s=o.toString();
        append(s + newline);
        setCaretPosition(getDocument().getLength());
    }

    public void println() {
        append(newline);
        setCaretPosition(getDocument().getLength());
    }

    public void printg(Object o){
    	if (APPCONS.DEBUG) 
    		print(o);
    }    	
    public void printgln(Object o){
    	if (APPCONS.DEBUG) 
    		println(o);
    }
}
