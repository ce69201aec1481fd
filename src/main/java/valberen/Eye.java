package valberen;

/**
 * Eye class. This data class can be shown cards of non-displaced cards.
 */
public class Eye {

    /**
     * Creates a new instance of Eye.
     * 
     * @param matrixShape The object of matrix shape.
     */
    public Eye(MatrixShape matrixShape) {
        // Every Eye registers itself in its constructor and is then told about every card shown on
        // the board. setPlayer must be called before the first card is shown, because shownCard
        // forwards to _player.
        _matrixShape = matrixShape;
        _matrixShape.addEye(this);
    }

    /**
     * Returns number of cards (include displaced cards).
     * 
     * @return The number of cards.
     */
    public int getCardsCount(){
        // The count includes displaced cards, so indexes 0..count-1 stay valid for the whole game.
        return _matrixShape.getCardsCount();
    }

    /**
     * Returns if there no placed card.
     * 
     * @return true if there no placed card, false otherwise.
     */
    public boolean isEmpty(){
        return _matrixShape.isEmpty();
    }

    /**
     * Returns the placement of this card.
     * 
     * @param index Card index.
     * @return The placement of the Card with this index.
     */
    public boolean isPlaced(int index){
        return _matrixShape.isPlaced(index);
    }

    /**
     * Sets reference to parent player class.
     * 
     * @param player Parent player class.
     */
    public void setPlayer(Player player){
        // Both Human and Rival call this from their own constructors.
        _player = player;
    }

    /**
     * Called from MatrixShape class when someone was shown some card.
     * Passes the card to the Player class method <code>shownCard</code>.
     * 
     * @param index Index of card.
     * @param card Content of card.
     */
    public void shownCard(int index, Card card){
        _player.shownCard(index, card);
    }

    private final MatrixShape _matrixShape;
    private Player _player;
}
