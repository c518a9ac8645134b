/*
 * Enumerates the data labels of a chart's data points by position. hasNext both advances and
 * tests, so it must precede every next, which reads the label at the current position.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.internal.system.IndexException;
import com.aspose.slides.runtime.system.InvalidOperationException2;

class ChartLabelIterator
        implements IEnumerator {
    private IChartDataPointCollection dataPoints;
    /**
     * -1 stands before the first point, so the first hasNext moves to 0.
     */
    private int index = -1;

    ChartLabelIterator(IChartDataPointCollection chartDataPoints) {
        dataPoints = chartDataPoints;
    }

    @Override
    public Object next() {
        return getCurrentLabel();
    }

    public IDataLabel getCurrentLabel() {
        try {
            // Reading before the first hasNext or past the end surfaces as
            // InvalidOperationException2 rather than an index error.
            return dataPoints.get_Item(index).getLabel();
        } catch (IndexException ex) {
            throw new InvalidOperationException2();
        }
    }

    @Override
    public boolean hasNext() {
        // Each call advances the position, so calling hasNext twice skips a label.
        index++;
        return index < dataPoints.size();
    }

    @Override
    public void reset() {
        index = -1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
