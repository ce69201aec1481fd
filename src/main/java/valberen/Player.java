package valberen;

/**
 * Abstract ancestor class for player.
 */
public abstract class Player {

    /**
     * Creates a new instance of Player.
     * 
     * @param eye Reference to eye class.
     * @param hand Reference to hand class.
     * @param index Index of this player.
     */
    public Player(Eye eye, Hand hand, int index) {
        // Subclasses must register themselves through eye.setPlayer and hand.setPlayer so they
        // receive shown cards.
        _eye = eye;
        _hand = hand;
        _index = index;
    }

    /**
     * Sign that this card is showed.
     * It can happen even before end of movement when a player
     * can shown this card.
     * 
     * @param index Index of the shown card.
     * @param card The shown card.
     */
    public abstract void shownCard(int index, Card card);

    /**
     * Abstract movement for player.
     * Game call this method for each player repeatedly in loop.
     * This method returns immediately if no card is placed.
     * 
     * @param game Reference to main game instance.
     * @throws valberen.ValberenException Fatal error exception.
     */
    public abstract void movement(Game game) throws ValberenException;

    /**
     * Called from the game before each step of a movement.
     * For the human this method can be ignored.
     * For the Rival can this method be used for the forgotting model.
     */
    public abstract void forget();

    /**
     * Returns the player's score.
     * 
     * @return The player's score.
     */
    public int getScore(){
        // _score is raised by subclasses and reported through Hand.refreshScore.
        return _score;
    }

    /**
     * Init this class for the start game.
     * Normal reset some parameters for example the player's score.
     */
    public void init(){
        // Game calls init on every player at the start of each game. Here only the score is reset.
        _score = 0;
    }


    protected final int _index;
    protected final Eye _eye;
    protected final Hand _hand;
    protected int _score;
}
