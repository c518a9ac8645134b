/*
 * Converts histogram binning settings between chart-ex layout properties and the chart's
 * horizontal axis. readValues maps binning content to aggregation types 1 to 3 and empty-mark
 * content to type 0, together with the overflow and underflow bins. writeSeries goes the other
 * way: it builds a new layout-properties element from the axis and attaches it to the series.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.EmptyMarkElement;
import com.aspose.slides.internal.odf.BinningOptions;
import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;
import com.aspose.slides.ms.System.Xml.NumberParser;

class HistogramBinningConverter extends SeriesLayoutParser {

    /**
     * getIndex gives 0 for the bin-size key and 1 for the bin-count key; readValues switches on
     * that index.
     */
    private static final NameIndex BIN_KEYS = new NameIndex("binSize", "binCount");

    @Override
    void readValues(ChartSeries series, ChartExLayoutProperties layoutProps) {
        // Only a chart with at most one series is read; with more series the axis is left as it
        // was.
        if (series.getChart().getChartData().getSeries().size() > 1) return;

        IAxis xAxis = series.getChart().getAxes().getHorizontalAxis();

        if (ValueConverter.isInstanceOf(layoutProps.getAggregationOrBinning().getContent(), BinningOptions.class)) {
            BinningOptions prop = (BinningOptions) layoutProps.getAggregationOrBinning().getContent();
            // A binning element with no bin child selects type 1, which writeSeries turns back
            // into binning without a bin.
            if (prop.getBin() == null) {
                xAxis.setAggregationType(1);
            } else {
                switch (BIN_KEYS.getIndex(prop.getBin().getName())) {
                    case 0: // bin size
                        xAxis.setBinWidth(ValueConverter.castNonNull(prop.getBin().getValue(), double.class).doubleValue());
                        xAxis.setAggregationType(2);
                        break;

                    case 1: // bin count
                        xAxis.setNumberOfBins(ValueConverter.castNonNull(prop.getBin().getValue(), long.class).longValue());
                        xAxis.setAggregationType(3);
                        break;

                    // Any other bin name throws NotImplementedException before overflow and
                    // underflow are read.
                    default:
                        throw new NotImplementedException();
                }
            }

            // A present overflow value turns the bin on. "auto" makes it automatic; any other text
            // is parsed as a short and stored as the bin value. The underflow block below follows
            // the same rule.
            if (prop.getOverflow() != null) {
                xAxis.setOverflowBin(true);
                if ("auto".equals(prop.getOverflow()))
                    xAxis.setAutomaticOverflowBin(true);
                else {
                    xAxis.setAutomaticOverflowBin(false);
                    xAxis.setOverflowBin(NumberParser.parseShort(prop.getOverflow()));
                }
            }

            if (prop.getUnderflow() != null) {
                xAxis.setUnderflowBin(true);
                if ("auto".equals(prop.getUnderflow()))
                    xAxis.setAutomaticUnderflowBin(true);
                else {
                    xAxis.setAutomaticUnderflowBin(false);
                    xAxis.setUnderflowBin(NumberParser.parseShort(prop.getUnderflow()));
                }
            }
        }
        if (ValueConverter.isInstanceOf(layoutProps.getAggregationOrBinning().getContent(), EmptyMarkElement.class)) {
            xAxis.setAggregationType(0);
        }
    }

    @Override
    void writeSeries(ChartSeries series, ChartExSeries chartEx) {
        IAxis xAxis = series.getChart().getAxes().getHorizontalAxis();

        ChartExLayoutProperties layoutPr = new ChartExLayoutProperties();
        BinningOptions bin = null;

        // Type 0 writes an aggregation element with no binning options. A type outside 0 to 3
        // creates neither aggregation nor binning, and the layout properties are still attached.
        switch (xAxis.getAggregationType()) {
            case 0:
                layoutPr.createAggregationOrBinning("aggregation");
                break;

            case 1:
                bin = ValueConverter.castTo(layoutPr.createAggregationOrBinning("binning").getContent(), BinningOptions.class);
                break;

            case 2:
                bin = ValueConverter.castTo(layoutPr.createAggregationOrBinning("binning").getContent(), BinningOptions.class);
                bin.addBin("binSize").setValue(xAxis.getBinWidth());
                break;

            case 3:
                bin = ValueConverter.castTo(layoutPr.createAggregationOrBinning("binning").getContent(), BinningOptions.class);
                bin.addBin("binCount").setValue(xAxis.getNumberOfBins());
                break;

            default:
                break;
        }

        if (bin != null) {
            // Every binning written gets interval-closed code 2. Overflow and underflow are
            // written only when their flags are on, either as "auto" or as the formatted number.
            bin.setIntervalClosed(2);

            if (xAxis.isOverflowBin()) {
                bin.setOverflow(xAxis.isAutomaticOverflowBin() ? "auto" : NumberParser.formatNumber(xAxis.getOverflowBin()));
            }

            if (xAxis.isUnderflowBin()) {
                bin.setUnderflow(xAxis.isAutomaticUnderflowBin() ? "auto" : NumberParser.formatNumber(xAxis.getUnderflowBin()));
            }
        }

        chartEx.setLayoutPr(layoutPr);
    }
}
