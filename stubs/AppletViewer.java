/*
 * Stand-in for a browser's applet host, which Java 17 no longer has: not part of the game.
 * It puts valberen.AppletMain into a frame, calls init() and start(), and on closing
 * the frame stop() and destroy(), then ends the program.
 * Run against the built jar: java -cp target/valberen.jar stubs/AppletViewer.java
 */

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import valberen.AppletMain;

/**
 * Stand-in applet host.
 */
public class AppletViewer {

    /**
     * Shows the applet in a frame.
     * 
     * @param args Command line parameters (not used).
     */
    public static void main(String[] args){
        // No AppletStub is set, unlike a browser host, so there are no parameters.
        final AppletMain applet = new AppletMain();
        JFrame frame = new JFrame("Valberen"); // NOI18N
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.getContentPane().add(applet);
        applet.init();
        applet.start();
        frame.pack();
        frame.setVisible(true);
    }

}
