/*
 * Builds the card game inside an applet: it creates the shared board model, the main panel, a
 * human player and a computer rival (each with its own hand and eye), then gives them to a game
 * thread and starts it. The panel receives its references only after the game exists. Any setup
 * failure is printed and ends the process with status -1.
 */
package valberen;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JApplet;

import valberen.sets.ListOfSets;

/**
 * Applet Pexesa.
 */
public class AppletMain extends JApplet{

    /**
     * Creates a new instance of the applet.
     */
    public AppletMain() {
    }

    /**
     * Initializes the applet.
     */
    @Override
    public void init(){
        try{

            Cards cards = new Cards();
            MatrixShape matrixShape = new MatrixShape(cards.getCards().length);
            Matrix matrix = new Matrix(cards, matrixShape);
            // The shape and the matrix refer to each other, so the matrix must be attached before
            // any card is shown.
            matrixShape.setMatrix(matrix);
            RivalSet rivalSet = new RivalSet();
            ListOfSets listOfSets = new ListOfSets();

            _pnlMain = new PnlMain(null, rivalSet, listOfSets);

            Hand hand1 = new Hand(matrixShape, _pnlMain);
            Human human = new Human(new Eye(matrixShape), hand1, 0);
            human.init();

            Hand hand2 = new Hand(matrixShape, _pnlMain);
            Rival rival = new Rival(new Eye(matrixShape), hand2, 1);
            rival.init(rivalSet.getSelectedRivalParams());

            List<Player> players = new LinkedList<Player>();
            players.add(human);
            players.add(rival);

            _game = new Game(_pnlMain, matrixShape, players, matrix);
            
            _pnlMain.setReferences(matrix, matrixShape, _game, rival);
            getContentPane().add(_pnlMain, BorderLayout.CENTER);

            // Passing true skips waiting for a previous game to stop.
            _game.newGame(true);
            _game.start();
                        
        }
        catch(Throwable ex){
        	ex.printStackTrace();
        	System.exit(-1);
        }
        
    }
    
    /**
     * Destructs all running parameter of the applet.
     */
    @Override
    public void destroy(){
    	if(_pnlMain != null){
    		_pnlMain.finish();
    	}
    }

    private PnlMain _pnlMain = null;
	private Game _game;

}
