/*
 * Builds an open stepped line from the top-left corner across to x = adj1, down to y = adj2,
 * across to the right edge and down to the bottom-right corner. Both positions come from
 * adjustments that are not clamped.
 */
package com.aspose.slides.presetgeometry;

public class TwoAdjustGeometry extends PresetShapeBase {
    private static final String adjustName1 = "adj1";
    private static final String adjustName2 = "adj2";

    public TwoAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 99;
    }

    @Override
    public GeometryPath buildPath() {
        // adj1 and adj2 here hold coordinates, not raw adjustment values. With defaults on a 200
        // by 100 box, adj1 = 200 * 50000 / 100000 = 100 and adj2 = 100 * 50000 / 100000 = 50.
        double adj1 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(adjustName1), 100000);
        addDivide(adj1, getContext().getSize().getWidth(), 2);
        double adj2 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(adjustName2), 100000);
        addDivide(0, adj2, 2);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        path.moveTo(0, 0);
        path.lineTo(adj1, 0);
        path.lineTo(adj1, adj2);
        path.lineTo(getContext().getSize().getWidth(), adj2);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());

        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adjustName1, 50000);
        values.addAdjustValue(adjustName2, 50000);
    }
}
