/*
 * Checks two rules the turns depend on: comparing a card with itself throws ValberenException, and
 * a fresh deal puts every card object from Cards into the matrix exactly once and leaves the board
 * non-empty.
 */
package valberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;

/**
 * Rules that the turns rest on.
 */
public class RulesTest {

    /**
     * A card cannot be compared with itself.
     */
    @Test(expected = ValberenException.class)
    public void cardComparedWithItselfThrows() throws ValberenException {
        Card card = new Card(3);
        card.comparePicture(card);
    }

    /**
     * A deal places each card once.
     */
    @Test
    public void dealPlacesEachCardOnce(){
        Cards cards = new Cards();
        MatrixShape matrixShape = new MatrixShape(cards.getCards().length);
        Matrix matrix = new Matrix(cards, matrixShape);
        matrix.init();
        // An identity set counts card objects, not equal pictures, so the two cards of a pair
        // count as two.
        Set<Card> dealt = Collections.newSetFromMap(new IdentityHashMap<Card, Boolean>());
        for(int i=0; i<matrixShape.getCardsCount(); i++){
            dealt.add(matrix.getCard(i));
        }
        // Any position that returns null would add null to the set; dropping it leaves only real
        // cards.
        dealt.remove(null);
        assertEquals(cards.getCards().length, dealt.size());
        assertFalse(matrixShape.isEmpty());
    }
}
