package valberen;

/**
 * Name of rival.
 */
public class RivalName {

    /**
     * Creates a new instance of RivalName.
     * 
     * @param name1 The name of rival in the nominative case.
     * @param name2 The name of rival in the genitive case.
     * @param name3 The name of rival in the instrument case.
     */
    public RivalName(String name1, String name2, String name3) {
        _name1 = name1;
        _name2 = name2;
        _name3 = name3;
    }

    /**
     * Getter for the name of rival in the nominative case.
     * 
     * @return The name of rival in the nominative case.
     */
    public String getName1() {
        return _name1;
    }

    /**
     * Getter for the name of rival in the genitive case.
     * 
     * @return The name of rival in the genitive case.
     */
    public String getName2() {
        return _name2;
    }

    /**
     * Getter for the name of rival in the instrument case.
     * 
     * @return The name of rival in the instrument case.
     */
    public String getName3() {
        return _name3;
    }

    /**
     * Changes the first letter to upper case.
     * 
     * @param text Text to change.
     * @return Text with the first letter in upper case.
     */
    public static final String prveVelke(String text){
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    private final String _name1;
    private final String _name2;
    private final String _name3;
}
