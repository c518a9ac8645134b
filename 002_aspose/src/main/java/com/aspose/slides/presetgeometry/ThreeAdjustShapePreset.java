/*
 * Builds a double-headed arrow whose left and right halves are offset vertically across a fold at
 * mid width, the fold reaching width / 32 to either side of the centre. buildPath clamps adj3
 * before adj1, checks adj2 against the box diagonal and derives the vertical levels from the
 * height. It then emits three subpaths: the outline, a small closed piece at the upper fold, and
 * the outline again followed by two open lines along the fold edges.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.PresetGeometry2.AdjustValueWriter;

public class ThreeAdjustShapePreset extends PresetShapeBase {
    private static final String adj1Key = "adj1";
    private static final String adj2Key = "adj2";
    private static final String adj3Key = "adj3";

    public ThreeAdjustShapePreset(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 126;
    }

    @Override
    public GeometryPath buildPath() {
        // adj3, the vertical step between the halves, is clamped first because adj1 may only use
        // what is left of 100000; the default adj3 16667 caps adj1 at 83333.
        double adj3 = clamp(0, this.getAdjustValues().getValue(adj3Key), 33333.0);

        double adj1Limit = addSubtract(100000, 0, adj3);

        double adj1 = clamp(0, this.getAdjustValues().getValue(adj1Key), adj1Limit);

        // adj2 is a head length as a share of the diagonal, capped so the head stops at the fold.
        // In a 1000 by 1000 box the cap is 468.75 / 1414.2 × 100000, about 33146.
        double adj2Limit = multiplyDivide(100000, addSubtract(this.getContext().getSize().getWidth() / 2.0, 0, this.getContext().getSize().getWidth() / 32.0), MathHelper.hypot(this.getContext().getSize().getHeight(),
                this.getContext().getSize().getWidth()));
        double adj2 = clamp(0, this.getAdjustValues().getValue(adj2Key), adj2Limit);

        double maxAdj2Val = multiplyDivide(MathHelper.hypot(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), adj2, 100000);
        double rightHeadX = addSubtract(this.getContext().getSize().getWidth(), 0, maxAdj2Val);

        // For a 1000 by 1000 box with the defaults, halfBodyHeight is 250 and foldOffset is -83.3,
        // so bodyTop is 166.7 and bodyBottom 833.3. The left body then spans 166.7 to 666.7 and
        // the right body 333.3 to 833.3.
        double halfBodyHeight = multiplyDivide(this.getContext().getSize().getHeight(), adj1, 200000.0);
        double foldOffset = multiplyDivide(this.getContext().getSize().getHeight(), adj3, -200000);
        double bodyTop = addSubtract(this.getContext().getSize().getHeight() / 2.0, foldOffset, halfBodyHeight);
        double bodyBottom = addSubtract(this.getContext().getSize().getHeight() / 2.0, halfBodyHeight, foldOffset);

        // Right-hand levels mirror the left ones about the horizontal centre line, as rightTipY =
        // height - leftTipY, so the shape looks the same after a half turn.
        double leftTipY = addSubtract(bodyTop, halfBodyHeight, 0);
        double rightTipY = addSubtract(getContext().getSize().getHeight(), 0, leftTipY);
        double leftHeadBottom = multiplyDivide(leftTipY, 2, (double) (1));
        double rightHeadTop = addSubtract(this.getContext().getSize().getHeight(), 0, leftHeadBottom);
        double leftBodyBottom = addSubtract(leftHeadBottom, 0, bodyTop);
        double rightBodyTop = addSubtract(this.getContext().getSize().getHeight(), 0, leftBodyBottom);
        // foldRadius is a quarter of adj3's share of the diagonal; the fold arcs pair it with
        // width / 32 as their two radii.
        double foldRadius = multiplyDivide(adj3, MathHelper.hypot(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), 400000);

        double foldLeftX = addSubtract(this.getContext().getSize().getWidth() / 2.0, 0, this.getContext().getSize().getWidth() / 32.0);
        double foldRightX = addSubtract(this.getContext().getSize().getWidth() / 2.0, this.getContext().getSize().getWidth() / 32.0, 0);
        double foldTopY = addSubtract(bodyTop, foldRadius, 0);
        double foldBottomY = addSubtract(rightBodyTop, 0, foldRadius);

        GeometryPath path = new GeometryPath(getContext());
        // The outline goes from the left tip along the top of the left body to the fold and over
        // two fold arcs. It continues around the right head and tip, back along the bottom, round
        // the lower fold and down to the left head.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, leftTipY);
        path.lineTo(maxAdj2Val, 0);
        path.lineTo(maxAdj2Val, bodyTop);
        path.lineTo(getContext().getSize().getWidth() / 2.0, bodyTop);
        path.quadTo(foldRadius, this.getContext().getSize().getWidth() / 32.0, 16200000, 10800000);
        path.quadTo(foldRadius, this.getContext().getSize().getWidth() / 32.0, 16200000, -10800000);
        path.lineTo(rightHeadX, rightBodyTop);
        path.lineTo(rightHeadX, rightHeadTop);
        path.lineTo(getContext().getSize().getWidth(), rightTipY);
        path.lineTo(rightHeadX, getContext().getSize().getHeight());
        path.lineTo(rightHeadX, bodyBottom);
        path.lineTo(getContext().getSize().getWidth() / 2.0, bodyBottom);
        path.quadTo(foldRadius, getContext().getSize().getWidth() / 32.0, 5400000, 5400000);
        path.lineTo(foldLeftX, leftBodyBottom);
        path.lineTo(maxAdj2Val, leftBodyBottom);
        path.lineTo(maxAdj2Val, leftHeadBottom);
        path.close();
        // The second subpath closes the small area at the upper fold between foldRightX and the
        // right body's top.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(foldRightX, foldTopY);
        path.quadTo(foldRadius, getContext().getSize().getWidth() / 32.0, 0, 5400000);
        path.quadTo(foldRadius, getContext().getSize().getWidth() / 32.0, 16200000, -10800000);
        path.lineTo(foldRightX, rightBodyTop);
        path.close();
        // The third subpath repeats the outline with a different addArc mode and adds two
        // segments, one down each side of the fold, which are never closed.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0, leftTipY);
        path.lineTo(maxAdj2Val, 0);
        path.lineTo(maxAdj2Val, bodyTop);
        path.lineTo(getContext().getSize().getWidth() / 2.0, bodyTop);
        path.quadTo(foldRadius, getContext().getSize().getWidth() / 32.0, 16200000, 10800000);
        path.quadTo(foldRadius, getContext().getSize().getWidth() / 32.0, 16200000, -10800000);
        path.lineTo(rightHeadX, rightBodyTop);
        path.lineTo(rightHeadX, rightHeadTop);
        path.lineTo(getContext().getSize().getWidth(), rightTipY);
        path.lineTo(rightHeadX, getContext().getSize().getHeight());
        path.lineTo(rightHeadX, bodyBottom);
        path.lineTo(getContext().getSize().getWidth() / 2.0, bodyBottom);
        path.quadTo(foldRadius, getContext().getSize().getWidth() / 32.0, 5400000, 5400000);
        path.lineTo(foldLeftX, leftBodyBottom);
        path.lineTo(maxAdj2Val, leftBodyBottom);
        path.lineTo(maxAdj2Val, leftHeadBottom);
        path.close();
        path.moveTo(foldRightX, foldTopY);
        path.lineTo(foldRightX, rightBodyTop);

        path.moveTo(foldLeftX, foldBottomY);
        path.lineTo(foldLeftX, leftBodyBottom);
        // The bounds run between the two head bases and from bodyTop to bodyBottom, so the heads
        // and tips lie outside them.
        path.setBounds(new BoundingBox(maxAdj2Val, bodyTop, rightHeadX, bodyBottom));
        return path;
    }

    /**
     * The default adj2 of 50000 exceeds the cap for a square box (about 33146), so buildPath
     * clamps it there.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues context) {
        context.addAdjustValue(adj1Key, 50000.0);
        context.addAdjustValue(adj2Key, 50000.0);
        context.addAdjustValue(adj3Key, 16667.0);
    }
}
