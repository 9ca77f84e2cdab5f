/*
 * Holds two buffering durations in milliseconds, and a helper that stops the retain duration from
 * falling below the quality-increase duration.
 */
package app.adapter;

public class TrackSelection {
    public long minDurationForQualityIncreaseMs = 10000;
    public long minDurationToRetainAfterDiscardMs = 25000;

    /** Raises minDurationToRetainAfterDiscardMs to at least minDurationForQualityIncreaseMs. */
    public static void adjustMinDuration(TrackSelection selection) {
        selection.minDurationToRetainAfterDiscardMs = Math.max(
                selection.minDurationToRetainAfterDiscardMs, selection.minDurationForQualityIncreaseMs);
    }
}
