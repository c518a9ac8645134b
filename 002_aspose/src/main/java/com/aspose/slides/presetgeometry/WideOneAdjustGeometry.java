/*
 * Builds a framed rectangle from an inner rectangle and four trapezoid faces between it and the
 * outer edge, followed by a separate outline subpath. A single adjustment, clamped to 0..50000 and
 * scaled by the shorter side of the context size, sets the inset of the inner rectangle from every
 * edge. Each filled face starts with its own addArc call using a different third argument, and
 * only the last addArc call passes true as its final argument.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class WideOneAdjustGeometry extends PresetShapeBase {
    private static final String adjustName = "adj";

    public WideOneAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 83;
    }

    @Override
    public GeometryPath buildPath() {
        // The clamp keeps the inset at most half the shorter side. At 50000 on a 100 by 60 box,
        // inset = 30 and innerBottom = 30, so the inner rectangle collapses to a line.
        double adj = clamp(0, getAdjustValues().getValue(adjustName), 50000);
        // With the default 12500 on a 100 by 80 box, inset = 10, giving an inner rectangle from
        // (10, 10) to (90, 70).
        double inset = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000);
        double innerRight = addSubtract(getContext().getSize().getWidth(), 0, inset);
        double innerBottom = addSubtract(getContext().getSize().getHeight(), 0, inset);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        path.moveTo(inset, inset);
        path.lineTo(innerRight, inset);
        path.lineTo(innerRight, innerBottom);
        path.lineTo(inset, innerBottom);
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 4, false, false);
        // Top face: a trapezoid joining the outer top edge to the inner top edge.
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(innerRight, inset);
        path.lineTo(inset, inset);
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        // Bottom face, joining the outer bottom edge to the inner bottom edge.
        path.moveTo(0, getContext().getSize().getHeight());
        path.lineTo(inset, innerBottom);
        path.lineTo(innerRight, innerBottom);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 3, false, false);
        // Left face, between the outer left edge and the inner left edge.
        path.moveTo(0, 0);
        path.lineTo(inset, inset);
        path.lineTo(inset, innerBottom);
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        // Right face, between the outer right edge and the inner right edge.
        path.moveTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(innerRight, innerBottom);
        path.lineTo(innerRight, inset);
        path.close();

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // The outline subpath redraws the outer rectangle and the inner rectangle. It then adds
        // four open diagonals joining each outer corner to the matching inner corner. None of
        // these get a new addArc call, so they all come after the same one.
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();

        path.moveTo(inset, inset);
        path.lineTo(innerRight, inset);
        path.lineTo(innerRight, innerBottom);
        path.lineTo(inset, innerBottom);
        path.close();

        path.moveTo(0, 0);
        path.lineTo(inset, inset);

        path.moveTo(0, getContext().getSize().getHeight());
        path.lineTo(inset, innerBottom);

        path.moveTo(getContext().getSize().getWidth(), 0);
        path.lineTo(innerRight, inset);

        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(innerRight, innerBottom);

        // The bounds cover only the inner rectangle, not the full width and height used for the
        // faces.
        path.setBounds(new BoundingBox(inset, inset, innerRight, innerBottom));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adjustName, 12500);
    }
}
