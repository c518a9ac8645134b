/*
 * Moves chart data-label settings between a series' label collection and a DataLabelsXml element,
 * in both directions. applyDataLabels first copies the defaults into the collection: shape and
 * text properties, position, number format, layout extension, separator and visibility flags. It
 * then applies per-label overrides and hidden indices, finding each label with getLabelAt.
 * writeDataLabels does the reverse, and writeSeriesLabels walks the labels with the same index
 * scheme getLabelAt decodes, so entries read back onto the labels they came from. Layout extension
 * data travels through the collection's LabelDataHolder unchanged in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DataLabelFlagsXml;
import com.aspose.slides.internal.odf.DataLabel3;
import com.aspose.slides.internal.odf.DataLabelsXml;
import com.aspose.slides.internal.odf.DataLabelIndex;
import com.aspose.slides.internal.odf.NumberFormat3;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.ms.lang.Operators;

class DataLabelsSerializer {
    public static void applyDataLabels(IDataLabelCollection labels, DataLabelsXml dLbls, ResourceRegistry resRgs) {
        if (dLbls == null)
            return;

        // The tracker keeps the raw extension list from the element so that writeDataLabels can
        // emit it again.
        LabelDataHolder labelData = ((DataLabelCollection)labels).getLabelTracker();

        if (dLbls.getSpPr() != null)
            SeriesFormatWriter.applyFormat(labels.getDefaultDataLabelFormat().getFormat(), dLbls.getSpPr(), resRgs);

        if (dLbls.getTxPr() != null)
            TextFormatWriter.applyTextFormat(labels.getDefaultDataLabelFormat().getTextFormat(), dLbls.getTxPr(), resRgs);

        // Maps the stored position code to the label format's position value.
        switch (dLbls.getPosition())
        {
            // Codes 1 and 2 swap to 1 and 0, codes 3 to 9 become 2 to 8, and 0 becomes -1; any
            // other code leaves the current position untouched. For example, stored code 5 gives
            // position 4, and writing position 4 back yields 5.
            case 1: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(1); break;
            case 2: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(0); break;
            case 3: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(2); break;
            case 4: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(3); break;
            case 5: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(4); break;
            case 6: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(5); break;
            case 7: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(6); break;
            case 8: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(7); break;
            case 9: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(8); break;
            case 0: ((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(-1); break;
            default: break;
        }

        if (dLbls.getNumFmt() != null) {
            labels.getDefaultDataLabelFormat().setNumberFormat(dLbls.getNumFmt().getFormatCode());
            // A source-linked value counts as linked only when it equals exactly 1.
            labels.getDefaultDataLabelFormat().setNumberFormatLinkedToSource(dLbls.getNumFmt().getSourceLinked() == 1);
        }

        if (dLbls.getExtLst() != null)
            labelData.setLayoutData(dLbls.getExtLst());

        if (dLbls.getSeparator() != null)
            labels.getDefaultDataLabelFormat().setSeparator(dLbls.getSeparator());

        IDataLabelFormat dataLabel = labels.getDefaultDataLabelFormat();
        // Without a visibility element only the value flag is forced on; the category and series
        // name flags keep whatever the collection already holds.
        if (dLbls.getVisibility() != null) {
            dataLabel.setShowCategoryName(dLbls.getVisibility().getCategoryName() == 1);
            dataLabel.setShowSeriesName(dLbls.getVisibility().getSeriesName() == 1);
            dataLabel.setShowValue(dLbls.getVisibility().getValue() == 1);
        }
        else
            dataLabel.setShowValue(true);

        // Overrides whose index resolves to no label are dropped without error, and the same holds
        // for hidden indices below.
        if (dLbls.getDataLabels() != null) {
            for (DataLabel3 dLbl : dLbls.getDataLabels()) {
                IDataLabel label = getLabelAt(labels.getParentSeries(), dLbl.getIndex());
                if (label != null)
                    DataLabelMapper.copyToLabel(label, dLbl, resRgs);
            }
        }

        if (dLbls.getDataLabelsHidden() != null) {
            for (DataLabelIndex dLbl : dLbls.getDataLabelsHidden()) {
                IDataLabel label = getLabelAt(labels.getParentSeries(), dLbl.getIndex());
                if (label != null)
                    label.hide();
            }
        }
    }

    /**
     * Resolves a stored index to a label according to the series type and returns null when
     * nothing matches. The index is masked with 0xFFFFFFFFL, so it is compared as an unsigned
     * 32-bit value.
     */
    private static IDataLabel getLabelAt(IChartSeries series, long idx)
    {
        // Type 76 gives one total label per box-whisker statistics entry, and the index is the
        // entry number.
        if (series.getType() == 76) {
            if ((idx & 0xFFFFFFFFL) >= ((ChartSeries)series).getBoxWhiskerStatistics().size())
                return null;

            return ((ChartSeries)series).getBoxWhiskerStatistics().get((int)idx).getTotalLabel();
        }
        // For type 78 each group owns pointCount + 4 indices: first point, the point labels, then
        // mean, median, lower and upper quartile. If no group range matches, control falls through
        // to the plain data point lookup further down.
        if (series.getType() == 78)
        {
            int itemIdx = 0;
            for (int i = 0; i < ((ChartSeries)series).getBoxWhiskerStatistics().size(); i++)
            {
                BoxWhiskerStatistics group = ((ChartSeries)series).getBoxWhiskerStatistics().get(i);

                // A group's labels occupy pointCount + 4 consecutive indices.
                if ((idx & 0xFFFFFFFFL) >= itemIdx && (idx & 0xFFFFFFFFL) <= itemIdx + (int)group.getPointCount() + 3)
                {
                    // With groups of 3 and 2 points, the first group spans 0 to 6: 0 first, 2
                    // last, 3 mean, 4 median, 5 lower, 6 upper. The second group spans 7 to 12,
                    // with 8 as its last point. When pointCount is 1, the first-point check wins
                    // over the last-point check.
                    if ((idx & 0xFFFFFFFFL) == itemIdx)
                        return group.getFirstPointLabel();

                    if ((idx & 0xFFFFFFFFL) == itemIdx + (int)group.getPointCount() - 1)
                        return group.getLastPointLabel();

                    if ((idx & 0xFFFFFFFFL) == itemIdx + (int)group.getPointCount())
                        return group.getMeanLabel();

                    if ((idx & 0xFFFFFFFFL) == itemIdx + (int)group.getPointCount() + 1)
                        return group.getMedianLabel();

                    if ((idx & 0xFFFFFFFFL) == itemIdx + (int)group.getPointCount() + 2)
                        return group.getLowerQuartileLabel();

                    if ((idx & 0xFFFFFFFFL) == itemIdx + (int)group.getPointCount() + 3)
                        return group.getUpperQuartileLabel();

                    // Remaining in-range indices, such as 1 in the example, map to an ordinary
                    // data point, which is created if absent using the full stored index.
                    return series.getDataPoints().getOrCreateDataPointByIdx(idx).getLabel();
                }

                itemIdx += (int)group.getPointCount() + 4;
            }
        }

        if (series.getType() == 74 ||
                series.getType() == 75)
        {
            // Types 74 and 75 address point levels directly, and a missing level yields null.
            IChartDataPointLevel dataPoint = ((ChartDataPointCollection)series.getDataPoints()).getLevelByIndex((int)idx);
            if (dataPoint == null)
                return null;

            return dataPoint.getLabel();
        }

        // All other types use the plain point position and return null when it lies past the end
        // of the collection.
        if (series.getDataPoints().size() > (idx & 0xFFFFFFFFL))
            return series.getDataPoints().get_Item((int)idx).getLabel();

        return null;
    }

    public static void writeDataLabels(IDataLabelCollection labels,
                                       final Func<DataLabelsXml> dLblsSetter,
                                       final ChartLoadContext context) {
        // When no label is visible, the factory is never invoked, so no element is created at all.
        if (!DataLabelsConverter.hasVisibleLabels(labels))
            return;

        // Each part below is added to this single element, which the caller's factory supplies.
        final DataLabelsXml dLbls = dLblsSetter.invoke();
        LabelDataHolder labelData = ((DataLabelCollection)labels).getLabelTracker();

        // The shape-properties child is passed as a factory, so addSpPr runs only if the format
        // writer invokes it. The delegate id combines this element's identity hash with a fixed
        // name.
        SeriesFormatWriter.readFormat(labels.getDefaultDataLabelFormat().getFormat(),
                new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(dLbls) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddSpPr()";
                    }

                    @Override
                    public Object invoke() {
                        return getShapeProperties();
                    }

                    public ShapeProperties2 getShapeProperties() {
                        return dLbls.addSpPr();
                    }
                },
                context, null, false);

        // The text body is supplied lazily in the same way, through addTxPr.
        TextFormatWriter.writeTextFormat(labels.getDefaultDataLabelFormat().getTextFormat(),
                new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(dLbls) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddTxPr()";
                    }

                    @Override
                    public Object invoke() {
                        return getTextBody();
                    }

                    public TextBody getTextBody() {
                        return dLbls.addTxPr();
                    }
                },
                context);

        IDataLabelFormat labelFormat = labels.getDefaultDataLabelFormat();

        // Position -1 means no position is written, so a reload leaves the default untouched.
        // Position 0 writes code 2, which applyDataLabels maps back to 0.
        if (labelFormat.getPosition() != -1)
            switch (labelFormat.getPosition()) {
                case 0: dLbls.setPosition(2); break;
                case 1: dLbls.setPosition(1); break;
                case 2: dLbls.setPosition(3); break;
                case 3: dLbls.setPosition(4); break;
                case 4: dLbls.setPosition(5); break;
                case 5: dLbls.setPosition(6); break;
                case 6: dLbls.setPosition(7); break;
                case 7: dLbls.setPosition(8); break;
                case 8: dLbls.setPosition(9); break;
                default: break;
            }

        // An empty number format writes no numFmt child, matching the null check on read.
        if (!"".equals(labelFormat.getNumberFormat())) {
            NumberFormat3 numFmt = dLbls.addNumFmt();
            numFmt.setFormatCode(labelFormat.getNumberFormat());
            numFmt.setSourceLinked(labelFormat.isNumberFormatLinkedToSource() ? (byte) 1 : 0);
        }

        // Visibility is always written, so applyDataLabels on reload takes the branch that reads
        // all three flags instead of forcing the value on.
        DataLabelFlagsXml visibility = dLbls.addVisibility();
        visibility.setCategoryName(labelFormat.getShowCategoryName() ? (byte) 1 : 0);
        visibility.setSeriesName(labelFormat.getShowSeriesName() ? (byte) 1 : 0);
        visibility.setValue(labelFormat.getShowValue() ? (byte) 1 : 0);

        if (!"".equals(labelFormat.getSeparator()))
            dLbls.setSeparator(labelFormat.getSeparator());

        // Per-label entries are written before the layout extension list is attached.
        writeSeriesLabels(labels.getParentSeries(), dLbls, context);

        if (labelData.getLayoutData() != null)
            dLbls.setExtLst(labelData.getLayoutData());
    }

    /**
     * Emits per-label entries using the index layout getLabelAt decodes; each branch returns, so
     * only one scheme applies per series.
     */
    private static void writeSeriesLabels(IChartSeries series, DataLabelsXml dLbls, ChartLoadContext context) {
        if (series.getType() == 78) {
            int itemIdx = 0;
            for (int i = 0; i < ((ChartSeries)series).getBoxWhiskerStatistics().size(); i++) {
                BoxWhiskerStatistics group = ((ChartSeries)series).getBoxWhiskerStatistics().get(i);

                // Only the six special labels of each group are written here, at offsets 0,
                // pointCount - 1 and pointCount to pointCount + 3 from the group start. The sums
                // are masked so they stay within unsigned 32 bits. Labels of the other points in a
                // group are not visited.
                writeDataLabel(dLbls, group.getFirstPointLabel(), itemIdx & 0xFFFFFFFFL, series.getLabels(), context);
                writeDataLabel(dLbls, group.getLastPointLabel(), ((itemIdx & 0xFFFFFFFFL) + (group.getPointCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL, series.getLabels(), context);
                writeDataLabel(dLbls, group.getMeanLabel(), (itemIdx & 0xFFFFFFFFL) + (group.getPointCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL, series.getLabels(), context);
                writeDataLabel(dLbls, group.getMedianLabel(), ((itemIdx & 0xFFFFFFFFL) + (group.getPointCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL, series.getLabels(), context);
                writeDataLabel(dLbls, group.getLowerQuartileLabel(), ((itemIdx & 0xFFFFFFFFL) + (group.getPointCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL, series.getLabels(), context);
                writeDataLabel(dLbls, group.getUpperQuartileLabel(), ((itemIdx & 0xFFFFFFFFL) + (group.getPointCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + 3 & 0xFFFFFFFFL, series.getLabels(), context);

                // This advance must match the stride in getLabelAt, or the indices would resolve
                // to the wrong group on reload.
                itemIdx += (int)group.getPointCount() + 4;
            }

            return;
        }

        // The index is the statistics entry number, the same value getLabelAt checks against the
        // list size.
        if (series.getType() == 76) {
            for (int i = 0; i < ((ChartSeries)series).getBoxWhiskerStatistics().size(); i++) {
                writeDataLabel(dLbls, ((ChartSeries)series).getBoxWhiskerStatistics().get(i).getTotalLabel(), i & 0xFFFFFFFFL, series.getLabels(), context);
            }

            return;
        }

        if (series.getType() != 74 &&
                series.getType() != 75) {
            // Every data point is visited, and its label is written under its position in the
            // collection.
            for (int i = 0; i < series.getDataPoints().size(); i++) {
                writeDataLabel(dLbls, series.getDataPoints().get_Item(i).getLabel(),
                        i & 0xFFFFFFFFL, series.getLabels(), context);
            }

            return;
        }

        // Only types 74 and 75 reach this call.
        writeCategoryLabels(series, dLbls, context);
    }

    /**
     * For each category, walks the grouping levels from the highest down to 0 and writes each
     * level label under its own series index. Levels whose series index is -1 are skipped. The
     * inner loop stops once the category index passes the last data point, so categories beyond
     * the point count write nothing.
     */
    private static void writeCategoryLabels(IChartSeries series, DataLabelsXml dLbls, ChartLoadContext context) {
        ChartCategoryCollection cats =
                (ChartCategoryCollection)series.getChart().getChartData().getCategories();

        for (int i = 0; i < cats.size(); i++) {
            for (int j = cats.getGroupingLevelCount() - 1;
                 j >= 0 && i <= series.getDataPoints().size() - 1; j--) {
                ChartDataPointLevel level =
                        Operators.as(series.getDataPoints().get_Item(i).getDataPointLevels().get_Item(j), ChartDataPointLevel.class);
                if (level.getSeriesIndex() != -1)
                    writeDataLabel(dLbls, level.getLabel(), level.getSeriesIndex() & 0xFFFFFFFFL, series.getLabels(), context);
            }
        }
    }

    /**
     * A label that differs from the default format is written as a full entry at pos. Otherwise a
     * hidden-index entry is added, but only when the label is invisible and the defaults show at
     * least one of value, series name or category name. A visible label that matches the defaults
     * writes nothing.
     */
    private static void writeDataLabel(final DataLabelsXml dLbls,
                                       IDataLabel label,
                                       long pos,
                                       IDataLabelCollection defaultLabels,
                                       final ChartLoadContext context)
    {
        if (DataLabelHelper.hasFormatChanges(label, defaultLabels.getDefaultDataLabelFormat()))
            DataLabelMapper.copyFromLabel(label, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(dLbls) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabel()";
                    }

                    @Override
                    public Object invoke() {
                        return getDataLabel();
                    }

                    public DataLabel3 getDataLabel() {
                        return dLbls.addDataLabel();
                    }
                },
                    pos,
                    defaultLabels.getDefaultDataLabelFormat(),
                    context);

        else if ((defaultLabels.getDefaultDataLabelFormat().getShowValue() ||
                defaultLabels.getDefaultDataLabelFormat().getShowSeriesName() ||
                defaultLabels.getDefaultDataLabelFormat().getShowCategoryName())
                && !label.isVisible())
            dLbls.addDataLabelHidden().setIndex(pos & 0xFFFFFFFFL);
    }
}
