/*
 * Drives CompatAdapter the way a caller would and prints what comes back, asserting nothing. The
 * output covers a warning log read back with its Android priority, the collection class that
 * construct picks for kind 7, track selections built from three definitions, and the bounds of a
 * SectorDrawer corner.
 */
package app.core;

import android.graphics.RectF;
import android.media.MediaFormat;

import java.util.Arrays;
import java.util.logging.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import shape.PathShape;
import trackselection.AdaptiveTrackSelection;
import trackselection.ExoTrackSelection;
import trackselection.TrackDefinition;

/** Plays the library's caller and prints what comes back; run by mvn test -Dtest=Example. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Kind 7, so construct gives a TreeMap.
        CompatAdapter adapter = new CompatAdapter(7);
        adapter.log(Level.WARNING, "cache is nearly full");
        // WARNING is written under EventBus at priority 5.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("EventBus").get(0);
        System.out.println("logged at priority " + item.type + ": " + item.msg);
        System.out.println("construct() gives " + adapter.construct().getClass().getSimpleName());

        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        ExoTrackSelection[] selections = adapter.createTrackSelections(new TrackDefinition[] {
                new TrackDefinition(format, 2, 0), new TrackDefinition(format, 2, 0, 1, 2), null});
        for (ExoTrackSelection selection : selections) {
            System.out.println("track selection: "
                    + (selection == null ? null : Arrays.toString(((AdaptiveTrackSelection) selection).tracks)));
        }

        PathShape.PathBuilder builder = new PathShape.PathBuilder();
        // Factor 0.5 times length 40 is 20; SectorDrawerTest checks the same product with 2 times
        // 5 giving a 10 by 10 box.
        new SectorDrawer().buildCorner(builder, 0.5f, 40);
        RectF bounds = new RectF();
        builder.path.computeBounds(bounds, true);
        System.out.println("sector corner bounds: " + bounds);
    }
}
