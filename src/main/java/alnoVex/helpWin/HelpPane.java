package alnoVex.helpWin;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.border.LineBorder;

/**
 * Panel used to show an explicative text
 */

public class HelpPane extends JEditorPane {

  private static final String newline = "\n";

  public HelpPane(String urlFileName) {

    // Border
    LineBorder lb = new LineBorder(Color.blue);
    this.setBorder(lb);

    // Load the HTML help file
    this.setContentType("text/html");
    // setPage takes a URL, so the file path gets the "file:" scheme; on failure the error is
    // printed and the pane is left without the page.
    urlFileName = "file:" + urlFileName;
    try {
      this.setPage(urlFileName);    
    }
    catch (Exception ex) {System.out.println("ERROR:" + ex);}
    this.setEditable(false);       
    
  }
}
