/*
 * Wraps an array of track selections and returns the one at an index; entries may be null.
 */
package app.adapter;

import trackselection.ExoTrackSelection;

public class TrackSelectionArray {
    private final ExoTrackSelection[] selections;

    public TrackSelectionArray(ExoTrackSelection[] selections) {
        this.selections = selections;
    }

    public ExoTrackSelection get(int index) {
        return selections[index];
    }
}
