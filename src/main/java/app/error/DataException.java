/*
 * Checked exception that carries only a message.
 */
package app.error;

public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }
}
