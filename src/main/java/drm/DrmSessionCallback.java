/*
 * Single-method callback that receives each DrmEvent handed to it.
 */
package drm;

public interface DrmSessionCallback {
    void onEvent(DrmEvent event);
}
