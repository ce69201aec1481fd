package valberen;

/**
 * Level of rival.
 */
public class RivalParams {

    /**
     * Creates a new instance of the level of rival.
     * 
     * @param forgeting Number of quantity forgetting in percentages per step.
     *      This value is a positive value.
     * @param name The rival's character.
     */
    public RivalParams(float forgeting, RivalName name) {
        // Rival.forget uses forgeting as the upper bound of a random per-step loss of certainty on
        // the 0..100 scale. 0 means the rival never forgets.
        _forgeting = forgeting;
        _name = name;
    }

    /**
     * Return the speed forgetting of a Rival.
     * 
     * @return The speed forgetting of a Rival.
     */
    public float getForgeting(){
        return _forgeting;
    }

    /**
     * Return the rival's character.
     * 
     * @return The rival's character.
     */
    public RivalName getName(){
        return _name;
    }

    private final float _forgeting;
    private final RivalName _name;
}
