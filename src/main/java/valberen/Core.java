/*
 * Desktop entry point: sets the Slovak language through GuiUtils, builds a window around the main
 * panel, and wires the same board, players and game thread as the applet, then starts play. Any
 * setup failure is printed, shown in a dialog and ends the process with status -1. finish ends it
 * with status 0.
 */
package valberen;

import java.awt.Dimension;
import java.awt.Point;
import java.util.LinkedList;
import java.util.List;

import valberen.sets.ListOfSets;

import utils.GuiUtils;

/**
 * Divides various program modules and plays various roll.
 */
public class Core{

    /**
     * Creates a new instance of the game Valberen.
     * 
     * @param args Command line parameters.
     */
    public Core(String[] args) {

        GuiUtils.setLanguage(GuiUtils.Languages.SLOVAK);
        
        try{

            Cards cards = new Cards();
            MatrixShape matrixShape = new MatrixShape(cards.getCards().length);
            Matrix matrix = new Matrix(cards, matrixShape);
            matrixShape.setMatrix(matrix);
            RivalSet rivalSet = new RivalSet();
            ListOfSets listOfSets = new ListOfSets();

            _pnlMain = new PnlMain(this, rivalSet, listOfSets);
            _frame = new FrameMain(_pnlMain);

            // setBounds places a 640 by 480 window in the center. The following pack then resizes
            // it to the preferred size, keeping the location.
            final Point p = GuiUtils.centerWindow(new Dimension(640, 480));
            _frame.setBounds(p.x, p.y, 640, 480);
            _frame.pack();
            _frame.setVisible(true);

            Hand hand1 = new Hand(matrixShape, _pnlMain);
            Human human = new Human(new Eye(matrixShape), hand1, 0);
            human.init();

            Hand hand2 = new Hand(matrixShape, _pnlMain);
            // Index 1 marks the rival's score slot. init takes the level currently selected in
            // RivalSet, which is index 5 at construction.
            Rival rival = new Rival(new Eye(matrixShape), hand2, 1);
            rival.init(rivalSet.getSelectedRivalParams());

            List<Player> players = new LinkedList<Player>();
            players.add(human);
            players.add(rival);

            _game = new Game(_pnlMain, matrixShape, players, matrix);
            
            _pnlMain.setReferences(matrix, matrixShape, _game, rival);

            // true skips waiting for an old game. newGame resets the panel's cards and both scores
            // before the thread's first round.
            _game.newGame(true);
            _game.start();
                        
        }
        catch(Throwable ex){
        	ex.printStackTrace();
            GuiUtils.errorMessage(ex);
        	System.exit(-1);
        }
        
    }

    /**
     * Terminates this application.
     */
    public void finish(){
        System.exit(0);
    }

    private PnlMain _pnlMain;
    private FrameMain _frame;
    private Game _game;

    /**
     * Startup procedure.
     * 
     * @param args Command line parameters.
     */
    public static void main(String args[]){
        GuiUtils.checkApplicationPath();
        new Core(args);
    }

}
