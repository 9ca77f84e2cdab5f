/*
 * Marker type for events passed to DrmSessionCallback.onEvent; it declares no members.
 */
package drm;

public interface DrmEvent {
}
