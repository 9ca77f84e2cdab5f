/*
 * Callback with a single onReady notification that carries no arguments.
 */
package listener;

public interface Listener {
    void onReady();
}
