/*
 * Builds an open stepped line from the top-left corner across to a vertical run at cornerX and on
 * to the bottom-right corner, with cornerX set by a single adjustment as a fraction of the width.
 */
package com.aspose.slides.presetgeometry;

public class OneAdjustGeometry extends PresetShapeBase {
    private static final String adjustName1 = "adj1";

    public OneAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 98;
    }

    @Override
    public GeometryPath buildPath() {
        // adj1 is not clamped here. With the default 50000 on a width of 200, cornerX = 200 *
        // 50000 / 100000 = 100, the horizontal middle.
        double cornerX = multiplyDivide(getContext().getSize().getWidth(), (getAdjustValues().getValue(adjustName1)), 100000);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        path.moveTo(0, 0);
        path.lineTo(cornerX, 0);
        path.lineTo(cornerX, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());

        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adjustName1, 50000);
    }
}
