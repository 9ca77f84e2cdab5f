/*
 * Checks that SectorDrawer builds a corner whose bounds are the square from the origin to factor
 * times length; factor 2 and length 5 must give a 10 by 10 box.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shape.PathShape;

@RunWith(RobolectricTestRunner.class)
public class SectorDrawerTest {
    @Test
    public void buildsQuarterArcScaledByFactorTimesLength() {
        PathShape.PathBuilder builder = new PathShape.PathBuilder();
        new SectorDrawer().buildCorner(builder, 2, 5);
        RectF bounds = new RectF();
        builder.path.computeBounds(bounds, true);
        // PathBuilder.arcTo centres an arc of radius 10 at (10, 10), so the quarter of it that
        // faces the origin spans exactly this box.
        assertEquals(new RectF(0, 0, 10, 10), bounds);
    }
}
