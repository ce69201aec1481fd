package valberen;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import valberen.sets.Images;
import valberen.sets.ListOfSets;

import utils.GuiUtils;

/**
 * Main panel of the game: the board of cards and the bar with the new game button,
 * the choice of the rival, the choice of the picture set and the scores.
 * Changes of the components are handed to the event thread in call order.
 */
public class PnlMain extends JPanel {

    /**
     * Creates the panel with all its components.
     * 
     * @param core The application core, null in the applet.
     * @param rivalSet Group of rivals to choose from.
     * @param listOfSets List of picture sets to choose from.
     */
    public PnlMain(Core core, RivalSet rivalSet, ListOfSets listOfSets) {
        super(new BorderLayout());
        _core = core;
        _rivalSet = rivalSet;
        _listOfSets = listOfSets;
        // The images are loaded first because the card buttons below are built with the title
        // image.
        _images.load(listOfSets.getSelectedPictureSet());

        JButton btnNewGame = new JButton("Nová hra");
        btnNewGame.setFocusable(false);
        btnNewGame.addActionListener(e -> {
            // The game is set only by setReferences, so a click before that does nothing.
            if(_game != null)
                _game.newGame(false);
        });

        for(int i=0; i<rivalSet.getRivalCount(); i++){
            _cmbRival.addItem(RivalName.prveVelke(rivalSet.getRivalParams(i).getName().getNominative()));
        }
        // The selection is made before the listener is added, so it does not call selectRival
        // while the rival is still null.
        _cmbRival.setSelectedIndex(rivalSet.getSelectedRivalIndex());
        _cmbRival.setFocusable(false);
        _cmbRival.addActionListener(e -> selectRival(_cmbRival.getSelectedIndex()));

        for(int i=0; i<listOfSets.getSetsCount(); i++){
            _cmbSet.addItem(listOfSets.getPictureSet(i).getName());
        }
        // Set before the listener is added, so the starting choice does not reload the images.
        _cmbSet.setSelectedIndex(listOfSets.getSelectPictureSetIndex());
        _cmbSet.setFocusable(false);
        _cmbSet.addActionListener(e -> selectPictureSet(_cmbSet.getSelectedIndex()));

        JPanel pnlBar = new JPanel();
        pnlBar.add(btnNewGame);
        pnlBar.add(_cmbRival);
        pnlBar.add(_cmbSet);
        add(pnlBar, BorderLayout.NORTH);

        JPanel pnlScores = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
        for(int i=0; i<_lblScores.length; i++){
            // The rival's label reads the selected rival from _rivalSet, which must already be
            // assigned.
            _lblScores[i] = new JLabel(scoreText(i, 0));
            pnlScores.add(_lblScores[i]);
        }
        add(pnlScores, BorderLayout.SOUTH);

        // An 8 by 8 grid gives 64 cards, one per element of _btnCards, in index order.
        JPanel pnlBoard = new JPanel(new GridLayout(ROWS, ROWS, 2, 2));
        pnlBoard.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        for(int i=0; i<_btnCards.length; i++){
            final int index = i;
            _btnCards[i] = new JButton(_images.getTitleImage());
            _btnCards[i].setFocusable(false);
            _btnCards[i].setBorder(null);
            _btnCards[i].setContentAreaFilled(false);
            _btnCards[i].addActionListener(e -> cardClicked(index));
            pnlBoard.add(_btnCards[i]);
        }
        add(pnlBoard, BorderLayout.CENTER);

        // This overridden method only disables the two choices and leaves the panel itself
        // enabled; the game has to enable them.
        setEnabled(false);
    }

    /**
     * Sets the references to the game objects.
     * 
     * @param matrix Content of all cards.
     * @param matrixShape Manager of geometrical form of the Matrix.
     * @param game The game thread.
     * @param rival The computer player.
     */
    public void setReferences(Matrix matrix, MatrixShape matrixShape, Game game, Rival rival){
        _matrix = matrix;
        _matrixShape = matrixShape;
        _game = game;
        _rival = rival;
    }

    /**
     * Shows every card on the board face down.
     */
    public void resetCards(){
        // Handed to the event thread, so the game thread may call this.
        SwingUtilities.invokeLater(() -> {
            for(JButton btnCard: _btnCards){
                btnCard.setIcon(_images.getTitleImage());
            }
        });
    }

    /**
     * Shows the score of a player.
     * 
     * @param index Index of the player, 0 the human, 1 the rival.
     * @param score The player's score.
     */
    public void refreshScore(int index, int score){
        // The text, and so the rival's name, is taken on the calling thread at the time of the
        // call.
        final String text = scoreText(index, score);
        SwingUtilities.invokeLater(() -> _lblScores[index].setText(text));
    }

    /**
     * Enables or disables the choices of the rival and of the picture set.
     * 
     * @param enabled true to enable the choices.
     */
    @Override
    public void setEnabled(boolean enabled){
        SwingUtilities.invokeLater(() -> {
            _cmbRival.setEnabled(enabled);
            _cmbSet.setEnabled(enabled);
        });
    }

    /**
     * Lets the next click on a placed card that is face down through.
     */
    public void selectCard(){
        // Set by the game thread and cleared on the event thread, hence volatile.
        _selecting = true;
    }

    /**
     * Turns the card face up.
     * 
     * @param index Index of the card.
     */
    public void showCard(int index){
        // The shape is changed first because drawCard reads its state to pick the icon.
        _matrixShape.showCard(index);
        drawCard(index);
    }

    /**
     * Turns the card face down.
     * 
     * @param index Index of the card.
     */
    public void hideCard(int index){
        _matrixShape.hideCard(index);
        drawCard(index);
    }

    /**
     * Shows a found pair for a while, then takes it from the board.
     * 
     * @param index1 Index of the first card of the pair.
     * @param index2 Index of the second card of the pair.
     */
    public void showFound(int index1, int index2){
        // Blocks the calling thread, for up to a second, while the pair stays face up. Then the
        // icons are cleared; the shape is not changed here.
        waitTime(1f);
        SwingUtilities.invokeLater(() -> {
            _btnCards[index1].setIcon(null);
            _btnCards[index2].setIcon(null);
        });
    }

    /**
     * Waits for the given time, or less if the game must be stopped.
     * 
     * @param time Time to wait in seconds.
     */
    public void waitTime(float time){
        // Throws if called before setReferences.
        _game.waitTime(time);
    }

    /**
     * Shows the wait cursor while the rival plays.
     */
    public void setWaitCursor(){
        SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
    }

    /**
     * Shows the normal cursor.
     */
    public void setNormalCursor(){
        SwingUtilities.invokeLater(() -> setCursor(Cursor.getDefaultCursor()));
    }

    /**
     * Tells the human the result of the game.
     * 
     * @param human The human player.
     * @param rival The computer player.
     */
    public void showResults(Player human, Player rival){
        final RivalName name = _rival.getRivalParams().getName();
        // For example, " 5:3." with human score 5 and rival score 3.
        final String score = " " + human.getScore() + ":" + rival.getScore() + "."; // NOI18N
        final String message;
        if(human.getScore() > rival.getScore())
            message = "Porazil si " + name.getGenitive() + score;
        else if(human.getScore() < rival.getScore())
            message = "Prehral si s " + name.getInstrumental() + score;
        else
            message = "Remizoval si s " + name.getInstrumental() + score;
        SwingUtilities.invokeLater(() ->
                GuiUtils.infoMessage(SwingUtilities.getWindowAncestor(this), message, "Koniec hry"));
    }

    /**
     * Stops the game and terminates the application if there is one.
     */
    public void finish(){
        // _game is null before setReferences, and _core is null in the applet.
        if(_game != null)
            _game.finish();
        if(_core != null)
            _core.finish();
    }

    /**
     * Turns the clicked card face up if the human has asked for a card.
     * 
     * @param index Index of the clicked card.
     */
    private void cardClicked(int index){
        // _selecting is tested first, so clicks before setReferences never touch the null
        // _matrixShape. Displaced cards and cards already face up are ignored.
        if(!_selecting || !_matrixShape.isPlaced(index) || _matrixShape.isShown(index))
            return;
        // Cleared before turning, so only one card is taken for each selectCard.
        _selecting = false;
        // The first click of the human starts the play.
        if(!_game.isPlaying())
            _game.setPlaying();
        showCard(index);
        // The shape is told only after the card is face up and drawn.
        _matrixShape.shownCard(index);
    }

    /**
     * Chooses the rival for the game.
     * 
     * @param index Index of the rival.
     */
    private void selectRival(int index){
        _rivalSet.selectRival(index);
        _rival.init(_rivalSet.getSelectedRivalParams());
        // Redraws the rival's label with the new name.
        refreshScore(1, _rival.getScore());
    }

    /**
     * Chooses the picture set and redraws every card.
     * 
     * @param index Index of the picture set.
     */
    private void selectPictureSet(int index){
        _listOfSets.selectPictureSet(index);
        // Every card is redrawn, so empty places stay empty and face down cards get the new title
        // image.
        _images.load(_listOfSets.getSelectedPictureSet());
        for(int i=0; i<_btnCards.length; i++){
            drawCard(i);
        }
    }

    /**
     * Returns the text of a player's score.
     * 
     * @param index Index of the player, 0 the human, 1 the rival.
     * @param score The player's score.
     * @return The name of the player and the score.
     */
    private String scoreText(int index, int score){
        // Index 0 is the human; any other index shows the selected rival.
        return ((index == 0) ? "Ty"
                : RivalName.prveVelke(_rivalSet.getSelectedRivalParams().getName().getNominative())) + ": " + score; // NOI18N
    }

    /**
     * Draws the card in its current state.
     * 
     * @param index Index of the card.
     */
    private void drawCard(int index){
        // Not placed gives no icon, face up the card's picture, face down the title image. The
        // icon is chosen on the calling thread.
        final ImageIcon icon = !_matrixShape.isPlaced(index) ? null : _matrixShape.isShown(index)
                ? _images.getImage(_matrix.getCard(index).getPictureIndex()) : _images.getTitleImage();
        SwingUtilities.invokeLater(() -> _btnCards[index].setIcon(icon));
    }

    private static final int ROWS = 8;

    private final Core _core;
    private final RivalSet _rivalSet;
    private final ListOfSets _listOfSets;
    private final Images _images = new Images();
    private final JComboBox<String> _cmbRival = new JComboBox<String>();
    private final JComboBox<String> _cmbSet = new JComboBox<String>();
    /**
     * Index 0 is the human and 1 the rival.
     */
    private final JLabel[] _lblScores = new JLabel[2];
    private final JButton[] _btnCards = new JButton[ROWS * ROWS];
    private volatile boolean _selecting = false;
    private Matrix _matrix;
    private MatrixShape _matrixShape;
    private Game _game;
    private Rival _rival;
}
