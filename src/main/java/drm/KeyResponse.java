/*
 * Marker type for what DrmPlugin.queryKeyStatus returns; it declares no members.
 */
package drm;

public interface KeyResponse {
}
