package valberen;

/**
 * Set of all cards.
 */
public class Cards {

    /**
     * Creates a new instance of the set of cards.
     */
    public Cards() {
        int index;
        // Cards are created in pairs that share a picture index. For 64 cards, index >> 1 gives
        // 0,0,1,1,…,31,31, so CARDS_COUNT must stay even.
        for(index=0; index<CARDS_COUNT; index+=2){
            _cards[index] = new Card(index >> 1);
            _cards[index+1] = new Card(index >> 1);
        }
    }
    
    /**
     * Return the set of cards managed by this class.
     * 
     * @return The set of cards managed by this object.
     */
    public Card[] getCards(){
        return _cards;
    }

    private static final int CARDS_COUNT = 64;
    private final Card[] _cards = new Card[CARDS_COUNT];
}
