package valberen;

/**
 * Human player class.
 */
public class Human extends Player{

    /**
     * Creates a new instance of Human.
     * 
     * @param eye Reference to eye class.
     * @param hand Reference to hand class.
     * @param index Index of this player.
     */
    public Human(Eye eye, Hand hand, int index) {
        // The player registers itself with its eye and hand so that shown cards reach shownCard.
        super(eye, hand, index);

        _eye.setPlayer(this);
        _hand.setPlayer(this);
    }

    /**
     * Optional own movement for human player.
     * Game call this method for each player repeatedly in loop.
     * This method returns immediately if no card is placed.
     * 
     * @param game Reference to main game instance.
     * @throws valberen.ValberenException Fatal error exception.
     */
    @Override
    public void movement(Game game) throws ValberenException{
        // The turn continues while cards remain. A matching pair earns another try (continue); a
        // mismatch ends the turn (break).
        while(!_eye.isEmpty()){

            game.forgetForAll();

            Card card1, card2;
            int index1, index2;

            // The flag is cleared before asking for a pick, so a card revealed earlier is not
            // taken as this pick.
            _cardIsShown = false;
            _hand.selectCard();
            // Waits in 50 ms steps until shownCard sets the flag through the Eye, or until a stop
            // is requested.
            while(!_cardIsShown && !game.isStopGame()){
                smallSleep();
            }
            if(game.isStopGame())
                break;
            card1 = _shownCard;
            index1 = _shownCardIndex;

            _cardIsShown = false;
            _hand.selectCard();
            while(!_cardIsShown && !game.isStopGame()){
                smallSleep();
            }
            if(game.isStopGame())
                break;
            card2 = _shownCard;
            index2 = _shownCardIndex;
            
            // If both picks resolve to the same card object, comparePicture throws and the
            // exception goes to the caller.
            if(card1.comparePicture(card2)){
                _hand.showFound(index1, index2);
                _hand.displace(index1);
                _hand.displace(index2);
                _score++;
                _hand.refreshScore(_index, _score);
                continue;
            }

            // On a mismatch both cards stay visible 2.5 s, then are hidden 0.2 s apart. waitTime
            // returns early on a stop.
            _hand.waitTime(2.5f);
            _hand.hideCard(index1);
            _hand.waitTime(0.2f);
            _hand.hideCard(index2);
            break;
        }
    }

    /**
     * Sign that this card is showed.
     * It can happen even before end of movement when a computer player
     * shown this card.
     * 
     * @param index Index of the shown card.
     * @param card The shown card.
     */
    @Override
    public void shownCard(int index, Card card){
        // The card and index are written before the volatile flag. The polling thread that sees
        // the flag therefore also sees these values.
        _shownCard = card;
        _shownCardIndex = index;
        _cardIsShown = true;
    }

    /**
     * This method can be ignored for human player.
     * Called from the game before each step of a movement.
     */
    @Override
    public void forget(){
    }

    /**
     * Sleep for minimum of resources.
     */
    private void smallSleep(){
        try {
            Thread.sleep(50);
        }
        catch (InterruptedException ex) { }
    }

    private volatile boolean _cardIsShown = false;
    private int _shownCardIndex;
    private Card _shownCard;

}
