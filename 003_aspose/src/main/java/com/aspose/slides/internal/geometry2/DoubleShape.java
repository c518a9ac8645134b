/*
 * Builds an open circular arc whose start angle comes from the single "adj" adjustment, in
 * 60000ths of a degree (21600000 is a full turn). createPath clamps adj and derives a positive
 * sweep that ends at the start angle mirrored about the vertical axis. It draws the arc on a
 * circle whose diameter is the shorter side of the bounds, then scales the path along the longer
 * side by longer over shorter. cloneShape copies adj to the new shape.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.IndexMath;

public class DoubleShape extends ShapeBase {
    @Override
    public int getShapeType() {
        return 9;
    }

    @Override
    public Shape2 cloneShape() {
        DoubleShape doubleShape = new DoubleShape();
        // Only adj is set on the new shape; everything else is left as the constructor makes it.
        doubleShape.getAdjustments().setValue("adj", this.getAdjustments().getValue("adj"));
        return doubleShape;
    }

    @Override
    public PathBuilder2 createPath() {
        // The arc is laid out on a square whose side is the shorter bound, so its radius is half
        // of that; shapeHeight keeps the longer side for the final scaling.
        double shapeWidth = IndexMath.min(getBounds().getSize().getWidth(),
                getBounds().getSize().getHeight());
        double shapeHeight = IndexMath.max(getBounds().getSize().getWidth(),
                getBounds().getSize().getHeight());
        double adj = getAdjustments().getValue("adj");
        // Clamps adj to 0..21599999, keeping the start just short of a full turn.
        double startAngle = this.pin((double) 0, adj, 2.1599999E07);
        double x = this.addSubtract((double) 10800000, (double) 0, startAngle);
        // Picks the end angle that mirrors the start about the vertical axis: 180 degrees minus the
        // start while that is positive, else 540 degrees (32400000) minus the start; a start of 90
        // degrees (5400000) ends where it starts, so the sweep is a full turn.
        double wrapped = this.ifElse(x, x, this.addSubtract((double) 32400000, (double) 0, startAngle));
        // These two deltas only feed the sign tests below: quarterDelta is positive when the start
        // is under 90 degrees, threeQuarterDelta when it is under 270 degrees.
        double quarterDelta = this.addSubtract((double) 5400000, (double) 0, startAngle);
        double threeQuarterDelta = this.addSubtract((double) 16200000, (double) 0, startAngle);
        double wrappedDelta = this.addSubtract(wrapped, (double) 0, startAngle);
        // Adds a full turn to wrappedDelta so a negative value becomes a positive sweep; e.g. a
        // start of 135 degrees (8100000) wraps to 45 degrees, wrappedDelta is -5400000, and the
        // sweep is 16200000, or 270 degrees.
        double fullDelta = this.addSubtract((double) 21600000, wrappedDelta, (double) 0);
        // Starts under 90 degrees sweep wrappedDelta directly; the default start of 180 degrees
        // gives x = 0 and falls through to the 270-degree test, sweeping 10800000, half a turn.
        double sweepAngle = this.ifElse(
                quarterDelta, wrappedDelta, this.ifElse(
                        x, fullDelta, this.ifElse(threeQuarterDelta, wrappedDelta, fullDelta)));
        double xE = this.cosine(shapeWidth / 2.0, adj);
        double xF = this.sine(shapeWidth / 2.0, adj);
        double x9 = this.cat2(shapeWidth / 2.0, xF, xE);
        double xA = this.sat2(shapeWidth / 2.0, xF, xE);
        // y9 and yA offset the centre (shapeWidth/2, shapeWidth/2) by x9 and xA, giving the point
        // the path moves to before the arc.
        double y9 = this.addSubtract(shapeWidth / 2.0, x9, (double) 0);
        double yA = this.addSubtract(shapeWidth / 2.0, xA, (double) 0);

        PathBuilder2 pathBuilder = new PathBuilder2(shapeWidth, shapeWidth, 0, false, true);
        pathBuilder.startNewBuilder();
        pathBuilder.moveTo(y9, yA);
        pathBuilder.addCurve(shapeWidth / 2.0, shapeWidth / 2.0, startAngle, sweepAngle);
        // For bounds 200 wide and 100 high, the arc has radius 50 and is scaled by 2 along x;
        // equal sides take the else branch with a y scale of 1.
        if (this.getBounds().getSize().getHeight() < this.getBounds().getSize().getWidth()) {
            pathBuilder.setScaleX(shapeHeight / shapeWidth);
        } else {
            pathBuilder.setScaleY(shapeHeight / shapeWidth);
        }

        return pathBuilder;
    }

    @Override
    protected void initDefaultAdjustments(ShapeAdjustments.AdjustmentCollection adjustmentCollection) {
        // The default start is 180 degrees.
        adjustmentCollection.addValue("adj", 10800000);
    }

    @Override
    public Object cloneT() {
        return cloneShape();
    }
}
