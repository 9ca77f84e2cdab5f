package trackselection;

import android.media.MediaFormat;

import app.adapter.TrackSelection;
import app.adapter.TrackSelectionArray;

/** A selection of the tracks of one format: fixed on one track, or adaptive over several. */
public class AdaptiveTrackSelection extends TrackSelection implements ExoTrackSelection {
    public final MediaFormat format;
    public final int type;
    public final int[] tracks;

    public AdaptiveTrackSelection(int index, int type, MediaFormat format) {
        this.format = format;
        this.type = type;
        this.tracks = new int[] {index};
    }

    public AdaptiveTrackSelection(MediaFormat format, int[] indices) {
        this.format = format;
        this.type = 0;
        this.tracks = indices;
    }

    /** One adaptive selection per definition, null for a null one. */
    public static TrackSelectionArray toSelectionArray(TrackDefinition[] definitions) {
        ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            TrackDefinition d = definitions[i];
            selections[i] = d == null ? null : new AdaptiveTrackSelection(d.format, d.indices);
        }
        return new TrackSelectionArray(selections);
    }
}
