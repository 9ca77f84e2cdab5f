package trackselection;

import android.media.MediaFormat;

/** The tracks of one format to select from, and their type. */
public class TrackDefinition {
    public final MediaFormat format;
    public final int type;
    public final int[] indices;

    public TrackDefinition(MediaFormat format, int type, int... indices) {
        this.format = format;
        this.type = type;
        this.indices = indices;
    }
}
