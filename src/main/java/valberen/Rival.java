package valberen;

import java.util.LinkedList;
import java.util.List;

/**
 * Computer player class.
 */
public class Rival extends Player{

    /**
     * Creates a new instance of Rival.
     * 
     * @param eye Reference to eye class.
     * @param hand Reference to hand class.
     * @param index Index of this player.
     */
    public Rival(Eye eye, Hand hand, int index) {
        // The rival registers with its eye and hand so its own reveals and the opponent's reach
        // shownCard.
        super(eye, hand, index);

        _eye.setPlayer(this);
        _hand.setPlayer(this);
        // Memory and certainty are indexed like the board and sized once for the total card count.
        final int count = _eye.getCardsCount();
        _certainty = new float[count];
        _memory = new Card[count];
    }

    /**
     * Belches movement for rival.
     * Game call this method for each player repeatedly in loop.
     * This method returns immediately if no card is placed.
     * 
     * @param game Reference to main game instance.
     * @throws valberen.ValberenException Fatal error exception.
     */
    @Override
    public void movement(Game game) throws ValberenException{
        int foundIndex1, foundIndex2;
        Card firstCard, secondCard;
        int i, j, count;
        boolean found, foundTandem;
        
        // Returning before the wait cursor is set leaves the cursor alone on an empty board.
        if(_eye.isEmpty())
            return;
        _hand.setWaitCursor();
        
        while(!_eye.isEmpty() && !game.isStopGame()){

            game.forgetForAll();

            _hand.waitTime(0.4f);
            
            found = false;
            foundIndex1 = -1;
            foundTandem = false;
            count = _eye.getCardsCount();
            // First look for a remembered pair: two placed cards with the same picture, both with
            // certainty above 50 on the 0..100 scale.
            for(i=0; i<count; i++){
                if(_eye.isPlaced(i) && _certainty[i] > 50){
                    Card tip = _memory[i];
                    for(j=0; j<count; j++){
                        if(i != j && _eye.isPlaced(j) && _memory[j] != null &&
                                _memory[j].comparePicture(tip) && _certainty[j] > 50){
                            foundIndex1 = i;
                            found = true;
                            foundTandem = true;
                            break;
                        }
                    }
                }
                if(found)
                    break;
            }

            // With no known pair, a random placed card is chosen from the least certain band. The
            // threshold rises 40, 50, … 100 until some card qualifies. Example: certainties 100,
            // 70 and 45 give nothing at 40, and the 45 card is picked at 50.
            if(!found){
                List<Integer> list = new LinkedList<Integer>();
                for(int treshold = 40; treshold <= 100; treshold += 10){
                    for(i=0; i<count; i++){
                        if(_eye.isPlaced(i) && _certainty[i] <= treshold){
                            list.add(i);
                        }
                    }
                    if(!list.isEmpty())
                        break;
                }
                // Math.random() * size truncates to 0..size-1. The list is non-empty here because
                // the loop runs only while a card is placed and certainty never exceeds 100.
                i = (int)(Math.random() * list.size());
                foundIndex1 = list.get(i);
            }

            // Showing the card also feeds the rival's own memory through its Eye, at certainty
            // 100.
            firstCard = _hand.showCard(foundIndex1);
            _hand.waitTime(0.4f);
            // The pause is 0.4 s before a known pair and 0.9 s otherwise.
            if(!foundTandem)
                _hand.waitTime(0.5f);

            foundIndex2 = -1;
            found = false;
            // Look for a remembered card with the same picture as the first one, other than the
            // first card itself, with certainty above 50.
            for(i=0; i<count; i++){
                if(i != foundIndex1 && _memory[i] != null &&
                        _memory[i].comparePicture(firstCard) && _certainty[i] > 50){
                    foundIndex2 = i;
                    found = true;
                    break;
                }
            }

            if(!found){
                List<Integer> list = new LinkedList<Integer>();
                for(int treshold = 40; treshold <= 100; treshold += 10){
                    for(i=0; i<count; i++){
                        // The first index is excluded, so the second pick never hands
                        // comparePicture the same card object.
                        if(i != foundIndex1 && _eye.isPlaced(i) && _certainty[i] <= treshold){
                            list.add(i);
                        }
                    }
                    if(!list.isEmpty())
                        break;
                }
                i = (int)(Math.random() * list.size());
                foundIndex2 = list.get(i);
            }

            secondCard = _hand.showCard(foundIndex2);

            // A pair earns another try, as for the human player.
            if(firstCard.comparePicture(secondCard)){
                _hand.showFound(foundIndex1, foundIndex2);
                _hand.displace(foundIndex1);
                _hand.displace(foundIndex2);
                _score++;
                _hand.refreshScore(_index, _score);
                continue;
            }

            _hand.waitTime(2.5f);
            _hand.hideCard(foundIndex1);
            _hand.waitTime(0.2f);
            _hand.hideCard(foundIndex2);
            break;
        }

        // The normal cursor is restored on every exit from the loop, including a stop request.
        _hand.setNormalCursor();

    }

    /**
     * Sign that this card is shown.
     * More specifically it is entered into memory and marked as very known.
     * 
     * @param index Index of the shown card.
     * @param card The shown card.
     */
    @Override
    public void shownCard(int index, Card card){
        _memory[index] = card;
        // A card that has just been seen counts as fully remembered.
        _certainty[index] = 100;
    }

    /**
     * Weaken of memory traces (model of forgetting)
     */
    @Override
    public void forget(){
        int count = _eye.getCardsCount();
        // Each step subtracts a random amount in [0, forgeting), clamped at 0. With forgeting 12
        // the average loss is 6 per step, so 100 drops to 50 in about 8 to 9 steps. With 0,
        // nothing is ever forgotten.
        float forgeting = _rivalParams.getForgeting();
        for(int i=0; i<count; i++){
            _certainty[i] -= (float)(Math.random() * forgeting);
            if(_certainty[i] < 0)
                _certainty[i] = 0;
        }
    }

    /**
     * Get level for this rival.
     * 
     * @return Level for this rival.
     */
    public RivalParams getRivalParams(){
        return _rivalParams;
    }

    /**
     * Init this class for start game.
     * 
     * @param rivalParams Level for this rival.
     */
    public void init(RivalParams rivalParams){
        // The parameters are stored before init because forget() reads them.
        _rivalParams = rivalParams;
        init();
    }

    /**
     * Init this class for start game.
     * Normal reset some parameters, for example the Rival's score
     * and its memory of cards.
     */
    @Override
    public void init(){
        super.init();

        // The whole memory is wiped at each new game.
        int count = _eye.getCardsCount();
        for(int i=0; i<count; i++){
            _certainty[i] = 0;
            _memory[i] = null;
        }
    }

    private RivalParams _rivalParams;
    private final float[] _certainty;
    private final Card[] _memory;
}
