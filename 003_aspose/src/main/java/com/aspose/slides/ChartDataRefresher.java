/*
 * Moves chart series data between a parsed plot-area model and the chart data object, in both
 * directions. buildSeries reads each chart element of a plot area. Each element becomes one series
 * group holding that element's series, group settings and categories. Once all elements are read,
 * buildSeries drops a secondary category set that only repeats the primary one. populateWorkbook
 * runs on the filled chart data and rebinds series names, point values, labels and categories to
 * cells of the chart data workbook wherever a cell reference is present. applyChartFormatting goes
 * the other way: for each series group it adds a chart element to the plot area, writes its series
 * and group settings, and writes axis ids in the order chosen by getChartAxes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Only static helpers and no fields, so no state survives between calls; each method works solely
 * on the objects passed to it.
 */
class ChartDataRefresher {
    /**
     * Returns at once on a null plot area, leaving chartData untouched. Otherwise each chart
     * element of the plot area becomes one series group. The first kept series of an element
     * creates the group and copies the element's group-level settings into it, and later series of
     * the same element join that group. group is reset for every element, so series of two
     * different elements never share a group.
     */
    public static void buildSeries(IChartData chartData, com.aspose.slides.internal.odf.PlotArea plotArea, ChartReadContext context) {
        if (plotArea == null) {
            return;
        }

        // The resource registry taken from the read context is handed to the line-format and
        // up-down-bar imports below, which need it to resolve formatting.
        ResourceRegistry conversionContext = context.getContext().getContext();

        // The index i is used both to fetch the element and, through resolveSeriesType, to find
        // the series type for that element's series.
        for (int i = 0; i < plotArea.getCharts().size(); i++) {
            // The cast throws ClassCastException if an element of the plot area is not a
            // DgmNodeBase, so every chart element is expected to be one.
            com.aspose.slides.internal.odf.DgmNodeBase model = (com.aspose.slides.internal.odf.DgmNodeBase) plotArea.getCharts().get_Item(i).getElement();
            ChartSeriesGroup group = null;
            for (com.aspose.slides.internal.odf.AbstractDiagramPart part : model.getSeries()) {
                // skip series whose line or line-style formula has no cached values
                if (part.getLine() != null) {
                    com.aspose.slides.internal.odf.FormulaData formula1 = com.aspose.slides.internal.conversion.ValueConverter.as(part.getLine().getChoice().getContent(), com.aspose.slides.internal.odf.FormulaData.class);
                    // Only content that is a FormulaData is tested. A null line, or content of
                    // another type, lets the series pass on to the line-style check. A skipped
                    // series creates no group, so the next kept series of the element becomes its
                    // first.
                    if (formula1 != null && formula1.getNumCache() == null)
                    {
                        continue;
                    }
                }

                if (part.getLineStyle() != null) {
                    com.aspose.slides.internal.odf.FormulaData formula2 = com.aspose.slides.internal.conversion.ValueConverter.as(part.getLineStyle().getChoice().getContent(), com.aspose.slides.internal.odf.FormulaData.class);
                    if (formula2 != null && formula2.getNumCache() == null) {
                        continue;
                    }
                }

                // The chart type of this series comes from the element's series type for index i
                // combined with the part itself, so two series of one element may get different
                // types.
                int chartType = ChartPartHelper.mapElementType(ChartPartHelper.resolveSeriesType(plotArea, i), part);

                // add series
                boolean parRes = SeriesElementDataHelper.hasMatchingItem(model, context);


                IChartSeries series;
                // group is null only for the first series of this element that survived the skips
                // above; that series alone creates the group and imports group-level settings.
                if (group == null) {
                    series = chartData.getSeries().addSeries(chartType, parRes);
                    group = (ChartSeriesGroup) series.getParentSeriesGroup();
                    ChartDataSettings dtSettings = group.getDataSettings();

                    // дроплайны
                    ChartLinesFormatSerializer.importLinesFormat(group.getDropLinesFormat(), model.getDropLines(), conversionContext);
                    // hi-low
                    ChartLinesFormatSerializer.importLinesFormat(group.getHiLowLinesFormat(), model.getHiLowLines(), conversionContext);
                    // series lines (first)
                    ChartLinesFormatSerializer.importLinesFormat(group.getSerLinesFormat(), model.getSerLines() != null && model.getSerLines().length > 0 ? model.getSerLines()[0] : null, conversionContext);
                    // column
                    group.setGapWidth(model.getGapWidth() == null ? 150 : model.getGapWidth().getValue());
                    // column - depth
                    group.setGapDepth(model.getGapDepth() == null ? 150 : model.getGapDepth().getValue());

                    // bars
                    UpDownBarsConverter.applyUpDownBars(group.getUpDownBars(), model.getUpDownBars(), conversionContext);

                    // Each of these settings is copied only when the element carries it; otherwise
                    // the new group keeps whatever addSeries gave it.
                    if (model.getFirstSliceAngle() != null) group.setFirstSliceAngle(model.getFirstSliceAngle().getValue());

                    if (model.getHoleSize() != null) group.setDoughnutHoleSize(model.getHoleSize().getValue());

                    if (model.getOverlap() != null) group.setOverlap(model.getOverlap().getValue());

                    if (model.getSecondPieSize() != null) group.setSecondPieSize(model.getSecondPieSize().getValue());

                    // The show-negative-bubbles flag is stored as the data settings' enabled flag;
                    // applyChartFormatting reads isEnabled back into the bubble element's
                    // show-negative-bubbles value.
                    if (model.getShowNegBubbles() != null) dtSettings.setEnabled(model.getShowNegBubbles().getValue());

                    if (model.getSizeRepresents() != null)
                        group.setBubbleSizeRepresentation(model.getSizeRepresents().getValue());

                    if (model.getSplitPos() != null) group.setPieSplitPosition(model.getSplitPos().getValue());

                    if (model.getSplitType() != null) group.setPieSplitBy(model.getSplitType().getValue());

                    // isColorVaried is called with an argument here and acts as the setter;
                    // applyChartFormatting calls it without one to read the value back.
                    if (model.getVaryColors() != null) group.isColorVaried(model.getVaryColors().getValue());

                    // The bubble scale is narrowed to int by the cast before it is stored;
                    // applyChartFormatting widens it back to an unsigned long on write.
                    if (model.getBubbleScale() != null) group.setBubbleSizeScale((int) model.getBubbleScale().getValue());

                    // The chart format and extension list are kept whole in the data settings so
                    // applyChartFormatting can write them back: the chart format as band formats
                    // for surface elements, the extension list for every element.
                    dtSettings.setChartFormat(model.getChartFormat());

                    dtSettings.setTextFormat(model.getExtLst());
                } else {
                    // Later series of the same element join the group made by the first one, using
                    // the same chart-type and parRes inputs.
                    series = chartData.getSeries().addSeriesToGroup(chartType, group, parRes);
                }

                // Fills the new series from its part. The axis flag tested below is read only
                // after this call, so it reflects the loaded series.
                SeriesElementDataHelper.loadSeries(series, part, model, context);

                // populating map
                if (context.getSeries() != null) {
                    if (!(context.getSeries().containsKey(part.getPrimaryNode().getValue()))) {
                        context.getSeries().addItem(Long.valueOf(part.getPrimaryNode().getValue()), series);
                    } else {
                        context.setSeries(null);
                    }
                }

                // A series on the secondary axis turns secondary categories on the first time it
                // is seen and writes its categories there; every other series writes to the
                // primary set. Categories are written once per series, not once per group.
                if (series.getPlotOnSecondAxis()) {
                    if (!chartData.getUseSecondaryCategories()) {
                        chartData.setUseSecondaryCategories(true);
                    }

                    // The third argument is true only when the element is linked to a date axis of
                    // the context's plot area, as worked out by isSeriesPresent.
                    CategoryWriter.writeCategories(chartData.getSecondaryCategories(), part.getFill(), isSeriesPresent(model, context));
                } else {
                    CategoryWriter.writeCategories(chartData.getCategories(), part.getFill(), isSeriesPresent(model, context));
                }
            }

            // Custom second-pie points are added after all series of the element, and only when a
            // group was created. If every series of the element was skipped, its points are
            // dropped. Each point value is narrowed to int.
            if ((group != null) && (model.getSecondPiePtsElement() != null)) {
                for (com.aspose.slides.internal.odf.IndexValue item : model.getSecondPiePtsElement().getSecondPiePts()) {
                    group.getPieSplitCustomPoints().add((int) (item.getValue()));
                }
            }
        }

        // Runs once, after every element has been read, so both category sets are complete before
        // they are compared.
        removeDuplicateSecondaryCategories(chartData);

    }

    /**
     * Expects each series to be a ChartSeries, its data points a ChartDataPointCollection and the
     * workbook a ChartDataWorkbook; the casts below throw ClassCastException otherwise. Categories
     * are refilled only after every series has been processed.
     */
    static void populateWorkbook(IChartData chartData) {
        {
            // The iterator is disposed in the finally block when it is an IDisposable, even if
            // rebinding a series throws.
            Iterator<IChartSeries> blobClientTypeIterator = chartData.getSeries().iterator();
            try {
                while (blobClientTypeIterator.hasNext()) {
                    ChartSeries series = (ChartSeries) blobClientTypeIterator.next();
                    ChartDataPointCollection dataPoints = (ChartDataPointCollection) series.getDataPoints();

                    // series name
                    if (series.getNameRefType() == 0 && series.getName().getDataSourceType() == 0 && !(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(series.getNameRef()))) {
                        // Reached only when the name reference type and the name's data source
                        // type are both 0 and a name reference exists; any other name is left as
                        // it was.
                        IChartCellCollection nameCells = chartData.getChartDataWorkbook().getCellCollection(series.getNameRef(), false);
                        // A reference that names no cell of the workbook leaves the name its
                        // cached text, as the values of such a reference keep theirs.
                        if (nameCells.getCount() == 0) {
                            series.getName().setAsLiteralString(series.getCachedName());
                            series.getName().setDataSourceType(1);
                        } else {
                            // The name is bound to every cell the reference resolves to, not only
                            // the first.
                            series.getName().setAsCells(nameCells);
                        }
                    }

                    // values
                    if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getValueRef()))) {
                        // Values, Y, X and bubble sizes are each rebound only when their own data
                        // source type is 0 and their reference is non-empty. Each passes its own
                        // value-kind code (3, 1, 0 and 2) to setDataPointCells.
                        setDataPointCells(
                                (ChartDataWorkbook) chartData.getChartDataWorkbook(), 3, series, dataPoints.getValueRef());
                    }

                    // y
                    if (series.getDataPoints().getDataSourceTypeForYValues() == 0 && !(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getYRef()))) {

                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 1, series, dataPoints.getYRef());
                    }


                    // x
                    if (series.getDataPoints().getDataSourceTypeForXValues() == 0 && !(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getXRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 0, series, dataPoints.getXRef());
                    }

                    // bubble
                    if (series.getDataPoints().getDataSourceTypeForBubbleSizes() == 0 && !(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getBubbleRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 2, series, dataPoints.getBubbleRef());
                    }

                    // The high, low, open, close, volume and error references (codes 4 to 9) are
                    // rebound whenever they are non-empty. Unlike the four kinds above, there is
                    // no data-source-type check.
                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getHighRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 4, series, dataPoints.getHighRef());
                    }

                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getLowRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 5, series, dataPoints.getLowRef());
                    }

                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getOpenRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 6, series, dataPoints.getOpenRef());
                    }

                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getCloseRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 7, series, dataPoints.getCloseRef());
                    }

                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getVolumeRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 8, series, dataPoints.getVolumeRef());
                    }

                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(dataPoints.getErrorRef()))) {
                        setDataPointCells((ChartDataWorkbook) chartData.getChartDataWorkbook(), 9, series, dataPoints.getErrorRef());
                    }

                    // labels
                    if (!(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(
                            (com.aspose.slides.internal.conversion.ValueConverter.as(series.getLabels(), DataLabelCollection.class)).getCellRange()))) {
                        // Label cells are fetched with getCellList(range, true, false), whereas
                        // values use false, false. Cell i is then assigned to label i.
                        List<IChartDataCell> cells =
                                ((ChartDataWorkbook) chartData.getChartDataWorkbook()).getCellList(
                                        (com.aspose.slides.internal.conversion.ValueConverter.as(series.getLabels(), DataLabelCollection.class)).getCellRange(), true, false);
                        // The loop runs over the number of cells returned, so the range size
                        // decides how many labels are set.
                        for (int i = 0; i < cells.size(); i++) {

                            series.getLabels().get_Item(i).setValueFromCell(cells.get_Item(i));
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(blobClientTypeIterator, IDisposable.class)) {
                    ((IDisposable) blobClientTypeIterator).dispose();
                }
            }
        }

        // categories
        if (chartData.getCategories() != null && chartData.getCategories().size() > 0) {
            // Categories are refilled only when the set is non-empty and flagged to use cells. The
            // size check also makes get_Item(0) below valid.
            if (chartData.getCategories().getUseCells()) {
                String cellRange = ((ChartCategoryCollection) chartData.getCategories()).getRangeRef();
                // The grouping-level count of the first category chooses the path. With one or
                // more levels, fillFromWorkbook is told how many; with none,
                // fillFromCellCollection is used instead.
                int categoryCount = chartData.getCategories().get_Item(0).getGroupingLevels().getCount();
                if (categoryCount > 0) {
                    CategoryWriter.fillFromWorkbook(chartData.getCategories(), cellRange, (ChartDataWorkbook) chartData.getChartDataWorkbook(), categoryCount);
                } else {
                    CategoryWriter.fillFromCellCollection(chartData.getCategories(), cellRange, (ChartDataWorkbook) chartData.getChartDataWorkbook(), false);
                }
            }
        }
        // The secondary set is handled exactly like the primary one, but independently: its own
        // flag, range and level count decide what happens.
        if (chartData.getSecondaryCategories() != null && chartData.getSecondaryCategories().size() > 0) {
            if (chartData.getSecondaryCategories().getUseCells()) {
                String cellRangeSec = ((ChartCategoryCollection) chartData.getSecondaryCategories()).getRangeRef();
                int categoryCountSec = chartData.getSecondaryCategories().get_Item(0).getGroupingLevels().getCount();
                if (categoryCountSec > 0) {
                    CategoryWriter.fillFromWorkbook(chartData.getSecondaryCategories(), cellRangeSec, (ChartDataWorkbook) chartData.getChartDataWorkbook(), categoryCountSec);
                } else {
                    CategoryWriter.fillFromCellCollection(chartData.getSecondaryCategories(), cellRangeSec, (ChartDataWorkbook) chartData.getChartDataWorkbook(), false);
                }
            }
        }
    }

    /**
     * Binds cell i of the address to point i, creating points as needed through
     * getOrCreateDataPointByIdx, so a range of 5 cells touches points 0 to 4. dataType picks which
     * value of the point getPointValue returns. An address that yields no cells changes nothing.
     */
    private static void setDataPointCells(ChartDataWorkbook workbook, int dataType, IChartSeries series, String addres) {
        List<IChartDataCell> cellList = workbook.getCellList(addres, false, false);
        for (int i = 0; i < cellList.size(); i++) {
            // i is never negative, so the 0xffffffffL mask only widens it to a long without
            // changing it; for example, 3 stays 3.
            ChartSeriesValueHandler.getPointValue(series.getDataPoints().getOrCreateDataPointByIdx(((long) i) & 0xffffffffL), dataType).setAsCell(cellList.get_Item(i));
        }
    }

    /**
     * Returns true only when the element has exactly 2 or 4 children and some axis of the
     * context's plot area is a DateAxis whose fill value equals the element's first or second axis
     * id. An element with any other child count returns false without looking at the axes.
     */
    static boolean isSeriesPresent(com.aspose.slides.internal.odf.DgmNodeBase model, ChartReadContext context) {
        if (model.getChildren().length != 2 && model.getChildren().length != 4) {
            return false;
        }
        // The axes come from the read context's plot-area data, not from the element, so this
        // method must run while the context describes the plot area being read.
        Iterator<com.aspose.slides.internal.odf.NamedElement> blobClientTypeIterator = context.getPlotAreaData().getAxes().iterator();
        try {
            while (blobClientTypeIterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedElement item = blobClientTypeIterator.next();
                com.aspose.slides.internal.odf.PresentationElementBase axisElement = (com.aspose.slides.internal.odf.PresentationElementBase) item.getElement();
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(axisElement, com.aspose.slides.internal.odf.DateAxis.class)) {
                    // Axes of any type other than DateAxis are passed over, however their values
                    // compare.
                    if (axisElement.getFill().getValue() == model.getFirstAxId().getValue() || axisElement.getFill().getValue() == model.getSecondAxId().getValue()) {
                        return true;
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(blobClientTypeIterator, IDisposable.class)) {
                ((IDisposable) blobClientTypeIterator).dispose();
            }
        }
        return false;
    }

    /**
     * Clears the secondary category set and turns it off when it repeats the primary one. A
     * duplicate needs the same use-cells flag, the same count, equal range references when both
     * sets use cells, and each pair of raw values equal under the != operator. Example: both sets
     * use cells with range Sheet1!A2:A4 and hold the same three raw values, so the secondary set
     * is emptied. Two empty sets that pass the flag and range checks also count as duplicates.
     */
    private static void removeDuplicateSecondaryCategories(IChartData chartData) {
        if (chartData.getUseSecondaryCategories()) {


            // Compare the two sets
            boolean isDuplicate = true;
            // Ranges are compared only when both sets use cells; when just one does, the flag
            // check on the next test rules it out.
            if (chartData.getCategories().getUseCells() && chartData.getSecondaryCategories().getUseCells()) {
                if (!com.aspose.slides.ms.System.StringExtensions.isEqual(((ChartCategoryCollection) chartData.getCategories()).getRangeRef(), ((ChartCategoryCollection) chartData.getSecondaryCategories()).getRangeRef())) {
                    isDuplicate = false;
                }
            }
            // A mismatch in the use-cells flag or in category count rules out a duplicate before
            // any values are compared; the count check also keeps the index loop below inside both
            // sets.
            if ((chartData.getCategories().getUseCells() != chartData.getSecondaryCategories().getUseCells()) || (chartData.getCategories().size() != chartData.getSecondaryCategories().size())) {
                isDuplicate = false;
            }
            if (isDuplicate) {
                // The loop stops at the first differing pair, so a single mismatch keeps the
                // secondary set.
                for (int i = 0; i < chartData.getCategories().size(); i++) {
                    if ((com.aspose.slides.internal.conversion.ValueConverter.as(chartData.getCategories().get_Item(i), ChartCategory.class)).getRawValue() != com.aspose.slides.internal.conversion.ValueConverter.as(chartData.getSecondaryCategories().get_Item(i), ChartCategory.class).getRawValue()) {
                        isDuplicate = false;
                        break;
                    }
                }
            }
            // Clearing the set and turning the flag off go together, so chartData never claims
            // secondary categories that were removed.
            if (isDuplicate) {
                com.aspose.slides.internal.conversion.ValueConverter.as(chartData.getSecondaryCategories(), ChartCategoryCollection.class).clear();
                chartData.setUseSecondaryCategories(false);
            }
        }
    }

    /**
     * Writes the chart data into the plot area. With series groups present, it adds one chart
     * element per group, carrying its series, its group settings and its axis ids. With no groups,
     * it adds a single element derived from the chart type that carries axis ids only.
     */
    public static void applyChartFormatting(IChart chart, com.aspose.slides.internal.odf.PlotArea plotArea, ChartWriteContext context) {
        IChartData chartData = chart.getChartData();
        ChartLoadContext conversionContext = context.getContext().getWriteContext();

        if (chartData.getSeriesGroups().size() > 0) {
            Iterator<IChartSeriesGroup> blobClientTypeIterator = chartData.getSeriesGroups().iterator();
            try {
                while (blobClientTypeIterator.hasNext()) {
                    ChartSeriesGroup seriesGroup = (ChartSeriesGroup) blobClientTypeIterator.next();
                    ChartDataSettings dataSettings = seriesGroup.getDataSettings();
                    // The element is created from the group type and the type of the group's first
                    // series; the series type matters only for the 3D bar group types 29 to 47.
                    com.aspose.slides.internal.odf.DgmNodeBase model = createChartTypeModel(seriesGroup.getType(), seriesGroup.getSeries().get_Item(0).getType(), plotArea);

                    Iterator<IChartSeries> blobClientTypeIterator1 = seriesGroup.getSeries().iterator();
                    try {
                        while (blobClientTypeIterator1.hasNext()) {
                            IChartSeries series = blobClientTypeIterator1.next();
                            // Each series is saved with its type code as checked by the element,
                            // so the element decides the code written for each series.
                            SeriesElementDataHelper.saveSeries(series, model.validateTypeCode(series.getType()), model, context);
                        }
                    } finally {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(blobClientTypeIterator1, IDisposable.class)) {
                            ((IDisposable) blobClientTypeIterator1).dispose();
                        }
                    }

                    // dropLines
                    if (seriesGroup.hasDropLines() && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.ChartGroupWriter.class)) {
                        // Drop lines, hi-low lines and series lines are written only when the
                        // group has them and the element's type offers a place for them; otherwise
                        // they are left out.
                        ChartLinesFormatSerializer.exportLinesFormat(seriesGroup.getDropLinesFormat(), com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.ChartGroupWriter.class).addDropLines(), conversionContext);
                    }

                    // hi-low
                    if (seriesGroup.hasHiLowLines() && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IMarkerContainer.class)) {
                        ChartLinesFormatSerializer.exportLinesFormat(seriesGroup.getHiLowLinesFormat(), com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IMarkerContainer.class).addHiLowLines(), conversionContext);
                    }

                    // series lines
                    if (seriesGroup.hasSeriesLines() && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IBarChartWithOverlap.class)) {
                        ChartLinesFormatSerializer.exportLinesFormat(seriesGroup.getSerLinesFormat(), com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IBarChartWithOverlap.class).addSerLines(), conversionContext);
                    }

                    // column
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IChartElementContainer.class)) {
                        // Gap width and gap depth are written for every element type that accepts
                        // them, whatever their value, unlike the read side, which falls back to
                        // 150 when they are missing.
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IChartElementContainer.class).addGapWidth().setValue(seriesGroup.getGapWidth());
                    }

                    // column - depth
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IBarChartOptions.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IBarChartOptions.class).addGapDepth().setValue(seriesGroup.getGapDepth());
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IMarkerContainer.class)) {

                        // Up-down bars are written only for marker-container elements, and only
                        // when the group actually has them.
                        if (seriesGroup.getUpDownBars().hasUpDownBars()) {
                            UpDownBarsConverter.exportUpDownBars(seriesGroup.getUpDownBars(), com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IMarkerContainer.class).addUpDownBars(), conversionContext);
                        }
                    }
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IChartContainer.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IChartContainer.class).addFirstSliceAngle().setValue(seriesGroup.getFirstSliceAngle());
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.DoughnutChart.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.DoughnutChart.class).addHoleSize().setValue(seriesGroup.getDoughnutHoleSize());
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.BarChartWithOverlap.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.BarChartWithOverlap.class).addOverlap().setValue(seriesGroup.getOverlap());
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.OfPieChartElement.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.OfPieChartElement.class).addSecondPieSize().setValue(seriesGroup.getSecondPieSize());
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.BubbleChart.class)) {
                        com.aspose.slides.internal.odf.BubbleChart bubbleChart = com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.BubbleChart.class);
                        bubbleChart.addShowNegBubbles().setValue(dataSettings.isEnabled());
                        // The bubble size representation is omitted when it equals AREA_VALUE; any
                        // other value is written.
                        if (seriesGroup.getBubbleSizeRepresentation() != com.aspose.slides.internal.odf.AreaType.AREA_VALUE) {
                            bubbleChart.addSizeRepresents().setValue(seriesGroup.getBubbleSizeRepresentation());
                        }
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.OfPieChartElement.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.OfPieChartElement.class).addSplitPos().setValue(seriesGroup.getPieSplitPosition());
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.OfPieChartElement.class).addSplitType().setValue(seriesGroup.getPieSplitBy());
                    }

                    // Custom split points are written as their index among the first series' data
                    // points, masked to an unsigned long; for example, the point at index 2 is
                    // written as 2.
                    if (seriesGroup.getPieSplitCustomPoints().size() > 0) {
                        com.aspose.slides.internal.odf.SecondPiePtsElement secondPiePtsElement = com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.OfPieChartElement.class).addSecondPiePtsElement();
                        Iterator<IChartDataPoint> blobClientTypeIterator2 = seriesGroup.getPieSplitCustomPoints().iterator();
                        try {
                            while (blobClientTypeIterator2.hasNext()) {
                                IChartDataPoint splitPoint = blobClientTypeIterator2.next();
                                secondPiePtsElement.addSecondPiePt().setValue(((long) (((ChartDataPointCollection) seriesGroup.getSeries().get_Item(0).getDataPoints()).getIndex((ChartDataPoint) splitPoint))) & 0xffffffffL);
                            }
                        } finally {
                            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(blobClientTypeIterator2, IDisposable.class)) {
                                ((IDisposable) blobClientTypeIterator2).dispose();
                            }
                        }
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.ChartGroup.class)) {
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.ChartGroup.class).addVaryColors().setValue(seriesGroup.isColorVaried());
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.BubbleChart.class)) {
                        // The bubble scale is widened to an unsigned long by the mask, so 100 is
                        // written as 100 and an int of -1 would become 4294967295.
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.BubbleChart.class).addBubbleScale().setValue(((long) seriesGroup.getBubbleSizeScale()) & 0xffffffffL);
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.ISurfaceChart.class)) {
                        // Only surface element types receive the chart format stored by
                        // buildSeries, written as their band formats.
                        com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.ISurfaceChart.class).setBandFormats(dataSettings.getChartFormat());
                    }

                    // The extension list kept in the data settings is written to every element,
                    // whatever its type.
                    model.setExtLst(dataSettings.getTextFormat());

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.ChartContainer.class)) {
                        // Elements of type ChartContainer get a data-labels block with all seven
                        // show flags set to false.
                        com.aspose.slides.internal.odf.DataLabels dataLabels = com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.ChartContainer.class).addDataLabels();
                        dataLabels.addShowLegendKey().setValue(false);
                        dataLabels.addShowVal().setValue(false);
                        dataLabels.addShowCatName().setValue(false);
                        dataLabels.addShowSerName().setValue(false);
                        dataLabels.addShowPercent().setValue(false);
                        dataLabels.addShowBubbleSize().setValue(false);
                        dataLabels.addShowLeaderLines().setValue(false);
                    }

                    // The axes come from the group's type and its secondary-axis flag, in the
                    // order getChartAxes returns them.
                    IAxis[] axes = getChartAxes(seriesGroup.getType(), seriesGroup.getPlotOnSecondAxis(), chart.getAxes());
                    for (int i = 0; i < axes.length; i++) {
                        Axis axis = (Axis) axes[i];

                        // axes
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IChartGroupAccess.class)) {
                            // Elements with an axis-id list append one id per axis in array order;
                            // a null axis is written as 0.
                            com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IChartGroupAccess.class).addAxId().setValue((axis == null) ? 0 : axis.getFormatData().getAxisId());
                        } else {
                            if (model.getChildren().length <= 0) {
                                throw new com.aspose.slides.exceptions.Exception();
                            }
                            // Other elements store ids by position, so axis i goes into child slot
                            // i; an element with no children throws.
                            model.getChildren()[i].setValue(axis.getFormatData().getAxisId());
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(blobClientTypeIterator, IDisposable.class)) {
                    ((IDisposable) blobClientTypeIterator).dispose();
                }
            }
        } else {
            // With no series groups, the element is built from the chart's own type and group
            // type, and only its axis ids are written, always from the primary axes.
            com.aspose.slides.internal.odf.DgmNodeBase model = createChartTypeModel(ChartTypeCharacterizer.getGroupType(chart.getType()), chart.getType(), plotArea);

            // axes
            IAxis[] axes = getChartAxes(ChartTypeCharacterizer.getGroupType(chart.getType()), false, chart.getAxes());
            // Same axis-id rules as in the group loop: appended ids for elements with an axis-id
            // list, positional child slots otherwise.
            for (int i = 0; i < axes.length; i++) {
                Axis axis = (Axis) axes[i];

                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(model, com.aspose.slides.internal.odf.IChartGroupAccess.class)) {
                    com.aspose.slides.internal.conversion.ValueConverter.as(model, com.aspose.slides.internal.odf.IChartGroupAccess.class).addAxId().setValue((axis == null) ? 0 : axis.getFormatData().getAxisId());
                } else {
                    if (model.getChildren().length <= 0) {
                        throw new com.aspose.slides.exceptions.Exception();
                    }
                    model.getChildren()[i].setValue(axis.getFormatData().getAxisId());
                }
            }
        }
    }

    /**
     * Adds one chart element, chosen by group type, to the plot area and presets its
     * distinguishing properties, such as pie type, grouping, bar direction, radar or scatter
     * style, or wireframe. It returns the element just added, so each call grows the plot area by
     * one chart.
     */
    private static com.aspose.slides.internal.odf.DgmNodeBase createChartTypeModel(int chartGroupType, int chartSeriesType, com.aspose.slides.internal.odf.PlotArea plotArea) {
        switch (chartGroupType) {
            case 0:
                com.aspose.slides.internal.odf.OfPieChartElement model = (com.aspose.slides.internal.odf.OfPieChartElement) plotArea.addChart("ofPieChart").getElement();
                model.getPieType().setValue(2);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model;

            case 1:
                com.aspose.slides.internal.odf.OfPieChartElement model1 = (com.aspose.slides.internal.odf.OfPieChartElement) plotArea.addChart("ofPieChart").getElement();
                model1.getPieType().setValue(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model1;

            case 2:
                com.aspose.slides.internal.odf.DoughnutChart model2 = (com.aspose.slides.internal.odf.DoughnutChart) plotArea.addChart("doughnutChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model2;

            case 3:
                com.aspose.slides.internal.odf.PieChart model3 = (com.aspose.slides.internal.odf.PieChart) plotArea.addChart("pieChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model3;

            case 4:
                com.aspose.slides.internal.odf.LineChart model4 = (com.aspose.slides.internal.odf.LineChart) plotArea.addChart("areaChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model4;

            case 5:
                com.aspose.slides.internal.odf.LineChart model5 = (com.aspose.slides.internal.odf.LineChart) plotArea.addChart("areaChart").getElement();
                model5.addGrouping().setValue(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model5;

            case 6:
                com.aspose.slides.internal.odf.LineChart model6 = (com.aspose.slides.internal.odf.LineChart) plotArea.addChart("areaChart").getElement();
                model6.addGrouping().setValue(3);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model6;

            case 7:
                com.aspose.slides.internal.odf.BarChartWithOverlap model7 = (com.aspose.slides.internal.odf.BarChartWithOverlap) plotArea.addChart("barChart").getElement();
                model7.getBarDirection().setValue(1);
                model7.addGrouping().setValue(2);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model7;

            case 8:
                com.aspose.slides.internal.odf.BarChartWithOverlap model8 = (com.aspose.slides.internal.odf.BarChartWithOverlap) plotArea.addChart("barChart").getElement();
                model8.getBarDirection().setValue(1);
                model8.addGrouping().setValue(4);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model8;

            case 9:
                com.aspose.slides.internal.odf.BarChartWithOverlap model9 = (com.aspose.slides.internal.odf.BarChartWithOverlap) plotArea.addChart("barChart").getElement();
                model9.getBarDirection().setValue(1);
                model9.addGrouping().setValue(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model9;

            case 10:
                com.aspose.slides.internal.odf.BarChartWithOverlap model10 = (com.aspose.slides.internal.odf.BarChartWithOverlap) plotArea.addChart("barChart").getElement();
                model10.getBarDirection().setValue(2);
                model10.addGrouping().setValue(2);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model10;

            case 11:
                com.aspose.slides.internal.odf.BarChartWithOverlap model11 = (com.aspose.slides.internal.odf.BarChartWithOverlap) plotArea.addChart("barChart").getElement();
                model11.getBarDirection().setValue(2);
                model11.addGrouping().setValue(4);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model11;

            case 12:
                com.aspose.slides.internal.odf.BarChartWithOverlap model12 = (com.aspose.slides.internal.odf.BarChartWithOverlap) plotArea.addChart("barChart").getElement();
                model12.getBarDirection().setValue(2);
                model12.addGrouping().setValue(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model12;

            case 13:
                com.aspose.slides.internal.odf.LineChart2 model13 = (com.aspose.slides.internal.odf.LineChart2) plotArea.addChart("lineChart").getElement();
                model13.getGrouping().setValue(2);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model13;

            case 14:
                com.aspose.slides.internal.odf.LineChart2 model14 = (com.aspose.slides.internal.odf.LineChart2) plotArea.addChart("lineChart").getElement();
                model14.getGrouping().setValue(3);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model14;

            case 15:
                com.aspose.slides.internal.odf.LineChart2 model15 = (com.aspose.slides.internal.odf.LineChart2) plotArea.addChart("lineChart").getElement();
                model15.getGrouping().setValue(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model15;

            case 16:
                com.aspose.slides.internal.odf.RadarChart model16 = (com.aspose.slides.internal.odf.RadarChart) plotArea.addChart("radarChart").getElement();
                model16.getRadarStyle().setVal(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model16;

            case 17:
                com.aspose.slides.internal.odf.RadarChart model17 = (com.aspose.slides.internal.odf.RadarChart) plotArea.addChart("radarChart").getElement();
                model17.getRadarStyle().setVal(3);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model17;

            // Four group types share one stock-chart element with no presets, so the element alone
            // does not tell them apart.
            case 18:
            case 19:
            case 20:
            case 21:
                com.aspose.slides.internal.odf.ChartGroup3 model18 = (com.aspose.slides.internal.odf.ChartGroup3) plotArea.addChart("stockChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model18;

            case 22:
                com.aspose.slides.internal.odf.ScatterChart model19 = (com.aspose.slides.internal.odf.ScatterChart) plotArea.addChart("scatterChart").getElement();
                model19.getScatterStyle().setValue(3);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model19;

            case 23:
                com.aspose.slides.internal.odf.ScatterChart model20 = (com.aspose.slides.internal.odf.ScatterChart) plotArea.addChart("scatterChart").getElement();
                model20.getScatterStyle().setValue(6);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model20;

            case 24:
                com.aspose.slides.internal.odf.ChartGroup2 model21 = (com.aspose.slides.internal.odf.ChartGroup2) plotArea.addChart("area3DChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model21;

            case 25:
                com.aspose.slides.internal.odf.ChartGroup2 model22 = (com.aspose.slides.internal.odf.ChartGroup2) plotArea.addChart("area3DChart").getElement();
                model22.addGrouping().setValue(3);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model22;

            case 26:
                com.aspose.slides.internal.odf.ChartGroup2 model23 = (com.aspose.slides.internal.odf.ChartGroup2) plotArea.addChart("area3DChart").getElement();
                model23.addGrouping().setValue(1);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model23;

            case 27:
                com.aspose.slides.internal.odf.BarChart2 model24 = (com.aspose.slides.internal.odf.BarChart2) plotArea.addChart("line3DChart").getElement();
                model24.getGrouping().setValue(2);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model24;

            case 28:
                com.aspose.slides.internal.odf.PieChartElement model25 = (com.aspose.slides.internal.odf.PieChartElement) plotArea.addChart("pie3DChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model25;

            // For the 3D bar group types, the bar direction, grouping and shape all come from the
            // chart-type map entry for the series type, so the first series of a group decides
            // them for the whole group.
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                com.aspose.slides.internal.odf.BarChart model26 = (com.aspose.slides.internal.odf.BarChart) plotArea.addChart("bar3DChart").getElement();
                model26.getBarDirection().setValue(ChartPartHelper.getChartTypeMap().get_Item(chartSeriesType).getKind());
                model26.addGrouping().setValue(ChartPartHelper.getChartTypeMap().get_Item(chartSeriesType).getShape());
                model26.addShape().setValue(ChartPartHelper.getChartTypeMap().get_Item(chartSeriesType).getVariant());
                return (com.aspose.slides.internal.odf.DgmNodeBase) model26;

            case 48:
                com.aspose.slides.internal.odf.SurfaceChart model27 = (com.aspose.slides.internal.odf.SurfaceChart) plotArea.addChart("surfaceChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model27;

            case 49:
                com.aspose.slides.internal.odf.SurfaceChart model28 = (com.aspose.slides.internal.odf.SurfaceChart) plotArea.addChart("surfaceChart").getElement();
                model28.addWireframe().setValue(true);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model28;

            case 50:
                com.aspose.slides.internal.odf.Surface3DChart model29 = (com.aspose.slides.internal.odf.Surface3DChart) plotArea.addChart("surface3DChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model29;

            case 51:
                com.aspose.slides.internal.odf.Surface3DChart model30 = (com.aspose.slides.internal.odf.Surface3DChart) plotArea.addChart("surface3DChart").getElement();
                model30.addWireframe().setValue(true);
                return (com.aspose.slides.internal.odf.DgmNodeBase) model30;

            case 52:
                com.aspose.slides.internal.odf.BubbleChart model31 = (com.aspose.slides.internal.odf.BubbleChart) plotArea.addChart("bubbleChart").getElement();
                return (com.aspose.slides.internal.odf.DgmNodeBase) model31;

            // An unknown group type throws, so the group-type codes handled here must cover every
            // type a series group can report.
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Returns the axes whose ids the element must carry, in the order they are written. The
     * horizontal and vertical axes are primary or secondary according to the flag, while any third
     * axis always comes from getSeriesAxis. For example, group type 8 with plotOnSecondAxis gives
     * {secondary vertical, secondary horizontal}.
     */
    private static IAxis[] getChartAxes(int chartGroupType, boolean plotOnSecondAxis, IAxesManager axes) {
        IAxis hAxis, vAxis;
        if (!plotOnSecondAxis) {
            hAxis = axes.getHorizontalAxis();
            vAxis = axes.getVerticalAxis();
        } else {
            hAxis = axes.getSecondaryHorizontalAxis();
            vAxis = axes.getSecondaryVerticalAxis();
        }
        switch (chartGroupType) {
            // Group types 0 to 3 and 28 return an empty array, so no axis ids are written for
            // them.
            case 0:
            case 1:
                return new IAxis[0];

            case 2:
                return new IAxis[0];

            case 3:
                return new IAxis[0];

            case 4:
            case 5:
            case 6:
                return new IAxis[]{hAxis, vAxis};

            // Group types 7 to 9 and 39 to 47 list the vertical axis first; all other types with
            // axes list the horizontal axis first.
            case 7:
            case 8:
            case 9:
                return new IAxis[]{vAxis, hAxis};

            case 10:
            case 11:
            case 12:
                return new IAxis[]{hAxis, vAxis};

            case 13:
            case 14:
            case 15:
                return new IAxis[]{hAxis, vAxis};

            case 16:
            case 17:
                return new IAxis[]{hAxis, vAxis};

            case 18:
            case 19:
            case 20:
            case 21:
                return new IAxis[]{hAxis, vAxis};

            case 22:
            case 23:
                return new IAxis[]{hAxis, vAxis};

            case 24:
            case 25:
            case 26:
                // The three-axis types add the series axis as the last entry, so it takes the
                // third axis-id position or child slot.
                return new IAxis[]{hAxis, vAxis, axes.getSeriesAxis()};

            case 27:
                return new IAxis[]{hAxis, vAxis, axes.getSeriesAxis()};

            case 28:
                return new IAxis[0];

            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                return new IAxis[]{hAxis, vAxis, axes.getSeriesAxis()};

            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                return new IAxis[]{vAxis, hAxis, axes.getSeriesAxis()};

            case 48:
            case 49:
                return new IAxis[]{hAxis, vAxis, axes.getSeriesAxis()};

            case 50:
            case 51:
                return new IAxis[]{hAxis, vAxis, axes.getSeriesAxis()};

            case 52:
                return new IAxis[]{hAxis, vAxis};

            // Like createChartTypeModel, an unknown group type throws rather than returning no
            // axes.
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }
}
