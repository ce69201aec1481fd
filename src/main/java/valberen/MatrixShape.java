package valberen;

import java.util.LinkedList;
import java.util.List;

/**
 * Manages geometrical form of the Matrix.
 * Manages the displaced state and shows a state of the card.
 */
public class MatrixShape {

    /**
     * Creates a new instance of MatrixShape
     * 
     * @param cardsCount Number of cards.
     */
    public MatrixShape(int cardsCount) {
        // Card indexes 0..cardsCount-1 are shared by Matrix, every Eye and the panel.
        _cardsCount = cardsCount;
        // Both arrays start all false, so isEmpty() is true until placeAll() runs.
        _placed = new boolean[_cardsCount];
        _shown = new boolean[_cardsCount];
    }

    /**
     * Set reference to Matrix object.
     * 
     * @param matrix Reference to Matrix object.
     */
    public void setMatrix(Matrix matrix){
        // This must be set before the first shownCard call, which reads cards through it.
        _matrix = matrix;
    }

    /**
     * Returns number of cards.
     * 
     * @return number of cards.
     */
    public int getCardsCount(){
        return _cardsCount;
    }

    /**
     * Places all the cards and sets them as hidden.
     */
    public void placeAll(){
        for(int i=0, n=_cardsCount; i<n; i++){
            _placed[i] = true;
            _shown[i] = false;
        }
    }

    /**
     * Returns the placement state of this card.
     * 
     * @param index The index to the placed card.
     * @return The placement state of this card.
     */
    public boolean isPlaced(int index){
        return _placed[index];
    }

    /**
     * Set state to displaced for this card
     * 
     * @param index The index to the displaced card.
     */
    public void displace(int index){
        _placed[index] = false;
    }

    /**
     * Returns if there no placed card.
     * 
     * @return The state of placed cards.
     */
    public boolean isEmpty(){
        // The whole board is scanned on every call. With zero cards the result is true.
        for(int i=0, n=_cardsCount; i<n; i++){
            if(_placed[i])
                return false;
        }
        return true;
    }

    /**
     * Add owned eye field.
     * If the card is showed, calls <code>shownCard</code> from Eye.
     * 
     * @param eye Eye that want wait for a shown card.
     */
    public void addEye(Eye eye){
        // Eyes are never removed, and every added eye is notified of every shown card.
        _eyes.add(eye);
    }

    /**
     * Called if some card is shown.
     * Calls <code>shownCard</code> from each Eye from list of eyes
     * there was added by <code>addEye</code>.
     * 
     * @param index Index of card.
     * @return The card with this index.
     */
    public Card shownCard(int index){
        // The _shown flags are not changed here; showCard and hideCard handle them. Eyes are
        // notified in the order they were added.
        Card card = _matrix.getCard(index);
        for(Eye eye: _eyes){
            eye.shownCard(index, card);
        }
        return card;
    }

    /**
     * Set state to shown for this card
     * 
     * @param index The index to the shown card.
     */
    public void showCard(int index){
        // Placement and visibility are independent. displace does not clear _shown.
        _shown[index] = true;
    }

    /**
     * Set state to hided for this card
     * 
     * @param index The index to the hided card.
     */
    public void hideCard(int index){
        _shown[index] = false;
    }


    /**
     * Returns the showed state of this card.
     * 
     * @param index The index to the shown card.
     * @return The shown state of this card.
     */
    public boolean isShown(int index){
        return _shown[index];
    }

    private final int _cardsCount;
    private Matrix _matrix;
    private List<Eye> _eyes = new LinkedList<Eye>();
    private boolean[] _placed;
    private boolean[] _shown;
    
}
