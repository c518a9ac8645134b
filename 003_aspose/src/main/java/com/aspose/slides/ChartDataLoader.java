/*
 * Moves chart series and category data between the chart model and the document parts it is read
 * from and written to. The apply and load methods read name references, per-point value caches,
 * label ranges and category caches from parsed elements. They push that data into series, data
 * points and category collections, placing each cached value by its stored index. The write
 * methods go the other way, building numeric or string dimensions, reference caches and
 * multi-level caches from the model. The dimension type codes written by writeSeriesData are the
 * ones applyDataPointValues looks up, so the two must stay in step.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;

class ChartDataLoader
{
    /**
     * Element names are matched by position: 0 strRef, 1 v, 2 numRef, 3 strLit. The switches in
     * applySeriesData and loadCategories branch on these indices, so reordering the list changes
     * which branch runs.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex chartValueNames = new com.aspose.slides.internal.conversion.NameIndex("strRef",
        "v", "numRef", "strLit");

    /**
     * Copies the series name from the part's primary paragraph; a missing paragraph leaves the
     * name untouched.
     */
    static void applySeriesData(IChartSeries chartSeries, com.aspose.slides.internal.odf.AbstractDiagramPart abstractDiagramPart)
    {
        com.aspose.slides.internal.odf.SeriesText primaryParagraph = abstractDiagramPart.getPrimaryParagraph();
        if (primaryParagraph != null)
        {
            // Only strRef (a cell reference with optional cached text) and v (a literal string)
            // are accepted; numRef, strLit and any other name throw.
            switch (chartValueNames.indexOf(primaryParagraph.getContent().getName()))
            {
                case 0:
                {
                    chartSeries.getName().setDataSourceType(0);

                    com.aspose.slides.internal.odf.StrRef strRef =
                        (com.aspose.slides.internal.odf.StrRef)primaryParagraph.getContent().getValue();
                    // The formula is kept as the name reference, and each cached string point is
                    // appended to the name cache in cache order, without regard to point indices.
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries, ChartSeries.class).setNameRef(strRef.getFormula());
                    if (strRef.getStrCache() != null)
                    {
                        com.aspose.slides.internal.odf.StringPoint[] points = strRef.getStrCache().getPoints();
                        if (points != null) for (com.aspose.slides.internal.odf.StringPoint vl : points)
                        {
                            ((ChartSeries)chartSeries).nameCache.addItem(vl.getValue());
                        }
                    }
                }
                break;

                case 1:
                    chartSeries.getName().setDataSourceType(1);

                    // The content value is cast to String, so a v element must carry text.
                    chartSeries.getName().setAsLiteralString((String)primaryParagraph.getContent().getValue());

                    break;

                default:
                    throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", primaryParagraph.getContent().getName(), "\""));
            }
        }
    }

    /**
     * Loads one kind of per-point value into the series from its dimension element. pointType
     * picks both the dimension and the target: 0 is X values (dimension type 2), 1 is Y values
     * (3), 3 is plain values (1), 8 is size or volume values (4) and 9 is color or error values
     * (6). Any other type, or a missing dimension, loads nothing.
     */
    static void applyDataPointValues(IChartSeries chartSeries, IGenericEnumerable<com.aspose.slides.internal.odf.NamedElement> dataPoints, int pointType)
    {
        // Null input is a no-op rather than an error.
        if (dataPoints == null)
            return;

        com.aspose.slides.internal.odf.DataDimension cachedData = null;
        ChartDataPointCollection dataPointCollection = com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries.getDataPoints(), ChartDataPointCollection.class);

        switch (pointType)
        {
            case 0:
                cachedData = ChartDimensionHelper.findDimension(dataPoints, 2);
                // The reference is stored only when the dimension has a formula; a dimension
                // without a formula still loads its cached values below.
                if (cachedData != null && cachedData.getFormula() != null)
                {
                    dataPointCollection.setXRef(cachedData.getFormula().getDir());
                }
                break;

            case 1:
                cachedData = ChartDimensionHelper.findDimension(dataPoints, 3);
                if (cachedData != null && cachedData.getFormula() != null)
                {
                    dataPointCollection.setYRef(cachedData.getFormula().getDir());
                }

                break;

            case 3:
                cachedData = ChartDimensionHelper.findDimension(dataPoints, 1);
                if (cachedData != null && cachedData.getFormula() != null)
                {
                    dataPointCollection.setValueRef(cachedData.getFormula().getDir());
                }

                break;

            case 8:
                cachedData = ChartDimensionHelper.findDimension(dataPoints, 4);
                if (cachedData != null && cachedData.getFormula() != null)
                {
                    dataPointCollection.setVolumeRef(cachedData.getFormula().getDir());
                }

                break;

            case 9:
                cachedData = ChartDimensionHelper.findDimension(dataPoints, 6);
                if (cachedData != null && cachedData.getFormula() != null)
                {
                    dataPointCollection.setErrorRef(cachedData.getFormula().getDir());
                }

                break;

            default:
                break;
        }

        if (cachedData == null) return;

        // A dimension with no levels carries no values, and multi-level numeric dimensions are not
        // supported and throw.
        if (cachedData.getLevels().length == 0) return;

        if (cachedData.getLevels().length > 1) throw new NotImplementedException();

        // The level's format code becomes the series-wide number format for the matching value
        // kind; a null code keeps the current format.
        if (cachedData.getLevels()[0].getFormatCode() != null)
        {
            switch (pointType)
            {
                case 0:
                    chartSeries.setNumberFormatOfXValues(cachedData.getLevels()[0].getFormatCode());
                    break;

                case 1:
                    chartSeries.setNumberFormatOfYValues(cachedData.getLevels()[0].getFormatCode());
                    break;

                case 3:
                    chartSeries.setNumberFormatOfValues(cachedData.getLevels()[0].getFormatCode());
                    break;

                case 8:
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries, ChartSeries.class).setNumberFormatOfSizeValues(cachedData.getLevels()[0].getFormatCode());
                    break;

                case 9:
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries, ChartSeries.class).setNumberFormatOfColorValues(cachedData.getLevels()[0].getFormatCode());
                    break;

                default:
                    break;
            }
        }

        // Indices are compared as unsigned 32-bit values. Every index below the level's point
        // count is requested first, so the range check below admits sparse points. For example,
        // ptCount 3 with cached points 0 and 2 covers three data points, and point 1 gets no
        // value.
        for (int i = 0; (i & 0xffffffffL) < (cachedData.getLevels()[0].getPtCount() & 0xffffffffL); i++)
        {
            chartSeries.getDataPoints().getOrCreateDataPointByIdx((i & 0xffffffffL));
        }

        for (com.aspose.slides.internal.odf.DataPoint dataPoint : cachedData.getLevels()[0].getPoints())
        {
            // Points whose index falls outside the collection are skipped rather than growing it.
            if (dataPoint.getIndex() < 0 || dataPoint.getIndex() >= chartSeries.getDataPoints().size())
                continue;

            int pointIndex = (int)dataPoint.getIndex();
            ChartDataPoint dataPoint1 = chartSeries.getDataPoints().get_Item(pointIndex);

            double itemValue = 0.0;
            double[] itemValueOut = { itemValue };
            // Text that parses as a double is stored as a number, so "1.5" becomes 1.5; anything
            // else is kept as the raw string. The one-element array carries the parsed value back.
            boolean parseSuccessed = ChartSeriesValueHandler.tryParseDouble(dataPoint.getText(), itemValueOut);
            itemValue = itemValueOut[0];

            if (parseSuccessed)
            {
                // The cell's custom number format is set to empty on each load; the format code
                // found above goes to the series, not the cell.
                setPointValue(pointType, dataPoint1, itemValue, com.aspose.slides.ms.System.StringExtensions.EMPTY);
            }
            else
            {
                setPointValue(pointType, dataPoint1, dataPoint.getText(), com.aspose.slides.ms.System.StringExtensions.EMPTY);
            }
        }
    }

    /**
     * Writes a value and custom format into the cell that ValueDataSource.selectPointValue picks
     * for pointType, using the same type codes as applyDataPointValues.
     */
    static void setPointValue(int pointType, ChartDataPoint dataPoint, Object item, String formatCode)
    {
        ChartDataCell valueDataSource = ValueDataSource.selectPointValue(dataPoint, pointType);
        valueDataSource.setValue(item);
        valueDataSource.setCustomNumberFormat(formatCode);
    }

    /**
     * Reads the label range extension from the part's primary connection. Without one, or without
     * a formula in it, the labels are left unchanged.
     */
    static void applyDataLabels(IChartSeries chartSeries, com.aspose.slides.internal.odf.AbstractDiagramPart abstractDiagramPart)
    {
        com.aspose.slides.internal.odf.DataLabelRangeExtension dLbls = com.aspose.slides.internal.odf.DataLabelRangeExt.readDataLabelRange(abstractDiagramPart.getPrimaryConnection());
        if (dLbls == null) return;

        if (dLbls.getFormula() != null)
        {
            com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries.getLabels(), DataLabelCollection.class).setCellRange(dLbls.getFormula());

            // The cache is optional; without it only the cell range is recorded.
            if (dLbls.getRangeCache() != null) for (com.aspose.slides.internal.odf.StringPoint labelPoint : dLbls.getRangeCache().getPts())
            {
                // Indices are treated as unsigned, and a cached text is used only when a label
                // already exists at that index. For example, index 4 needs at least 5 labels;
                // labels are never created here.
                if (((labelPoint.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) <= chartSeries.getLabels().getCount())
                {
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries.getLabels().get_Item((int)labelPoint.getIndex()), DataLabel.class).setRangeText(labelPoint.getValue());
                }
            }
        }
    }

    /**
     * Appends categories from a strRef or numRef element and keeps the categories already present:
     * only indices at or above the starting size receive cached values. A v element or an unknown
     * name loads nothing, and strLit throws.
     */
    static void loadCategories(IChartCategoryCollection chartCategories, com.aspose.slides.internal.odf.NamedElement data, boolean useSeriesCounters)
    {
        int count = chartCategories.size();

        switch (chartValueNames.indexOf(data.getName()))
        {
            case 0:
            {
                com.aspose.slides.internal.odf.StrRef strRef = (com.aspose.slides.internal.odf.StrRef)data.getValue();
                com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories, ChartCategoryCollection.class).setFormula(strRef.getFormula());
                // The formula is stored even when there is no cache to load.
                if (strRef.getStrCache() == null || strRef.getStrCache().getPoints() == null) return;

                int newCount = (int)strRef.getStrCache().getPtCount().getValue();
                // With useSeriesCounters, the size comes from the last cached point's index plus
                // one instead of the declared point count. For example, points at 0 and 6 give 7
                // categories even if ptCount says 5.
                if ((useSeriesCounters) && (strRef.getStrCache().getPoints().length > 0))
                {
                    newCount = (int)strRef.getStrCache().getPoints()[strRef.getStrCache().getPoints().length - 1].getIndex() + 1;
                }

                // This step only grows the collection: if the target is not above the current
                // size, nothing is added. The added slots start with a null value.
                for (int i = count; i < newCount; i++)
                {
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories, ChartCategoryCollection.class).addCategory(null);
                }

                // Caches can be sparse, so each value is placed at its own index instead of being appended.
                for (com.aspose.slides.internal.odf.StringPoint ptv : strRef.getStrCache().getPoints())
                {
                    if (ptv.getIndex() < 0 || ptv.getIndex() >= chartCategories.size())
                        continue;

                    int index = (int)ptv.getIndex();

                    // Categories below the starting size keep their values, and a null cached
                    // string leaves the slot empty. Each "_x000d_" sequence is removed from the
                    // stored text.
                    if ((index >= count) && (ptv.getValue() != null))
                    {
                        chartCategories.get_Item(index).setCachedValue(com.aspose.slides.ms.System.StringExtensions.replace(ptv.getValue(), "_x000d_", ""));
                    }
                }
                break;
            }

            case 2:
            {
                com.aspose.slides.internal.odf.FormulaData numRef = (com.aspose.slides.internal.odf.FormulaData)data.getValue();
                com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories, ChartCategoryCollection.class).setFormula(numRef.getFormula());
                if (numRef.getNumCache() == null || numRef.getNumCache().getPoints() == null) return;

                // Uses the same sizing rule as the strRef branch, taken from the numeric cache's
                // point count.
                int newCount = (int)numRef.getNumCache().getPointCount().getValue();
                if ((useSeriesCounters) && (numRef.getNumCache().getPoints().length > 0))
                {
                    newCount = (int)numRef.getNumCache().getPoints()[numRef.getNumCache().getPoints().length - 1].getIndex() + 1;
                }

                for (int i = count; i < newCount; i++)
                {
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories, ChartCategoryCollection.class).addCategory(null);
                }

                for (com.aspose.slides.internal.odf.NumericPointElement vl : numRef.getNumCache().getPoints())
                {
                    if (vl.getIndex() < 0 || vl.getIndex() >= chartCategories.size())
                        continue;

                    int index = (int)vl.getIndex();

                    // Values found in ChartDataFiller.ErrorValues are skipped. All others are
                    // parsed with the invariant culture rather than the current locale.
                    if ((index >= count) && (com.aspose.slides.ms.System.ArrayBase.indexOf4(ChartDataFiller.ErrorValues, vl.getValue()) < 0))
                    {
                        chartCategories.get_Item(index).setCachedValue(com.aspose.slides.ms.System.ConvertHelper.parse(vl.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
                    }
                }
                break;
            }

            case 3:
                throw new InvalidOperationException("strLit values can't be loaded into categories cache");
            default:
                return;
        }
    }

    /**
     * Builds a multi-level category cache, but only into an empty collection and only when the
     * data has a cache or a formula; otherwise the collection is left as it is.
     */
    public static void loadCategoryCache(ChartCategoryCollection chartCategories, com.aspose.slides.internal.odf.MultiLevelStrRef data)
    {
        if (chartCategories.size() > 0)
        {
            return;
        }

        if (data == null)
        {
            return;
        }
        if (data.getMultiLevelCache() == null && data.getFormula() == null)
        {
            return;
        }

        chartCategories.clear();

        int cacheSize = 0;
        int levels = 0;

        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(data.getFormula()))
        {
            chartCategories.setFormula(data.getFormula());
        }
        if (data.getMultiLevelCache() != null)
        {
            if (data.getMultiLevelCache().getPointCount() != null)
            {
                cacheSize = (int)data.getMultiLevelCache().getPointCount().getValue();
            }
            if (data.getMultiLevelCache().getLevels() != null)
            {
                levels = data.getMultiLevelCache().getLevels().length;
            }
        }

        // Without a declared point count, the size is taken from the workbook cells the formula
        // covers: the span from the smallest start row to the largest end row. For example, ranges
        // over rows 2–4 and 6–7 give 7 - 2 + 1 = 6 categories, gaps included. A formula that
        // resolves to no ranges leaves the collection empty.
        if (cacheSize == 0 && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(chartCategories.getFormula()))
        {
            ChartData cd = chartCategories.getChartData();
            ChartDataWorkbook workbook = new ChartDataWorkbook(cd);
            List<CellRange2> rangeCells = workbook.findRanges(chartCategories.getFormula());

            if (rangeCells.size() == 0)
            {
                return;
            }

            int minRow = rangeCells.get_Item(0).getStartRow();
            int maxRow = rangeCells.get_Item(0).getEndRow();

            for (int i = 1; i < rangeCells.size(); i++)
            {
                if (rangeCells.get_Item(i).getStartRow() < minRow)
                {
                    minRow = rangeCells.get_Item(i).getStartRow();
                }
                if (rangeCells.get_Item(i).getEndRow() > maxRow)
                {
                    maxRow = rangeCells.get_Item(i).getEndRow();
                }
            }

            cacheSize = maxRow - minRow + 1;
        }

        // Each new category gets null entries for levels 1 and up, so every level slot exists
        // before the points are placed; level 0 is not set here.
        for (int i = 0; i < cacheSize; i++)
        {
            ChartCategory category = chartCategories.addCategory(null);
            for (int l = 1; l < levels; l++)
            {
                category.getGroupingLevels().setValue(l, null);
            }
        }

        // When there is no multi-level cache, levels is 0 and this loop does nothing, so
        // categories sized from the formula stay without text. Points outside the category count
        // are skipped.
        for (int l = 0; l < levels; l++)
        {
            for (com.aspose.slides.internal.odf.StringPoint v : data.getMultiLevelCache().getLevels()[l].getPoints())
            {
                if (v.getIndex() < 0 || v.getIndex() >= chartCategories.size())
                    continue;

                chartCategories.get_Item((int)v.getIndex()).getGroupingLevels().setValue(l, v.getValue());
            }
        }
    }

    /**
     * Writes one numeric dimension for the series and is skipped when the series type does not
     * support that dimension. dimension uses the same codes as applyDataPointValues. Each case
     * writes the matching dimension type and stored reference, plus the number format when it is
     * non-empty.
     */
    static void writeSeriesData(ChartSeries abstractChartSeries, int dimension, com.aspose.slides.internal.odf.DataDimensions seriesData)
    {
        if (!ChartDimensionHelper.supportsDimension(abstractChartSeries.getType(), dimension))
            return;

        com.aspose.slides.internal.odf.DataDimension chartDimension = (com.aspose.slides.internal.odf.DataDimension)seriesData.addDimension("numDim").getValue();
        com.aspose.slides.internal.odf.BarDirectionXml directionXml = new com.aspose.slides.internal.odf.BarDirectionXml();
        // A single level holds all points, matching applyDataPointValues, which rejects more than
        // one level on reading.
        com.aspose.slides.internal.odf.DataPointCollection pointCollection = chartDimension.addLevel();

        switch (dimension)
        {
            case 0:
                chartDimension.setType(2);
                directionXml.setDir(com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints(), ChartDataPointCollection.class).getXRef());
                if (!("".equals(com.aspose.slides.ms.System.StringExtensions.emptyIfNull(abstractChartSeries.getNumberFormatOfXValues()))))
                    pointCollection.setFormatCode(abstractChartSeries.getNumberFormatOfXValues());
                break;
            case 1:
                chartDimension.setType(3);
                directionXml.setDir(com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints(), ChartDataPointCollection.class).getYRef());
                if (!("".equals(com.aspose.slides.ms.System.StringExtensions.emptyIfNull(abstractChartSeries.getNumberFormatOfYValues()))))
                    pointCollection.setFormatCode(abstractChartSeries.getNumberFormatOfYValues());
                break;
            case 3:
                chartDimension.setType(1);
                directionXml.setDir(com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints(), ChartDataPointCollection.class).getValueRef());
                if (!("".equals(com.aspose.slides.ms.System.StringExtensions.emptyIfNull(abstractChartSeries.getNumberFormatOfValues()))))
                    pointCollection.setFormatCode(abstractChartSeries.getNumberFormatOfValues());
                break;
            case 8:
                chartDimension.setType(4);
                directionXml.setDir(com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints(), ChartDataPointCollection.class).getVolumeRef());
                if (!("".equals(com.aspose.slides.ms.System.StringExtensions.emptyIfNull(abstractChartSeries.getNumberFormatOfSizeValues()))))
                    pointCollection.setFormatCode(abstractChartSeries.getNumberFormatOfSizeValues());
                break;
            case 9:
                chartDimension.setType(6);
                directionXml.setDir(com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints(), ChartDataPointCollection.class).getErrorRef());
                if (!("".equals(com.aspose.slides.ms.System.StringExtensions.emptyIfNull(abstractChartSeries.getNumberFormatOfColorValues()))))
                    pointCollection.setFormatCode(abstractChartSeries.getNumberFormatOfColorValues());
                break;
        }

        chartDimension.setFormula(directionXml);

        // The point count starts at the number of data points and is masked to an unsigned 32-bit
        // value.
        long ptCount = (abstractChartSeries.getDataPoints().size() & 0xffffffffL);
        // value is declared outside the loop; a dimension code that no case matches leaves it
        // null, so no points are written.
        Object value = null;

        for (int ptIdx = 0; (ptIdx & 0xffffffffL) < (ptCount & 0xffffffffL); ptIdx++)
        {
            switch (dimension)
            {
                case 0:
                    value = (com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints().get_Item(ptIdx), ChartDataPoint.class)).getXValueData().getValue();
                    break;
                case 1:
                    value = (com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints().get_Item(ptIdx), ChartDataPoint.class)).getYValueData().getValue();
                    break;
                case 3:
                    value = (com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints().get_Item(ptIdx), ChartDataPoint.class)).getValueData().getValue();
                    break;
                case 8:
                    value = (com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints().get_Item(ptIdx), ChartDataPoint.class)).getSizeValue().getAsCell().getValue();
                    break;
                case 9:
                    value = (com.aspose.slides.internal.conversion.ValueConverter.castTo(abstractChartSeries.getDataPoints().get_Item(ptIdx), ChartDataPoint.class)).getColorValue().getAsCell().getValue();
                    break;
            }

            // Null values are omitted, so the level can be sparse while ptCount still reports the
            // full length. For example, values 4, null, 6 write points 0 and 2 with ptCount 3.
            if (value != null)
            {
                com.aspose.slides.internal.odf.DataPoint point = pointCollection.addPoint();
                point.setIndex((ptIdx & 0xffffffffL));

                if (((point.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (ptCount & 0xffffffffL))
                {
                    ptCount = (point.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
                }

                // Numbers are written as text in the invariant culture, independent of the current
                // locale.
                point.setText(com.aspose.slides.ms.System.ConvertHelper.format(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
            }
        }

        pointCollection.setPtCount(ptCount);
    }

    /**
     * Writes the category axis source in one of three forms. The level count is read from the
     * first category, so the collection must not be empty. Without grouping levels, the values
     * become a numRef when every non-null cached value is a Double and a strRef otherwise. With
     * grouping levels, they become a multiLvlStrRef.
     */
    static void writeCategories(ChartCategoryCollection chartCategories, com.aspose.slides.internal.odf.AxisDataSource axisDataSource)
    {
        String categoryRef = chartCategories.getFormula();
        int numberOfLevels = chartCategories.get_Item(0).getGroupingLevels().getCount();

        if (numberOfLevels == 0)
        {
            int isNumeric = 1;
            String[] values = new String[chartCategories.size()];

            // Get all values
            for (int pt = 0; pt < chartCategories.size(); pt++)
            {
                values[pt] = com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories.get_Item(pt), ChartCategory.class).getCachedValue() != null ? (com.aspose.slides.ms.System.ConvertHelper.format(com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories.get_Item(pt), ChartCategory.class).getCachedValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture())) : null;
                // A single non-null value that is not a Double switches the whole axis to strings.
                // Null values do not count either way, so an all-null collection is written as
                // numeric.
                isNumeric &= (com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories.get_Item(pt), ChartCategory.class).getCachedValue() != null) && (!com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(com.aspose.slides.internal.conversion.ValueConverter.castTo(chartCategories.get_Item(pt), ChartCategory.class).getCachedValue(), Double.class)) ? 0 : 1;
            }

            long ptCount = 0;

            if (isNumeric != 0)
            {
                com.aspose.slides.internal.odf.FormulaData numRef = (com.aspose.slides.internal.odf.FormulaData)axisDataSource.createDataSource("numRef").getValue();
                numRef.setFormula(categoryRef);
                com.aspose.slides.internal.odf.NumLiteral cache = numRef.addNumCache();
                cache.setFormatCode(chartCategories.getCategoryFormat().getFormatCode());

                for (int i = 0; i < chartCategories.size(); i++)
                {
                    if (values[i] != null)
                    {
                        com.aspose.slides.internal.odf.NumericPointElement pt = cache.addPoint();
                        pt.setIndex((i & 0xffffffffL));
                        pt.setValue(values[i]);
                        // ptCount ends as the highest written index plus one, not the category
                        // count. For example, values 1.0, null, 3.0 give points 0 and 2 with
                        // ptCount 3, while 1.0, null gives ptCount 1.
                        if (((pt.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (ptCount & 0xffffffffL))
                        {
                            ptCount = (pt.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
                        }
                    }
                }

                cache.addPointCount().setValue(ptCount);
            }
            else
            {
                com.aspose.slides.internal.odf.StrRef strRef = (com.aspose.slides.internal.odf.StrRef)axisDataSource.createDataSource("strRef").getValue();
                strRef.setFormula(categoryRef);
                com.aspose.slides.internal.odf.StrLiteral cache = strRef.addStrCache();

                for (int i = 0; i < chartCategories.size(); i++)
                {
                    // In the string form, empty strings are dropped along with nulls.
                    if ((values[i] != null) && (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(values[i])))
                    {
                        com.aspose.slides.internal.odf.StringPoint pt = cache.addPoint();
                        pt.setIndex((i & 0xffffffffL));
                        pt.setValue(values[i]);
                        if (((pt.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (ptCount & 0xffffffffL))
                        {
                            ptCount = (pt.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
                        }
                    }
                }

                cache.addPtCount().setValue(ptCount);
            }
        }
        else
        {
            com.aspose.slides.internal.odf.MultiLevelStrRef mlStrRef = (com.aspose.slides.internal.odf.MultiLevelStrRef)axisDataSource.createDataSource("multiLvlStrRef").getValue();
            mlStrRef.setFormula(categoryRef);

            com.aspose.slides.internal.odf.MultiLevelCache cache = mlStrRef.addMultiLevelCache();
            // The multi-level cache reports the full category count, and each level lists only its
            // non-null values at their category indices.
            cache.addPointCount().setValue((chartCategories.size() & 0xffffffffL));

            for (int level = 0; level < numberOfLevels; level++)
            {
                com.aspose.slides.internal.odf.StringCache levelData = cache.addLevel();
                for (int i = 0; i < chartCategories.size(); i++)
                {
                    Object value = chartCategories.get_Item(i).getGroupingLevels().getValue(level);
                    if (value != null)
                    {
                        com.aspose.slides.internal.odf.StringPoint pt = levelData.addPoint();
                        pt.setIndex((i & 0xffffffffL));
                        pt.setValue(com.aspose.slides.ms.System.ConvertHelper.format(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
                    }
                }
            }
        }
    }

    /**
     * Adds a string dimension to the series data and fills it from the categories.
     */
    static void writeStringCategories(ChartCategoryCollection chartCategories, com.aspose.slides.internal.odf.DataDimensions seriesData)
    {
        com.aspose.slides.internal.odf.ChartExStringDimension chartDimension = (com.aspose.slides.internal.odf.ChartExStringDimension)seriesData.addDimension("strDim").getValue();

        writeStringCategoryData(chartCategories, chartDimension);
    }

    /**
     * Writes categories into a string dimension. It uses one level of cached values when the
     * categories have no grouping levels, and otherwise one level per grouping level. Like
     * writeCategories, it reads the level count from the first category, so the collection must
     * not be empty.
     */
    static void writeStringCategoryData(ChartCategoryCollection chartCategories, com.aspose.slides.internal.odf.ChartExStringDimension chartDimension)
    {
        chartDimension.setType(1);

        com.aspose.slides.internal.odf.BarDirectionXml formula = new com.aspose.slides.internal.odf.BarDirectionXml();
        formula.setDir(chartCategories.getFormula());
        chartDimension.setF(formula);

        int levelCount = chartCategories.get_Item(0).getGroupingLevels().getCount();
        if (levelCount == 0)
        {
            com.aspose.slides.internal.odf.ChartExLevel level = chartDimension.addLevel();
            // Unlike writeCategories, every level reports the full category count as ptCount, even
            // when trailing values are null.
            level.setPtCount((chartCategories.size() & 0xffffffffL));

            for (int i = 0; i < chartCategories.size(); i++)
            {
                Object value = chartCategories.get_Item(i).getCachedValue();
                if (value != null)
                {
                    com.aspose.slides.internal.odf.ChartExPoint point = level.addPt();
                    point.setIdx((i & 0xffffffffL));
                    point.setText(com.aspose.slides.ms.System.ConvertHelper.format(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
                }
            }
        }
        else
        {
            for (int l = 0; l < levelCount; l++)
            {
                com.aspose.slides.internal.odf.ChartExLevel level = chartDimension.addLevel();
                level.setPtCount((chartCategories.size() & 0xffffffffL));

                for (int i = 0; i < chartCategories.size(); i++)
                {
                    Object value = chartCategories.get_Item(i).getGroupingLevels().getValue(l);
                    if (value != null)
                    {
                        com.aspose.slides.internal.odf.ChartExPoint point = level.addPt();
                        point.setIdx((i & 0xffffffffL));
                        point.setText(com.aspose.slides.ms.System.ConvertHelper.format(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
                    }
                }
            }
        }
    }
}
