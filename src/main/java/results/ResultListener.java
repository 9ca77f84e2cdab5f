/*
 * Callback receiving a long value together with a message string.
 */
package results;

public interface ResultListener {
    void onLog(long value, String message);
}
