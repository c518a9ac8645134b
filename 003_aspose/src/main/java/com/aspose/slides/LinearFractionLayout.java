/*
 * Lays out a linear fraction, type 3, as numerator, stretched slash and denominator side by side.
 * computeBoxMetrics positions both children, builds the slash glyph and records where it goes.
 * applyTo then draws the slash at that spot before the children, so the metrics must be computed
 * before drawing.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

final class LinearFractionLayout extends FractionLayoutBase {
    private final LayoutState2 barContext = new LayoutState2();
    private CachedMetrics<Point3F> barShape;
    private FloatPoint barOrigin = new FloatPoint();

    LinearFractionLayout(MathFraction fraction, FormatContext2 context, LayoutState2 state) {
        // The base works on a copy because it increments the depth; barContext takes the caller's
        // state unchanged, so the slash is sized at the caller's font size.
        super(fraction, context, state.copy());

        if (fraction.getFractionType() != 3)
            throw new ArgumentException();

        state.copyTo(barContext);
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint offset) {
        LayoutBox nb = numerator.getBoxMetrics().copy();
        LayoutBox db = denominator.getBoxMetrics().copy();

        FloatBox nbox = nb.transform.copy();
        FloatBox dbox = db.transform.copy();

        // The slash is stretched to the average of the numerator's and denominator's box offsets.
        float cy = (nbox.offset + dbox.offset) / 2;
        barShape = getFormatContext().getStyle().buildStretchedGlyph('/', barContext.fontSize, cy);

        float boffs = positionData.getSubscriptShift() + barShape.getValue().z / 2;
        FloatBox bbox = new FloatBox(boffs, barShape.getValue().z - boffs);

        FloatBox pbox = FloatBox.union(nbox.copy(), dbox.copy()).copy();

        FloatBox.union(pbox.copy(), bbox.copy()).copyTo(pbox);

        // The denominator starts after the numerator width plus the slash's x advance, and is
        // shifted vertically by pbox.offset - dbox.offset to line up within the combined box.
        FloatPoint doff = new FloatPoint(nb.width + barShape.getValue().x, pbox.offset - dbox.offset);

        float noff_1 = pbox.offset - nbox.offset;
        float noff_0 = 0;

        barOrigin = new FloatPoint(nb.width, pbox.offset - bbox.offset);

        numerator.setOffsetXY(noff_0, noff_1);
        denominator.setOffset(doff.copy());

        LayoutBox box = new LayoutBox();
        box.width = doff.x + db.width;

        pbox.copyTo(box.transform);
        return box;
    }

    @Override
    public void applyTo(TextStyleKey style) {
        com.aspose.slides.internal.imaging3.Graphics g = style.first;

        // The scope wraps only the translated slash drawing and is disposed in finally before the
        // children are drawn.
        IDisposable scope = new GraphicsScope(g);
        try {
            g.translateTransform(barOrigin.x, barOrigin.y);

            com.aspose.slides.internal.imaging3.Brush color = resolveFillColor(style.second);

            barShape.applyPath(g, color);
        } finally {
            if (scope != null)
                scope.dispose();
        }
        super.applyTo(style.duplicate());
    }
}
