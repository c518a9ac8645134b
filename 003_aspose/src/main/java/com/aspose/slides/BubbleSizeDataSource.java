/*
 * Moves bubble-size numbers between a chart series and a numeric literal element, in both
 * directions. writeValues fills the series' data points from the points of an existing literal,
 * while readValues builds a new literal from the series. Both reach the literal through either an
 * AxisDataSource or a ValueData wrapper, and both pick each point's value holder with
 * getPointValue and ptCount.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;

class BubbleSizeDataSource extends ChartSeriesValueHandler {

    @Override
    void writeValues(IChartSeries series, com.aspose.slides.internal.odf.DataSourceBase bubbleChartSer, int ptCount, ResourceRegistry conversionContext, boolean checkXValuesOnly) {
        // This runs before the literal is looked up, so the source types are set even when the
        // method then throws for a missing literal.
        setDataSourceTypes(series, bubbleChartSer, ptCount);

        com.aspose.slides.internal.odf.NumLiteral literal = null;
        // The literal is the data source element of an axis source or the chosen element of value
        // data; any other wrapper leaves it null and ends in the NullReferenceException.
        if (ValueConverter.isInstanceOf(bubbleChartSer, com.aspose.slides.internal.odf.AxisDataSource.class)) {
            literal = (com.aspose.slides.internal.odf.NumLiteral) ((com.aspose.slides.internal.odf.AxisDataSource) bubbleChartSer).getDataSource().getElement();
        } else if (ValueConverter.isInstanceOf(bubbleChartSer, com.aspose.slides.internal.odf.ValueData.class)) {
            literal = (com.aspose.slides.internal.odf.NumLiteral) ((com.aspose.slides.internal.odf.ValueData) bubbleChartSer).getChoice().getElement();
        }

        if (literal != null) {
            for (com.aspose.slides.internal.odf.NumericPointElement dataPoint : literal.getPoints()) {
                // The data point is fetched by the literal point's own index, not its position in
                // the list, and it is fetched even when the value is then skipped as #N/A.
                IChartDataPoint d = series.getDataPoints().getOrCreateDataPointByIdx(dataPoint.getIndex());
                ISingleCellChartValue value = getPointValue(d, ptCount);
                // Points marked #N/A get no value from this method.
                if (!"#N/A".equals(dataPoint.getValue())) {
                    // Parsing uses the invariant culture, so "2.5" reads as two and a half on any
                    // system locale; value holders of any other type are left untouched.
                    if (ValueConverter.isInstanceOf(value, IDoubleChartValue.class)) {
                        ((IDoubleChartValue) value).setAsLiteralDouble(
                                com.aspose.slides.ms.System.DoubleConverter.parseDouble(dataPoint.getValue(),
                                com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
                    } else if (ValueConverter.isInstanceOf(value, IStringOrDoubleChartValue.class)) {
                        ((IStringOrDoubleChartValue) value).setAsLiteralDouble(
                                com.aspose.slides.ms.System.DoubleConverter.parseDouble(dataPoint.getValue(),
                                com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
                    }
                }
            }
        } else {
            throw new NullReferenceException("DataElement couldn't be empty.");
        }
    }

    @Override
    void writeSeriesProperties(IChartSeries series, com.aspose.slides.internal.odf.AbstractDiagramPart seriesData) {
        throw new NotImplementedException();
    }

    @Override
    void readValues(IChartSeries series, com.aspose.slides.internal.odf.DataSourceBase bubbleSeries, int ptCount) {
        // Creates a fresh numLit element inside the wrapper and fills it; wrappers of other types
        // raise a plain Exception.
        if (ValueConverter.isInstanceOf(bubbleSeries, com.aspose.slides.internal.odf.AxisDataSource.class)) {
            writeNumericLiteral(series.getDataPoints(), (com.aspose.slides.internal.odf.NumLiteral) ((com.aspose.slides.internal.odf.AxisDataSource) bubbleSeries).createDataSource("numLit").getElement(), ptCount);
        } else if (ValueConverter.isInstanceOf(bubbleSeries, com.aspose.slides.internal.odf.ValueData.class)) {
            writeNumericLiteral(series.getDataPoints(), (com.aspose.slides.internal.odf.NumLiteral) ((com.aspose.slides.internal.odf.ValueData) bubbleSeries).createChoice("numLit").getElement(), ptCount);
        } else {
            throw new com.aspose.slides.exceptions.Exception();
        }
    }

    private void writeNumericLiteral(IChartDataPointCollection dataPointCollection, com.aspose.slides.internal.odf.NumLiteral data, int ptCount) {
        data.setFormatCode("General");

        int count = 0;
        for (int i = 0; i < dataPointCollection.size(); i++) {
            IChartDataPoint point = dataPointCollection.get_Item(i);
            ISingleCellChartValue value = getPointValue(point, ptCount);
            // A holder that is not a DoubleChartValue is cast to StringOrDoubleChartValue; empty
            // holders of either kind are skipped, so the written indices can have gaps.
            if (ValueConverter.isInstanceOf(value, DoubleChartValue.class)) {
                DoubleChartValue dcv = (DoubleChartValue) value;
                if (!DoubleChartValue.isEmpty(dcv, false)) {
                    com.aspose.slides.internal.odf.NumericPointElement p = data.addPoint();
                    // The mask turns the int position into an unsigned 32-bit long for the index.
                    p.setIndex(i & 0xffffffffL);
                    p.setValue(DoubleChartValue.getValueText(dcv));
                    // count is the last written position plus one: with five points where only
                    // positions 0 and 3 hold values, it ends at 4, and with no values at all it
                    // stays 0.
                    count = i + 1;
                }
            } else {
                StringOrDoubleChartValue scv = (StringOrDoubleChartValue) value;
                if (!StringOrDoubleChartValue.isEmpty(scv, false)) {
                    com.aspose.slides.internal.odf.NumericPointElement p = data.addPoint();
                    p.setIndex(i & 0xffffffffL);
                    p.setValue(StringOrDoubleChartValue.getValueText(scv));
                    count = i + 1;
                }
            }
        }
        // The count written is one past the highest index added, 4 in the example above, so every
        // written index stays below it.
        data.addPointCount().setValue(count & 0xffffffffL);
    }
}
