package shape;

import android.graphics.Path;
import android.graphics.RectF;

/** A shape whose corner a subclass adds to a PathBuilder. */
public abstract class PathShape {
    public abstract void buildCorner(PathBuilder builder, float factor, float length);

    public static class PathBuilder {
        public final Path path = new Path();

        /** Adds an arc of the given radius centred at (radius, radius). */
        public void arcTo(float radius, float startAngle, float sweepAngle) {
            path.arcTo(new RectF(0, 0, 2 * radius, 2 * radius), startAngle, sweepAngle);
        }

        public void lineTo(float x, float y) {
            path.lineTo(x, y);
        }
    }
}
