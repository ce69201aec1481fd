package valberen;

/**
 * Class of one card.
 * Class <code>Card</code> contains index of picture
 * (index to displayed picture for this card.
 */
public class Card {

    /**
     * Creates a new instance of Card.
     * 
     * @param pictureIndex Index field of picture for this card.
     */
    public Card(int pictureIndex) {
        _pictureIndex = pictureIndex;
    }

    /**
     * Returns index of picture for this card.
     * 
     * @return The index of picture.
     */
    public int getPictureIndex(){
        return _pictureIndex;
    }

    /**
     * Compares the picture of current card with the picture of another card.
     * Return true if pictures have same index.
     * 
     * @param card Card for comparing with this card.
     * @return The result of comparing a picture with the picture of another card.
     * @throws valberen.ValberenException Fatal error exception.
     */
    public boolean comparePicture(Card card) throws ValberenException{

        // Picking the same card object twice raises an exception instead of counting as a match.
        if(this == card)
            throw new ValberenException("Cannot compare same cards"); // NOI18N

        // Each picture index belongs to exactly two cards, so equal indexes on two different
        // objects mean a found pair.
        return (_pictureIndex == card._pictureIndex);
    }

    private final int _pictureIndex;
}
