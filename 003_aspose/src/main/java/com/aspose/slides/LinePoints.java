package com.aspose.slides;

/**
 * Logarithmic trendline: the fit is done on log10(x), and points are drawn at the original x.
 */
class LinePoints extends TrendlineBase {
    LinePoints(Trendline trendline, ChartSeriesLayoutBase seriesLayout) {
        super(trendline, seriesLayout);

        // calculate line equation
        calculateTrendline();

        // fill line points
        for (int i = 0; i < getChart().points.size(); i++) {
            ShapeOffsetState off = new ShapeOffsetState();
            addChild(off);
            points.addItem(off);
            // logarithmic trendline: y = a * log10(x) + b
            off.setTop((getValues()[0] * com.aspose.slides.ms.System.IndexMath.log10(
                    getChart().points.get_Item(i).getXValue())) + getValues()[1]);
            off.setLeft(getChart().points.get_Item(i).getXValue());

            // shift line points by half a category when the axis crosses between categories
            if (getChart().getSeries().getChartGroup().getPrimaryAxis().isCrossBetweenCategories()) {
                // Half a category offset centers each point in its category slot.
                off.setLeft(off.getLeft() + 0.5);
            }
        }
    }

    @Override
    protected void fitTrendline(double[] x, double[] y) {
        for (int i = 0; i < x.length; i++) {
            x[i] = com.aspose.slides.ms.System.IndexMath.log10(x[i]);
        }

        super.fitTrendline(x, y);
    }
}
