/*
 * Builds a closed ten-point polygon of a horizontal arrow with a triangular head at each end, from
 * two adjustments and the box size, with text bounds that reach into the heads.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustShape2 extends PresetShapeBase {

    private static final String adj1Key = "adj1";
    private static final String adj2Key = "adj2";

    public TwoAdjustShape2(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 51;
    }

    @Override
    public GeometryPath buildPath() {
        // adj1 sets the shaft thickness as a share of the height (100000 gives the full height),
        // and adj2 the head length as a share of the shorter side, capped by v1 so each head
        // reaches at most half the width.
        double v1 = multiplyDivide(50000, getContext().getSize().getWidth(), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double a = clamp(0,getAdjustValues().getValue(adj1Key), 100000);
        double a2 = clamp(0,getAdjustValues().getValue(adj2Key), v1);


        double idx = multiplyDivide( MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a2, 100000);
        double dx3 = addSubtract(getContext().getSize().getWidth(), 0, idx);
        double dy1 = multiplyDivide(getContext().getSize().getHeight(), a, 200000);
        double dx4 = addSubtract(getContext().getSize().getHeight()/ 2, 0, dy1);
        double dx5 = addSubtract(getContext().getSize().getHeight() / 2, dy1, 0);


        // width is the horizontal distance, found by similar triangles, from the head's slanted
        // edge at shaft height back to idx, so the bounds extend that far into each head. With a
        // 200 by 100 box and the defaults: idx = 50, dx3 = 150, dx4 = 25, dx5 = 75, width = 25, so
        // the bounds run from 25 to 175.
        double width = multiplyDivide(dx4, idx, getContext().getSize().getHeight() / 2);
        double width2 = addSubtract(idx, 0, width);
        double dx2 = addSubtract(dx3, width,0 );


        GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        geometryPath.moveTo(0.0, getContext().getSize().getHeight() / 2);
        geometryPath.lineTo(idx, 0.0);
        geometryPath.lineTo(idx, dx4);
        geometryPath.lineTo(dx3, dx4);
        geometryPath.lineTo(dx3, 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
        geometryPath.lineTo(dx3, getContext().getSize().getHeight());
        geometryPath.lineTo(dx3, dx5);
        geometryPath.lineTo(idx, dx5);
        geometryPath.lineTo(idx, getContext().getSize().getHeight());
        geometryPath.close();

        geometryPath.setBounds(new BoundingBox(width2, dx4, dx2, dx5));

        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adj1Key, 50000.0);
        values.addAdjustValue(adj2Key, 50000.0);
    }
}
