/*
 * Draws the path for preset type 138 in a 21600 by 21600 space as three stacked, offset sheets
 * whose lower edges are cubic curves. Each later sheet is drawn only as the part above and to the
 * right of the one before it. The first section holds the three sheets as separate closed
 * outlines. The second redraws the same edges, leaving the two rear sheets open. The third traces
 * the outer silhouette of all three as one closed outline.
 */
package com.aspose.slides.presetgeometry;

public class ComplexStarGeometry extends PresetShapeBase {
    public ComplexStarGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 138;
    }
    @Override
    public GeometryPath buildPath() {
        // The top and bottom bounds take the y values 3675 and 20782 of the 21600-unit space
        // through multiplyDivide against the height. The right bound takes x = 18595 the same way
        // against the width.
        double top = this.multiplyDivide(this.getContext().getSize().getHeight(), 3675.0, 21600.0);
        double bottom = this.multiplyDivide(this.getContext().getSize().getHeight(), 20782.0, 21600.0);
        this.multiplyDivide(this.getContext().getSize().getWidth(), 9298.0, 21600.0);
        this.multiplyDivide(this.getContext().getSize().getWidth(), 12286.0, 21600.0);
        double right = this.multiplyDivide(this.getContext().getSize().getWidth(), 18595.0, 21600.0);
        GeometryPath path = new GeometryPath(getContext());
        // All three addArc calls share this size, so every section uses the same coordinate space.
        double pathWidth = 21600.0;
        double pathHeight = 21600.0;
        path.addArc(pathWidth, pathHeight, 0, false, false);
        path.moveTo(0.0, 20782.0);
        // The control points at y 23542 and 18022 sit below and above the end heights, which bends
        // the front sheet's lower edge into a wave. 23542 lies outside the 21600 space.
        path.cubicTo(new PathPoint2(9298.0, 23542.0), new PathPoint2(9298.0, 18022.0), new PathPoint2(18595.0, 18022.0));
        path.lineTo(18595.0, 3675.0);
        path.lineTo(0.0, 3675.0);
        path.close();
        // The second sheet starts on the front sheet's top edge at (1532, 3675) and rises to 1815.
        // It returns down the front sheet's right edge at x = 18595, so only its exposed strip is
        // drawn.
        path.moveTo(1532.0, 3675.0);
        path.lineTo(1532.0, 1815.0);
        path.lineTo(20000.0, 1815.0);
        path.lineTo(20000.0, 16252.0);
        path.cubicTo(new PathPoint2(19298.0, 16252.0), new PathPoint2(18595.0, 16352.0), new PathPoint2(18595.0, 16352.0));
        path.lineTo(18595.0, 3675.0);
        path.close();
        // The third sheet follows the same pattern, shifted up to y = 0 and out to x = 21600, and
        // rests on the second sheet's edges.
        path.moveTo(2972.0, 1815.0);
        path.lineTo(2972.0, 0.0);
        path.lineTo(21600.0, 0.0);
        path.lineTo(21600.0, 14392.0);
        path.cubicTo(new PathPoint2(20800.0, 14392.0), new PathPoint2(20000.0, 14467.0), new PathPoint2(20000.0, 14467.0));
        path.lineTo(20000.0, 1815.0);
        path.close();
        path.addArc(pathWidth, pathHeight, 5, false, true);
        path.moveTo(0.0, 3675.0);
        path.lineTo(18595.0, 3675.0);
        path.lineTo(18595.0, 18022.0);
        // This is the same front outline as the first section, traced in the reverse direction
        // from the top-left corner.
        path.cubicTo(new PathPoint2(9298.0, 18022.0), new PathPoint2(9298.0, 23542.0), new PathPoint2(0.0, 20782.0));
        path.close();
        path.moveTo(1532.0, 3675.0);
        path.lineTo(1532.0, 1815.0);
        path.lineTo(20000.0, 1815.0);
        path.lineTo(20000.0, 16252.0);
        path.cubicTo(new PathPoint2(19298.0, 16252.0), new PathPoint2(18595.0, 16352.0), new PathPoint2(18595.0, 16352.0));
        // There is no lineTo back to x = 18595 and no close() here or after the next run. The
        // segment down the front sheet's edge and the closing segment are therefore left out, and
        // these two strokes stay open.
        path.moveTo(2972.0, 1815.0);
        path.lineTo(2972.0, 0.0);
        path.lineTo(21600.0, 0.0);
        path.lineTo(21600.0, 14392.0);
        path.cubicTo(new PathPoint2(20800.0, 14392.0), new PathPoint2(20000.0, 14467.0), new PathPoint2(20000.0, 14467.0));
        path.addArc(pathWidth, pathHeight, 5, false, false);
        // This traces the combined outer edge of all three sheets once, so the outline has no
        // interior lines.
        path.moveTo(0.0, 20782.0);
        path.cubicTo(new PathPoint2(9298.0, 23542.0), new PathPoint2(9298.0, 18022.0), new PathPoint2(18595.0, 18022.0));
        path.lineTo(18595.0, 16352.0);
        path.cubicTo(new PathPoint2(18595.0, 16352.0), new PathPoint2(19298.0, 16252.0), new PathPoint2(20000.0, 16252.0));
        path.lineTo(20000.0, 14467.0);
        path.cubicTo(new PathPoint2(20000.0, 14467.0), new PathPoint2(20800.0, 14392.0), new PathPoint2(21600.0, 14392.0));
        path.lineTo(21600.0, 0.0);
        path.lineTo(2972.0, 0.0);
        path.lineTo(2972.0, 1815.0);
        path.lineTo(1532.0, 1815.0);
        path.lineTo(1532.0, 3675.0);
        path.lineTo(0.0, 3675.0);
        path.close();
        // The bounds cover only the front sheet's box, not the offset sheets behind it.
        path.setBounds(new BoundingBox(0.0, top, right, bottom));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
