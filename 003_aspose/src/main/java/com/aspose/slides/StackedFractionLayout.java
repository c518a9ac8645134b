/*
 * Lays out a stacked fraction, type 1 or 4, with numerator and denominator centered one above the
 * other at the width of the wider part. computeBoxMetrics fills a padding from the script metrics,
 * lets ScriptLayoutHelper work out the vertical offsets and bounds, and stores the bar position
 * and size. applyTo draws a filled bar, only for type 1, before drawing the children.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;

final class StackedFractionLayout extends FractionLayoutBase {
    private FloatPoint boxSize = new FloatPoint();
    private float barY;

    StackedFractionLayout(MathFraction fraction, FormatContext2 context, LayoutState2 state) {
        super(fraction, context, state.copy());

        if (fraction.getFractionType() != 1 && fraction.getFractionType() != 4)
            throw new ArgumentException();
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint offset) {
        LayoutBox nbox = numerator.getBoxMetrics().copy();
        LayoutBox dbox = denominator.getBoxMetrics().copy();

        FractionPadding gap = new FractionPadding();

        gap.offsetX = positionData.getSubscriptShift();
        gap.offsetY = positionData.getSpaceWidth();
        gap.spaceWidth = positionData.getSpaceHeight();
        gap.spaceHeight = positionData.getLineHeight();
        gap.spaceDepth = positionData.getAscender();


        // Design constants scale with the font size relative to 96. At scale 96, k = 1, so offsetY
        // grows by 14, spaceDepth by 13, and spaceHeight becomes 73; at 48 these are 7, 6.5 and
        // 36.5.
        float k = scale / 96.0F;
        gap.offsetY += 14.0F * k;
        gap.spaceDepth += 13.0F * k;
        gap.spaceHeight = 73.0F * k;

        float sshift = positionData.getSuperscriptShift();

        FloatPoint2 off = ScriptLayoutHelper.createOffset(nbox.transform.copy(), dbox.transform.copy(), sshift / 2, gap.copy()).duplicate();

        LayoutBox box = new LayoutBox();
        box.width = com.aspose.slides.ms.convert.MathHelper.max(nbox.width, dbox.width);

        ScriptLayoutHelper.computeBounds(nbox.transform.copy(), dbox.transform.copy(), sshift / 2, gap.copy(), off.duplicate()).copyTo(box.transform);

        this.boxSize.y = sshift;
        this.boxSize.x = box.width;
        this.barY = box.transform.offset - gap.offsetX;

        FloatPoint noff = new FloatPoint();
        // The narrower part is centered; for example, a box width of 30 and a numerator width of
        // 20 give noff.x = 5.
        noff.x = (box.width - nbox.width) / 2;
        noff.y = box.transform.offset - nbox.transform.offset - off.horizontalOffset;

        FloatPoint doff = new FloatPoint();
        doff.x = (box.width - dbox.width) / 2;
        doff.y = box.transform.offset - dbox.transform.offset + off.verticalOffset;

        denominator.setOffset(doff.copy());
        numerator.setOffset(noff.copy());

        return box;
    }

    @Override
    public void applyTo(TextStyleKey style) {
        if (getFraction().getFractionType() == 1) {
            float barY = this.barY;
            float descent = positionData.getSuperscriptShift();
            com.aspose.slides.internal.imaging3.Graphics g = style.first;
            com.aspose.slides.internal.imaging3.Brush color = resolveFillColor(style.second);

            // The bar is boxSize.x wide and as thick as the superscript shift, centered on barY.
            g.fillRectangle(color, 0, barY - descent / 2, boxSize.x, descent);
        }
        super.applyTo(style.duplicate());
    }
}
