package alnoVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import receiver.Receiver;

/** Test bench: the receiver stand-in, the program started as main starts it, and its widgets. */
public class Bench {
    public static final String PORT = System.getProperty("gnu.io.rxtx.SerialPorts");
    /**
     * A StringBuffer, because the reader thread appends to it while test threads read it.
     */
    public static final StringBuffer STAND_IN_LOG = new StringBuffer();
    /**
     * Folder of the latest start; tests look here for saved bank files and images.
     */
    public static File dir;
    private static Process standIn;

    /** Starts stubs/sr2000a.sh on PORT and waits until the stand-in says it is ready. */
    public static void startStandIn() throws Exception {
        // Both output streams are merged so that one reader drains them and the child never stalls
        // on a full pipe.
        standIn = new ProcessBuilder("stubs/sr2000a.sh", PORT).redirectErrorStream(true).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(standIn.getInputStream()));
        // readLine blocks with no timeout, and the first line must be exactly this banner.
        assertEquals("SR2000A stand-in ready", r.readLine());
        // Every later line goes to STAND_IN_LOG, which also keeps the pipe drained; the loop ends
        // when the process is destroyed.
        Thread t = new Thread(() -> {
            try {
                for (String l; (l = r.readLine()) != null; ) STAND_IN_LOG.append(l).append('\n');
            } catch (Exception e) { }
        });
        // A daemon thread, so that it never keeps the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
        // The port path may appear only after the banner, so this waits for it for up to 60 s.
        waitFor(() -> new File(PORT).exists());
    }

    public static void stopStandIn() {
        // standIn is null when startStandIn never ran; destroy does not wait for the process to
        // end.
        if (standIn != null) standIn.destroy();
    }

    /** Settings files in a fresh folder (APPCONS.ini holding appLines, COMMCONS.ini naming PORT), then the program built on the EDT as main builds it. */
    public static FrameReceiver start(String appLines) throws Exception {
        // A fresh folder for each start, so that no settings, banks or images carry over from an
        // earlier start.
        dir = Files.createTempDirectory("sr20").toFile();
        FILECONS.APP_FILENAME = dir + "/APPCONS.ini";
        FILECONS.WIN_FILENAME = dir + "/WINCONS.ini";
        FILECONS.COMM_FILENAME = dir + "/COMMCONS.ini";
        FILECONS.IMG_DIRNAME = dir.getPath();
        FILECONS.MEM_DIRNAME = dir.getPath();
        // WINCONS.ini is not written, so the program starts without window settings; ReceiverTest
        // relies on its absence.
        Files.writeString(new File(FILECONS.APP_FILENAME).toPath(), appLines);
        Files.writeString(new File(FILECONS.COMM_FILENAME).toPath(), "NAMEPORT = " + PORT + "\n");
        // A one-element array carries the frame out of the lambda; invokeAndWait returns only
        // after the constructor has finished on the EDT.
        FrameReceiver[] fr = new FrameReceiver[1];
        SwingUtilities.invokeAndWait(() -> fr[0] = new FrameReceiver());
        return fr[0];
    }

    /** Connect & GO from the menu bar. */
    public static Receiver connect(FrameReceiver fr) throws Exception {
        // doClick runs on the calling thread, not on the EDT.
        menu(fr, "A0").doClick();
        return receiver(fr);
    }

    public static Receiver receiver(FrameReceiver fr) throws Exception {
        // The field is private and stays null until a connection is made.
        Field f = FrameReceiver.class.getDeclaredField("re");
        f.setAccessible(true);
        return (Receiver) f.get(fr);
    }

    /** Closes the serial port and the window, so that the next test can start anew. */
    public static void stop(FrameReceiver fr) throws Exception {
        Receiver re = receiver(fr);
        // Closing the channel frees the port for the next start of the program.
        if (re != null && re.get_state() != -1) re.get_commChannel().close();
        SwingUtilities.getWindowAncestor(fr.dr).dispose();
    }

    public static String terminal() {
        // This is the whole terminal text since the last Clear, shared by every test of the class.
        return GRAFCONS.out.getText();
    }

    /** The menu item (of the main window or of an internal frame) with this action command. */
    public static AbstractButton menu(FrameReceiver fr, String command) {
        // Menu-bar items are searched first, so they win over an internal-frame button with the
        // same command.
        JFrame jf = (JFrame) SwingUtilities.getWindowAncestor(fr.dr);
        List<AbstractButton> items = all(jf.getJMenuBar(), AbstractButton.class);
        items.addAll(all(fr.dr, AbstractButton.class));
        for (AbstractButton b : items) {
            if (command.equals(b.getActionCommand())) return b;
        }
        throw new AssertionError("no menu item " + command);
    }

    public static JInternalFrame frameOf(Component c) {
        return (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, c);
    }

    public static <T> T find(Container c, Class<T> type) {
        List<T> l = all(c, type);
        assertTrue("no " + type.getSimpleName(), l.size() > 0);
        return l.get(0);
    }

    /**
     * Depth-first, in component order; tests pick by index, so this order matters.
     */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> l = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) l.add(type.cast(k));
            if (k instanceof Container) l.addAll(all((Container) k, type));
        }
        // A JMenu keeps its items in its popup, not among its components, so they are added here,
        // one level deep.
        if (c instanceof javax.swing.JMenu) {
            for (Component k : ((javax.swing.JMenu) c).getMenuComponents()) {
                if (type.isInstance(k)) l.add(type.cast(k));
            }
        }
        return l;
    }

    /** Waits for a modal dialog of the program and returns it. */
    public static JDialog dialog() throws Exception {
        JDialog[] d = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) d[0] = (JDialog) w;
            }
            return d[0] != null;
        });
        // a JOptionPane takes no answer until its dialog's shown event, which resets its value, has come
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> { });
        return d[0];
    }

    public static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            if (text.equals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    /** Presses the button with this text in the dialog. */
    public static void answer(JDialog d, String text) throws Exception {
        // Runs on the EDT and returns after the click has been handled.
        SwingUtilities.invokeAndWait(button(d, text)::doClick);
    }

    /** Answers the program's file dialog with this file. */
    public static void choose(File f) throws Exception {
        javax.swing.JFileChooser fc = find(dialog(), javax.swing.JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(f);
            fc.approveSelection();
        });
    }

    public static void waitFor(BooleanSupplier ok) throws Exception {
        // Polls at most 600 times, 100 ms apart (about 60 s); the final check lets a late true
        // still pass.
        for (int i = 0; i < 600 && !ok.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue("timed out", ok.getAsBoolean());
    }
}
