/*
 * Builds a fixed outline from a full-size frame rectangle and a smaller centred rectangle whose
 * top-right corner is cut off. These are drawn several times as separate pieces, each introduced
 * by an addArc call with different arguments. Every length comes from the shape's width and height
 * through the inherited helpers. No adjust values are used, so the result depends only on the
 * size.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class MultiPathShapeGeometry extends PresetShapeBase {
    /**
     * Initializes a new instance of the MultiPathShapeGeometry class.
     *
     * @param context Shape context.
     */
    public MultiPathShapeGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 170;
    }

    @Override
    public GeometryPath buildPath() {
        // With a shape 100 wide and 80 tall, the shorter side is 80, so hd2 is 30 and the inner
        // rectangle's top _cd2 and bottom _cd4 fall at 10 and 70, centred on half the height.
        double hd2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 8.0);
        double _cd2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, hd2);
        double _cd4 = addSubtract(getContext().getSize().getHeight() / 2.0, hd2, 0.0);
        // vd2 is 9/32 of the shorter side (22.5 in the example), giving the left edge _cd8 = 27.5
        // and the right edge cd8 = 72.5; the inner box is therefore always 3 wide for every 4
        // tall, whatever the shape's proportions.
        double vd2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 9.0, 32.0);
        double _cd8 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, vd2);
        double cd8 = addSubtract(getContext().getSize().getWidth() / 2.0, vd2, 0.0);
        // a4 (15 in the example) sets the size of the cut corner: cd87 = 57.5 is where the cut
        // starts on the top edge and _cd43 = 25 is where it ends on the right edge.
        double a4 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 16.0);
        double cd87 = addSubtract(cd8, 0.0, a4);
        double _cd43 = addSubtract(_cd2, a4, 0.0);

        GeometryPath path = new GeometryPath(getContext());
        // The first piece is the frame rectangle covering the whole shape, closed back to the
        // origin.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();

        // Inner outline with a diagonal cut: from (27.5, 10) to (57.5, 10), diagonally to (72.5,
        // 25), down to (72.5, 70) and back along the bottom.
        path.moveTo(_cd8, _cd2);
        path.lineTo(cd87, _cd2);
        path.lineTo(cd8, _cd43);
        path.lineTo(cd8, _cd4);
        path.lineTo(_cd8, _cd4);
        path.close();


        // The same inner outline, but the cut is traced as a right-angle notch through (57.5, 25)
        // instead of a diagonal.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(_cd8, _cd2);
        path.lineTo(cd87, _cd2);
        path.lineTo(cd87, _cd43);
        path.lineTo(cd8, _cd43);
        path.lineTo(cd8, _cd4);
        path.lineTo(_cd8, _cd4);
        path.close();

        // Only the small triangle between the notch and the diagonal, with corners at (57.5, 10),
        // (57.5, 25) and (72.5, 25).
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        path.moveTo(cd87, _cd2);
        path.lineTo(cd87, _cd43);
        path.lineTo(cd8, _cd43);
        path.close();

        // The diagonal-cut outline again, in the piece that also holds the polyline below.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(_cd8, _cd2);
        path.lineTo(cd87, _cd2);
        path.lineTo(cd8, _cd43);
        path.lineTo(cd8, _cd4);
        path.lineTo(_cd8, _cd4);
        path.close();

        // This notch polyline is left open, so it traces a line rather than enclosing an area.
        path.moveTo(cd8, _cd43);
        path.lineTo(cd87, _cd43);
        path.lineTo(cd87, _cd2);


        // The frame rectangle again, using the same addArc arguments as the previous piece.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();

        // The bounds cover the whole shape, not only the inner rectangle.
        path.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    /**
     * Registers no adjust values, which matches buildPath reading none.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
    }
}
