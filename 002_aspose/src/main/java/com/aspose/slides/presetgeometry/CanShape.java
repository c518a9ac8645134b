/*
 * Builds the outline for preset type 165 as one GeometryPath made of several subpaths: a full-size
 * rectangle, three triangles around the centre and a final full-size rectangle. addArc calls with
 * indices 0, 1 and 5 come before the runs. The triangle points are set off from the centre by a
 * radius taken from the smaller side, and no adjust values are read.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents a Can shape.
 */
public class CanShape extends PresetShapeBase {
    public CanShape(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 165;
    }

    /**
     Builds the geometry path of the shape.
     */
    @Override
    public GeometryPath buildPath() {
        // The smaller side is passed with 3 and 8. For an 800 x 400 shape that is 400, and 400·3/8
        // gives 150.
        double radius = multiplyDivide(
                com.aspose.slides.ms.convert.MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);
        // minX takes the radius in the add position of addSubtract and maxX takes it in the
        // subtract position, so follow the arguments rather than the names when editing.
        double minY = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, radius);
        double maxY = addSubtract(getContext().getSize().getHeight() / 2.0, radius, 0.0);
        double maxX = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, radius);
        double minX = addSubtract(getContext().getSize().getWidth() / 2.0, radius, 0.0);

        GeometryPath canPath = new GeometryPath(getContext());
        canPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        canPath.moveTo(0, 0);
        canPath.lineTo(getContext().getSize().getWidth(), 0);
        canPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        canPath.lineTo(0, getContext().getSize().getHeight());
        canPath.close();

        // Each triangle runs from (minX, centre y) to the two maxX corners. The third triangle
        // visits maxY before minY, which reverses the order used by the first two.
        canPath.moveTo(minX, getContext().getSize().getHeight() / 2.0);
        canPath.lineTo(maxX, minY);
        canPath.lineTo(maxX, maxY);
        canPath.close();
        // The index and the two flags are passed to addArc exactly as given, and they differ
        // between the runs.
        canPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);

        canPath.moveTo(minX, getContext().getSize().getHeight() / 2.0);
        canPath.lineTo(maxX, minY);
        canPath.lineTo(maxX, maxY);
        canPath.close();
        canPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        canPath.moveTo(minX, getContext().getSize().getHeight() / 2.0);
        canPath.lineTo(maxX, maxY);
        canPath.lineTo(maxX, minY);
        canPath.close();
        canPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        canPath.moveTo(0, 0);
        canPath.lineTo(getContext().getSize().getWidth(), 0);
        canPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        canPath.lineTo(0, getContext().getSize().getHeight());
        canPath.close();

        // The bounds cover the whole shape from (0,0) to the full width and height.
        canPath.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return canPath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
    }
}
