package valberen;

/**
 * Class hand.
 * This is a wrapper for manipulation of GUI.
 */
public class Hand {

    /**
     * Creates a new instance of Hand.
     * 
     * @param matrixShape Reference to Matrix Shape.
     * @param gui Reference to Main Panel.
     */
    public Hand(MatrixShape matrixShape, PnlMain gui) {
        // Each player has its own Hand, but all Hands share one MatrixShape and one panel.
        _matrixShape = matrixShape;
        _gui = gui;
    }

    /**
     * Wrapper for pnlMain instance.
     * 
     * @param time Time to wait.
     */
    public void waitTime(float time){
        _gui.waitTime(time);
    }

    /**
     * Wrapper for pnlMain instance.
     * 
     * @param index Index of card to hide.
     */
    public void hideCard(int index){
        _gui.hideCard(index);
    }

    /**
     * Wrapper for pnlMain instance.
     * 
     * @param index1 Index of the first card to show as found pair.
     * @param index2 Index of the second card to show as found pair.
     */
    public void showFound(int index1, int index2){
        _gui.showFound(index1, index2);
    }

    /**
     * Wrapper for pnlMain instance.
     * 
     * @param index Index of the player.
     * @param score The player's score.
     */
    public void refreshScore(int index, int score){
        _gui.refreshScore(index, score);
    }

    /**
     * Wrapper for PnlMain instance.
     * 
     * @param index Index of card to show.
     * @return Shown the card.
     */
    public Card showCard(int index){
        // The panel shows the card first. MatrixShape.shownCard then notifies every registered
        // Eye, including this player's own, and returns the card.
        _gui.showCard(index);
        return _matrixShape.shownCard(index);
    }

    /**
     * Wrapper for MatrixShape instance.
     * 
     * @param index Index of card to displace.
     */
    public void displace(int index){
        // Only the placement flag in MatrixShape changes here. The on-screen change for a found
        // pair is done earlier by showFound.
        _matrixShape.displace(index);
    }

    /**
     * Wrapper for PnlMain instance (only for Human classes).
     */
    public void selectCard(){
        _gui.selectCard();
    }

    /**
     * Wrapper for PnlMain instance (only for Computer classes).
     */
    public void setWaitCursor(){
        _gui.setWaitCursor();
    }

    /**
     * Wrapper for PnlMain instance (only for Computer classes).
     */
    public void setNormalCursor(){
        _gui.setNormalCursor();
    }

    /**
     * Sets parent player class instance.
     * 
     * @param player The parent player class instance.
     */
    public void setPlayer(Player player){
        _player = player;
    }

    private Player _player;
    private final PnlMain _gui;
    private final MatrixShape _matrixShape;
}
