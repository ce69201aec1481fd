package valberen;

import utils.TextFileInput;

/**
 * Class fatal error exception.
 */
public class ValberenException extends Throwable {

    /**
     * Creates a new instance of ValberenException.
     * 
     * @param mes Exception message.
     */
    public ValberenException(String mes) {
        // This extends Throwable directly, so catch (Exception) does not catch it. Callers must
        // catch it by name or as Throwable.
        super(mes);
    }

    /**
     * Encapsulation of any exception.
     * 
     * @param ex Exception.
     */
    public ValberenException(Throwable ex) {
        super(ex);
    }

    /**
     * Creates a new instance of ValberenException.
     * 
     * @param tin Instance of TextFileInput whose properties are used in building a message.
     * @param mes Exception message.
     */
    public ValberenException(TextFileInput tin, String mes) {
        super("File '" + tin.getFileName() + "', line " + tin.getLastRow() + ": " + mes); // NOI18N
    }

}
