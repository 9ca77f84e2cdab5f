/*
 * Marker type for what DrmPlugin.getKeyResult returns; it declares no members.
 */
package crypto;

public interface DrmKeyResult {
}
