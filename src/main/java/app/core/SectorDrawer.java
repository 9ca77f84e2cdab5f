/*
 * Adds an arc scaled by factor·length, then a line to (factor·length, 0), since sin 90° is 1 and
 * sin 0° is 0.
 */
package app.core;

import shape.PathShape;

public final class SectorDrawer extends PathShape {
    @Override
    public final void buildCorner(PathBuilder builder, float factor, float length) {
        builder.arcTo(factor * length, 180.0f, 90.0f);
        builder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * length * factor), (float) (Math.sin(Math.toRadians(0.0f)) * length * factor));
    }
}
