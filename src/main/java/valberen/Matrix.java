package valberen;

/**
 * Manages and allocates cards of the game card fields.
 */
public class Matrix {

    /**
     * Creates a new instance of Matrix.
     * 
     * @param cards Set of all cards.
     * @param matrixShape Manager of geometrical form of the Matrix.
     */
    public Matrix(Cards cards, MatrixShape matrixShape) {
        // The array is sized from MatrixShape, but init fills it from the card set. Both counts
        // must be equal.
        _cards = cards;
        _matrixShape = matrixShape;
        _matrix = new Card[_matrixShape.getCardsCount()];
    }

    /**
     * Random suffle of all cards for (new) start game.
     */
    public void init(){

        final int count = _cards.getCards().length;
        int i;

        // All slots are cleared so the loop below can treat null as a free slot.
        for(i=0; i<count; i++){
            _matrix[i] = null;
        }

        for(Card card: _cards.getCards()){
            // Random slots are tried until a free one is found. The last card has a 1-in-64 chance
            // per try.
            while(true){
                i = (int)(Math.random() * count);
                if(_matrix[i]==null){
                    _matrix[i] = card;
                    break;
                }
            }
        }

        // Runs only after every card is placed, marking all positions placed and hidden.
        _matrixShape.placeAll();
        
    }

    /**
     * Getter for Cards.
     * 
     * @param index Index of card.
     * @return Card with the index.
     */
    public Card getCard(int index){
        return _matrix[index];
    }

    private final Cards _cards;
    private final MatrixShape _matrixShape;
    private final Card[] _matrix;
}
