/*
 * Draws four closed triangles, one in each corner of the shape, each with legs of length a1, and
 * sets the bounds to the rectangle left between them. Each triangle is opened by its own addArc
 * call with the shape size, so the four are separate subpaths. a1 is one twentieth of
 * distance(width, height, 0), so the corner size follows both dimensions. No adjust values are
 * used.
 */
package com.aspose.slides.presetgeometry;

public class FoldedCornerGeometry extends PresetShapeBase {

    public FoldedCornerGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 182;
    }

    @Override
    public GeometryPath buildPath() {
        // If distance returns 100, a1 is 5. With a width of 200 and a height of 100 that gives b1
        // = 95 and b2 = 195, so the bounds run from (5, 5) to (195, 95).
        double a1 = multiplyDivide(1.0, distance(getContext().getSize().getWidth(),
                getContext().getSize().getHeight(), 0.0), 20.0);
        double b1 = addSubtract(0.0, getContext().getSize().getHeight(), a1);
        double b2 = addSubtract(0.0, getContext().getSize().getWidth(), a1);

        GeometryPath path = new GeometryPath(getContext());

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.moveTo(0.0, 0.0);
        path.lineTo(a1, 0.0);
        path.lineTo(0.0, a1);
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.moveTo(0.0, b1);
        path.lineTo(a1, getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.moveTo(b2, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), a1);
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.moveTo(getContext().getSize().getWidth(), b1);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(b2, getContext().getSize().getHeight());
        path.close();
        // The box is inset by a1 on every side. If a1 exceeds half the width or height, b2 or b1
        // falls below a1.
        path.setBounds(new BoundingBox(a1, a1, b2, b1));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
    }
}
