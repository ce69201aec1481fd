package valberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import valberen.sets.ListOfSets;

/**
 * Turns and new games through the real classes, joined as Core joins them, without a window.
 */
public class GameTest {

    /**
     * Joins the game as Core does and readies it for its first game.
     */
    @Before
    public void setUp(){
        // The wiring follows Core; the shape and the matrix refer to each other, so the matrix is
        // given to the shape after both exist.
        Cards cards = new Cards();
        _matrixShape = new MatrixShape(cards.getCards().length);
        _matrix = new Matrix(cards, _matrixShape);
        _matrixShape.setMatrix(_matrix);
        // A null core, so finish ends only the game thread.
        _pnlMain = new PnlMain(null, new RivalSet(), new ListOfSets());
        Human human = new Human(new Eye(_matrixShape), new Hand(_matrixShape, _pnlMain), 0);
        human.init();
        _rival = new Rival(new Eye(_matrixShape), new Hand(_matrixShape, _pnlMain), 1);
        _rival.init(new RivalSet().getSelectedRivalParams());
        List<Player> players = new LinkedList<Player>();
        players.add(human);
        players.add(_rival);
        _game = new Game(_pnlMain, _matrixShape, players, _matrix);
        _pnlMain.setReferences(_matrix, _matrixShape, _game, _rival);
        // The deal is made before the game thread starts.
        _game.newGame(true);
    }

    /**
     * Ends the game thread.
     */
    @After
    public void tearDown() throws Exception {
        _game.finish();
        // Waits up to 2 s for the thread to end.
        _game.join(2000);
        assertFalse(_game.isAlive());
    }

    /**
     * The human's first click starts the game and the human gets the card.
     */
    @Test
    public void humanTurnTakesClickedCards() throws Exception {
        _game.start();
        // Repeated clicks are needed: clicks are dropped until the game thread calls selectCard.
        clickUntilShown(0);
        assertTrue(_game.isPlaying());
        clickUntilShown(1);
    }

    /**
     * The rival that forgets nothing takes a pair it has seen.
     */
    @Test
    public void rivalTakesKnownPair() throws Throwable {
        // The choice runs selectRival on the event thread; rival 0 is the one that forgets
        // nothing.
        SwingUtilities.invokeAndWait(() -> combo(0).setSelectedIndex(0));
        _matrix.init();
        int[] pair = pairOf(0);
        // Only the pair stays placed, so taking it empties the board.
        for(int i=0; i<_matrixShape.getCardsCount(); i++){
            if(i != pair[0] && i != pair[1])
                _matrixShape.displace(i);
        }
        // Both cards are turned so the rival's eye sees them.
        _matrixShape.shownCard(pair[0]);
        _matrixShape.shownCard(pair[1]);
        // Runs on the test thread; the game thread is never started here.
        _rival.movement(_game);
        // An empty task waits until all earlier invokeLater tasks have run.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, _rival.getScore());
        assertEquals("Robot Fagot: 1", label(1).getText());
        assertTrue(_matrixShape.isEmpty());
        assertNull(card(pair[0]).getIcon());
        assertNull(card(pair[1]).getIcon());
    }

    /**
     * A new game while the human's found pair is on show deals all cards again
     * and resets the scores and the choices.
     */
    @Test
    public void newGameWhileFoundPairIsShown() throws Exception {
        _game.start();
        clickUntilShown(0);
        // pairOf scans in index order, so pair[0] is card 0 and pair[1] is its match.
        int[] pair = pairOf(_matrix.getCard(0).getPictureIndex());
        clickUntilShown(pair[1]);
        // The found pair is still on show, since showFound waits a second.
        Thread.sleep(200);
        // Component 0 of the bar is the new game button.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton)bar().getComponent(0)).doClick(0));
        long end = System.currentTimeMillis() + 3000;
        // The new deal is polled for up to 3 s; 64 is the full 8 by 8 board.
        while(placedCount() < 64 && System.currentTimeMillis() < end){
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(64, placedCount());
        assertEquals("Ty: 0", label(0).getText());
        assertTrue(combo(0).isEnabled() && combo(1).isEnabled());
        assertFalse(_game.isPlaying());
    }

    /**
     * Clicks the card until the human has asked for it and it is shown.
     * 
     * @param index Index of the card.
     */
    private void clickUntilShown(int index) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while(!_matrixShape.isShown(index) && System.currentTimeMillis() < end){
            // Clicks run on the event thread, as real ones do.
            SwingUtilities.invokeAndWait(() -> card(index).doClick(0));
            Thread.sleep(20);
        }
        assertTrue(_matrixShape.isShown(index));
    }

    /**
     * Returns the indexes of the two cards with the picture.
     * 
     * @param pictureIndex Index of the picture.
     * @return Indexes of the pair.
     */
    private int[] pairOf(int pictureIndex){
        int[] pair = new int[2];
        int found = 0;
        for(int i=0; i<_matrixShape.getCardsCount(); i++){
            if(_matrix.getCard(i).getPictureIndex() == pictureIndex)
                pair[found++] = i;
        }
        return pair;
    }

    /**
     * Returns the number of cards placed on the board.
     * 
     * @return Number of placed cards.
     */
    private int placedCount(){
        int count = 0;
        for(int i=0; i<_matrixShape.getCardsCount(); i++){
            if(_matrixShape.isPlaced(i))
                count++;
        }
        return count;
    }

    /**
     * Returns the bar with the new game button and the choices.
     * 
     * @return The bar.
     */
    private Container bar(){
        // Indexes follow the order of add in PnlMain: bar 0, scores 1, board 2.
        return (Container)_pnlMain.getComponent(0);
    }

    /**
     * Returns the choice of the rival (0) or of the picture set (1).
     * 
     * @param index Index of the choice.
     * @return The combo box.
     */
    private JComboBox<?> combo(int index){
        // Component 0 of the bar is the button, so the choices are at 1 and 2.
        return (JComboBox<?>)bar().getComponent(1 + index);
    }

    /**
     * Returns the component of a card.
     * 
     * @param index Index of the card.
     * @return The card's button.
     */
    private AbstractButton card(int index){
        return (AbstractButton)((Container)_pnlMain.getComponent(2)).getComponent(index);
    }

    /**
     * Returns the score label of a player.
     * 
     * @param index Index of the player.
     * @return The label.
     */
    private JLabel label(int index){
        return (JLabel)((Container)_pnlMain.getComponent(1)).getComponent(index);
    }

    private Matrix _matrix;
    private MatrixShape _matrixShape;
    private PnlMain _pnlMain;
    private Rival _rival;
    private Game _game;
}
