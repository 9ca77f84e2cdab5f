/*
 * Hands out an executor as an Object and later takes it back for release.
 */
package transport;

public interface EventListener {
    Object newExecutor();

    void releaseExecutor(Object executor);
}
