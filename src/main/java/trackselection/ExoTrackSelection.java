/*
 * Marker type for track selections, implemented by AdaptiveTrackSelection; it declares no members.
 */
package trackselection;

public interface ExoTrackSelection {
}
