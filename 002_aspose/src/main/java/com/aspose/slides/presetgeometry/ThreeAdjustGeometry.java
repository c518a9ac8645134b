/*
 * Builds an open stepped line from the top-left to the bottom-right corner. It has two vertical
 * runs, at firstX and secondX, joined by a horizontal run at stepY. The x positions scale adj1 and
 * adj3 by the width, and stepY scales adj2 by the height.
 */
package com.aspose.slides.presetgeometry;

public class ThreeAdjustGeometry extends PresetShapeBase {
    private static final String adjustName1 = "adj1";
    private static final String adjustName2 = "adj2";
    private static final String adjustName3 = "adj3";

    public ThreeAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 100;
    }

    @Override
    public GeometryPath buildPath() {
        // None of the adjustments are clamped. With defaults of 50000 on a 200 by 100 box, firstX
        // = secondX = 100 and stepY = 50, so the two vertical runs line up and the horizontal run
        // has zero length.
        double firstX = multiplyDivide(getContext().getSize().getWidth(), (getAdjustValues().getValue(adjustName1)), 100000);
        double secondX = multiplyDivide(getContext().getSize().getWidth(), (getAdjustValues().getValue(adjustName3)), 100000);
        addDivide(firstX, secondX, 2);
        double stepY = multiplyDivide(getContext().getSize().getHeight(), (getAdjustValues().getValue(adjustName2)), 100000);
        addDivide(0, stepY, 2);
        addDivide(getContext().getSize().getHeight(), stepY, 2);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        // The path is never closed, so it yields only the polyline from (0, 0) to (width, height).
        path.moveTo(0, 0);
        path.lineTo(firstX, 0);
        path.lineTo(firstX, stepY);
        path.lineTo(secondX, stepY);
        path.lineTo(secondX, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());

        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adjustName1, 50000);
        values.addAdjustValue(adjustName2, 50000);
        values.addAdjustValue(adjustName3, 50000);
    }
}
