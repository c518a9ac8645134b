/*
 * Builds one closed polygon of a horizontal arrow with a head at each end whose shaft crosses a
 * vertical bar spanning the full box height, sized from four pinned adjustments and the box size.
 * The bar's span also becomes the text bounds.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class FourAdjustShape2 extends PresetShapeBase {

    private static final String adj1Key = "adj1";

    private static final String adj2Key = "adj2";

    private static final String adj3Key = "adj3";

    private static final String adj4Key = "adj4";

    public FourAdjustShape2(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 60;
    }

    @Override
    public GeometryPath buildPath() {
        // The head's half height a4 is pinned so its offset from h/2 stays inside the box, the
        // shaft thickness a3 to at most twice a4, the head length a to at most half the width, and
        // the bar width a2 to what the two heads leave, since w*a2/100000 can reach w minus 2*dx9.
        double maxA4 = multiplyDivide(50000.0, getContext().getSize().getHeight(), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double a4 = clamp(0, getAdjustValues().getValue(adj2Key), maxA4);
        double ss = multiplyDivide(a4,2, 1);
        double a3 = clamp(0,getAdjustValues().getValue(adj1Key), ss);
        double maxA = multiplyDivide(50000.0, getContext().getSize().getWidth(), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double a = clamp(0,getAdjustValues().getValue(adj3Key), maxA);
        double ss1 = multiplyDivide(a, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getWidth()/2);
        double maxA2 = addSubtract(100000, 0, ss1);
        double a2 = clamp(0,getAdjustValues().getValue(adj4Key), maxA2);
        // dx2 to dx5 hold vertical positions and dx6, dx9, dy2, dy3 horizontal ones. With a 200 by
        // 100 box and the defaults: a4DotX = 25 and idx = 12.5, so dx3 = 25, dx4 = 37.5, dx5 =
        // 62.5, dx2 = 75; dx9 = 25, dx6 = 175; a2 stays 48123 under its 75000 limit, so dy1 =
        // 48.123, dy2 = 51.877, dy3 = 148.123.
        double a4DotX =  multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a4, 100000);
        double idx = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a3, 200000);
        double dx3 = addSubtract(getContext().getSize().getHeight() / 2, 0, a4DotX);
        double dx4 = addSubtract(getContext().getSize().getHeight() / 2, 0, idx);
        double dx5 = addSubtract(getContext().getSize().getHeight() / 2, idx, 0);
        double dx2 = addSubtract(getContext().getSize().getHeight() / 2, a4DotX, 0);
        double dx9 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a, 100000);
        double dx6 = addSubtract(getContext().getSize().getWidth(), 0, dx9);
        double dy1 = multiplyDivide(getContext().getSize().getWidth(), a2, 200000);
        double dy2 = addSubtract(getContext().getSize().getWidth() / 2, 0, dy1);
        double dy3 = addSubtract(getContext().getSize().getWidth() / 2, dy1, 0);

        GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline starts at the left tip, runs through the upper head and shaft, over the top
        // of the bar, around the right head, then mirrors the path along the lower half.
        geometryPath.moveTo(0.0, getContext().getSize().getHeight() / 2);
        geometryPath.lineTo(dx9, dx3);
        geometryPath.lineTo(dx9, dx4);
        geometryPath.lineTo(dy2, dx4);
        geometryPath.lineTo(dy2, 0.0);
        geometryPath.lineTo(dy3, 0.0);
        geometryPath.lineTo(dy3, dx4);
        geometryPath.lineTo(dx6, dx4);
        geometryPath.lineTo(dx6, dx3);
        geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
        geometryPath.lineTo(dx6, dx2);
        geometryPath.lineTo(dx6, dx5);
        geometryPath.lineTo(dy3, dx5);
        geometryPath.lineTo(dy3, getContext().getSize().getHeight());
        geometryPath.lineTo(dy2, getContext().getSize().getHeight());
        geometryPath.lineTo(dy2, dx5);
        geometryPath.lineTo(dx9, dx5);
        geometryPath.lineTo(dx9, dx2);
        geometryPath.close();
        // The text bounds are the vertical bar: from dy2 to dy3 across the full height.
        geometryPath.setBounds(new BoundingBox(dy2, 0.0, dy3, getContext().getSize().getHeight()));

        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adj1Key, 25000.0);
        values.addAdjustValue(adj2Key, 25000.0);
        values.addAdjustValue(adj3Key, 25000.0);
        values.addAdjustValue(adj4Key, 48123.0);
    }
}
