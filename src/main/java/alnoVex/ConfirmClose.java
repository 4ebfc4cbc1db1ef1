/*
 * Listens for window-close requests and passes each one to FrameReceiver.appClosing, which asks
 * the user to confirm before exiting.
 */
package alnoVex;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ConfirmClose extends WindowAdapter implements WindowListener{
    private FrameReceiver fr;
    
    public ConfirmClose(FrameReceiver fr){
        this.fr=fr;
    }

    public void windowClosing(WindowEvent e) {
        fr.appClosing();
    }
    
}
