/*
 * Marker type for what DrmPlugin.getRequest returns; it declares no members.
 */
package drm;

public interface KeyRequest {
}
