/*
 * Lifecycle contract exposing reset and stop; the interface itself fixes no call order.
 */
package lifecycle;

public interface Disposable {
    void reset();

    void stop();
}
