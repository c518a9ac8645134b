/*
 * Paints the fill layer of a rectangle for a box-whisker chart element. It uses the series fill,
 * or the statistics object's fill when that fill's type is not -1, plus the series effect.
 * applySize stores the width and height that applyFill checks and draws.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;

class FillApplier extends ChartElement {
    private ChartSeriesView shapeSource;
    private BoxWhiskerStatistics styleSource;

    FillApplier(ChartSeriesView shapeSource, BoxWhiskerStatistics styleSource) {
        this.shapeSource = shapeSource;
        this.styleSource = styleSource;
    }

    @Override
    protected void applySize(LayoutSize size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    @Override
    protected void applyFill() {
        // A zero width or height draws nothing and opens no batch.
        if (getWidth() == 0 || getHeight() == 0) return;
        ChartContext chartContext = shapeSource.getChartGroup();
        RectangleF rect = new RectangleF(getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getBounds().getHeight());
        LayoutBatch batch = new LayoutBatch(chartContext);
        // The batch is opened on the element's bounds, while drawing uses the X, Y, width and
        // height; end sits in finally, so the batch closes even when drawing throws.
        batch.begin(rect.copy());
        try {
            RectangleF rectangle = new RectangleF(getX(), getY(), getWidth(), getHeight());
            CaseOption caseOption = shapeSource.getSeries().getChart().getCaseOption();
            FillFormat backColor = (FillFormat) shapeSource.getSeries().getFormat().getFill();
            // The cast to FillFormat throws ClassCastException for any other IFillFormat
            // implementation.
            if (styleSource.getFormat().getFill().getFillType() != -1) backColor = (FillFormat) styleSource.getFormat().getFill();
            IEffectFormat foreColor = shapeSource.getSeries().getFormat().getEffect();
            ShapeStyleRenderer.drawFillLayer(caseOption.getTarget(), chartContext, rectangle.copy(), backColor, foreColor);
        } finally {
            batch.end();
        }
    }
}
