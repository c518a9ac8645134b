/*
 * Builds the drawing path for a shape whose only adjustment is "adj", which defaults to 0.
 * computeLayout reads the frame bounds and "adj" and derives a chain of intermediate values from
 * them. It lays the path out in a square whose side is the longer frame side. It then scales the
 * shorter axis back down so the result matches the frame's proportions. copy and cloneT carry over
 * only the "adj" value.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.IndexMath;

public class TreemapItem extends ShapeBase {
    @Override
    public int getMaxDepth() {
        return 10;
    }

    @Override
    public Shape2 copy() {
        // Only the "adj" adjustment is set on the new instance; no other state is carried over
        // here.
        TreemapItem copy = new TreemapItem();
        copy.getAdjustments().setAdjustment("adj",
                this.getAdjustments().getAdjustment("adj"));
        return copy;
    }

    @Override
    public PathBuilder2 computeLayout() {
        // The path is built in a square of this side; the shorter side is kept in originalSize for
        // the scale step at the end.
        double size = IndexMath.max(this.getFrame().getBounds().getWidth(), this.getFrame().getBounds().getHeight());
        double originalSize = IndexMath.min(this.getFrame().getBounds().getWidth(),
                this.getFrame().getBounds().getHeight());
        double adj = this.getAdjustments().getAdjustment("adj");

        double adjX = clamp(0.0, adj, 2.1599999E07);

        double gxt = limit(1.08E07, 0, adjX);
        double gxtc = limit(3.24E07, 0, adjX);
        double gxpc = minOf(limit(0, 0, gxt), gxtc, gxt);
        double gxp = limit(5.4E06, 0, adjX);
        double gxcc = limit(1.62E07, 0, adjX);
        double x1 = limit(adjX, 0, gxpc);
        double gxc = limit(x1, 0, 2.16E07);
        double gxcSqr = limit(0, 0, 1.08E07);
        double x2 = minOf(gxpc, minOf(gxp, x1, minOf(gxt, gxc, minOf(gxcc, x1, gxc))), gxcSqr);

        double gxsc0 = spanStart(size / 2, adj);
        double gxsc1 = spanEnd(size / 2, adj);
        double gxslC13 = leftEdge(size / 2, gxsc1, gxsc0);
        double gyslC13 = topEdge(size / 2, gxsc1, gxsc0);
        limit(size / 2, gxslC13, 0);
        limit(size / 2, gyslC13, 0);

        double gxspc0 = spanStart(size / 2, gxpc);
        double gxspc1 = spanEnd(size / 2, gxpc);
        double gxslPC12 = leftEdge(size / 2, gxspc1, gxspc0);
        double gyslPC12 = topEdge(size / 2, gxspc1, gxspc0);

        double gxslgd = limit(size / 2, gxslPC12, 0);
        double gysl = limit(size / 2, gyslPC12, 0);

        // The builder covers size by size, matching the square layout space used for every
        // coordinate above.
        PathBuilder2 builder = new PathBuilder2(size, size, 0, false, true);
        builder.startNewBuilder();
        builder.moveTo(gxslgd, gysl);
        builder.addCurve(size / 2, size / 2,
                gxpc,
                x2);

        // For a 200 wide, 100 high frame, size is 200 and originalSize is 100, so this takes the
        // else branch and Y is scaled by 0.5; a square frame also takes the else branch with scale
        // 1.
        if (this.getFrame().getBounds().getHeight() > this.getFrame().getBounds().getWidth()) {
            builder.setScaleX(originalSize / size);
        } else {
            builder.setScaleY(originalSize / size);
        }

        return builder;
    }

    @Override
    protected void initAdjustments(ShapeAdjustments.AdjustmentCollection adjustments) {
        // Registers "adj" with 0, so computeLayout and copy always find the key.
        adjustments.add("adj", 0.0);
    }

    @Override
    public Object cloneT() {
        // Delegates to copy, so a clone also carries only "adj".
        return this.copy();
    }
}
