package valberen;

/**
 * Name of rival.
 */
public class RivalName {

    /**
     * Creates a new instance of RivalName.
     * 
     * @param nominative The name of rival in the nominative case.
     * @param genitive The name of rival in the genitive case.
     * @param instrumental The name of rival in the instrument case.
     */
    public RivalName(String nominative, String genitive, String instrumental) {
        // The three grammatical forms are kept so the name can be placed in different sentence
        // positions.
        _nominative = nominative;
        _genitive = genitive;
        _instrumental = instrumental;
    }

    /**
     * Getter for the name of rival in the nominative case.
     * 
     * @return The name of rival in the nominative case.
     */
    public String getNominative() {
        return _nominative;
    }

    /**
     * Getter for the name of rival in the genitive case.
     * 
     * @return The name of rival in the genitive case.
     */
    public String getGenitive() {
        return _genitive;
    }

    /**
     * Getter for the name of rival in the instrument case.
     * 
     * @return The name of rival in the instrument case.
     */
    public String getInstrumental() {
        return _instrumental;
    }

    /**
     * Changes the first letter to upper case.
     * 
     * @param text Text to change.
     * @return Text with the first letter in upper case.
     */
    public static final String prveVelke(String text){
        // prveVelke upper-cases only the first character and leaves the rest unchanged. An empty
        // string makes substring(0, 1) throw StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    private final String _nominative;
    private final String _genitive;
    private final String _instrumental;
}
