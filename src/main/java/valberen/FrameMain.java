package valberen;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Class for main window of the game. 
 * Contain only component that representation of GUI design.
 */
public class FrameMain extends JFrame {

    /**
     * Creates new form FrameMain.
     * 
     * @param pnlMain Reference to the panel that contains all GUI component of all action.
     */
    public FrameMain(PnlMain pnlMain) {
        // initComponents calls pack() before the panel exists. The panel is added afterwards in
        // this constructor.
        initComponents();

        // The icon is loaded from the classpath, not from the file system.
        setIconImage(new ImageIcon(getClass().getResource("/valberen/icon.png")).getImage());

        _pnlMain = pnlMain;
        getContentPane().add(pnlMain, BorderLayout.CENTER);
    }

       /**
         * This method is called from within the constructor to
         * initialize the form.
         */
        private void initComponents() {
            // Closing the window does nothing by itself. The windowClosing listener routes it
            // through the panel's finish, the same path the Escape key uses.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("Valberen"); // NOI18N
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });
            addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    formKeyPressed(evt);
                }
            });

            pack();
        }

        private void formWindowClosing(java.awt.event.WindowEvent evt) {
            _pnlMain.finish();
        }

        private void formKeyPressed(java.awt.event.KeyEvent evt) {
            // Only Escape is handled here. Other keys are ignored.
            if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
                _pnlMain.finish();
        }

        private final PnlMain _pnlMain;

}
