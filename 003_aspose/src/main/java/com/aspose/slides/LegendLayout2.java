/*
 * Builds and lays out the legend of a chart. The constructor collects legend entries from the
 * chart's series and registers each one as a child element. measureContent picks the margins and
 * measures the entries. arrangeContent then places the entries either in one downward column or in
 * a row that falls back to a grid. copyStateFrom places the entries inside explicit legend bounds
 * through layoutVertical, and arrangeSelf draws the legend's frame. leftOffset, rightOffset and
 * totalValue stay NaN until measureContent sets them, so measureContent must run before
 * arrangeContent; _layoutMode, set in the constructor and in computeTotalExtent, controls the
 * 90-point margin limit.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Legend element of a chart; _entries holds the legend entries in display order and is shared by
 * every measure, arrange and layout method below.
 */
class LegendLayout2 extends ChartElement {
    private final ChartContext _chart;
    /**
     * Stays empty when the chart has no series; the measure and arrange overrides then return
     * early, and copyStateFrom sets a zero size.
     */
    private LegendKeyGeometry[] _entries = new LegendKeyGeometry[0];
    /**
     * Takes the values 0, 1 or 2; once nonzero it is never set back to 0. A nonzero value lets
     * exceedsLimit apply its 90-point test and makes measureContent pick margins from entry sizes.
     */
    private int _layoutMode = 0;
    /**
     * _width and _height hold the layout size read from the LegendRect in copyStateFrom;
     * arrangeSelf uses them as the frame size when the legend has explicit bounds.
     */
    private float _width;
    private float _height;
    /**
     * Result of isSingleSeriesLegend for the chart data; when true the constructor builds one
     * entry per data point, and isReversedOrder skips its type-34 rule.
     */
    private boolean _singleSeries;
    /**
     * Largest legend font size among the entries, set by computeTotalExtent; it is 0 when there
     * are no entries.
     */
    private float _totalExtent;

    /**
     * Reads the position code from the chart's legend on each call; isVisibleInHierarchy tests
     * this value.
     */
    public final int getPosition4() {
        Legend legend = getLegend2();
        return legend.getPosition();
    }

    /**
     * Returns the legend's overlay flag, read fresh from the chart's legend.
     */
    public final boolean getSortedTree() {
        Legend legend = getLegend2();
        return legend.getOverlay();
    }

    /**
     * True for position codes 1, 2 and 4. This value chooses the single-column layout in
     * arrangeContent and the 3.6-point side insets in prepareLayout. It also turns on reversal of
     * stacked column and line runs in isReversedOrder and the narrower grid re-fit in
     * layoutVertical.
     */
    public final boolean isVisibleInHierarchy() {
        int position = getPosition4();
        return position == 1 || position == 2 || position == 4;
    }

    @Override
    public int getPriority() {
        return 11;
    }

    /**
     * Exposes _layoutMode; measureContent and exceedsLimit treat 0 as the mode with fixed 3-point
     * margins.
     */
    final int getLevel() {
        return _layoutMode;
    }

    final float getTotalExtent() {
        return _totalExtent;
    }

    /**
     * Fraction of the largest font size used to centre entries vertically in layoutHorizontal; for
     * example, a 20-point font gives 7.2.
     */
    final float getScaledExtent() {
        return _totalExtent * 0.36f;
    }

    /**
     * Leaves _entries empty when the chart has no series. Otherwise it builds the entry list from
     * the reordered series, and for some chart types it replaces that list.
     */
    public LegendLayout2(ChartContext chart) {
        _chart = chart;

        if (_chart.getAllSeries().size() > 0) {
            // The single-series test runs on the chart data's series collection, while the entries
            // below come from the reordered view series.
            _singleSeries = isSingleSeriesLegend(_chart.getChart().getChartData().getSeries());

            // collectDescendants regroups the series into runs of the same type and may reverse
            // each run. Its first element s is the reference series for the per-point entries and
            // for the chart-type checks further down; the constructor's outer check ensures the
            // list is not empty.
            List<ChartSeriesView> seriesList = collectDescendants(_chart.getAllSeries());
            ChartSeriesView s = seriesList.get_Item(0);
            List<LegendKeyGeometry> list = new List<LegendKeyGeometry>();

            if (_singleSeries) {
                // Single-series legend: one entry for each data point of s whose legend entry is
                // not hidden, in point order.
                Iterator iterator = s.getPoints().iterator();
                try {
                    while (iterator.hasNext()) {
                        DataPoint dataPoint = (DataPoint) iterator.next();
                        LegendEntryProperties entry = dataPoint.getDataPoint()
                                .getLegendEntryProperties();

                        if (!entry.getHide()) {
                            list.addItem(new LegendEntryFormatter2(entry, dataPoint));
                        }
                    }
                } finally {
                    // The iterator is disposed only if it implements IDisposable; the same pattern
                    // closes every loop over an iterator in this class.
                    if (Operators.is(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            } else {
                // Multi-series legend: one entry for each series whose legend entry is not hidden,
                // in the order returned by collectDescendants.
                for (int i = 0; i < seriesList.size(); ++i) {
                    LegendEntryProperties entry;

                    entry = seriesList.get_Item(i).getSeries()
                            .getLegendEntryProperties();
                    if (!entry.getHide()) {
                        list.addItem(new GroupLegendEntry(entry, seriesList.get_Item(i)));
                    }
                }

                // Trendline entries are appended after all series entries, series by series. Any
                // visible trendline sets _layoutMode to 2 before measuring begins.
                Iterator seriesIterator = seriesList.iterator();
                try {
                    while (seriesIterator.hasNext()) {
                        ChartSeriesView series = (ChartSeriesView) seriesIterator.next();
                        Iterator trendlineIterator = series.getTrendLines().iterator();
                        try {
                            while (trendlineIterator.hasNext()) {
                                TrendlineView tl = (TrendlineView) trendlineIterator.next();
                                LegendEntryProperties entry = (LegendEntryProperties) tl.getTrendline()
                                        .getRelatedLegendEntry();

                                if (!entry.getHide()) {
                                    list.addItem(new PointLegendEntry(entry, tl));
                                    if (_layoutMode != 2) {
                                        _layoutMode = 2;
                                    }
                                }
                            }
                        } finally {
                            if (Operators.is(trendlineIterator, IDisposable.class)) {
                                ((IDisposable) trendlineIterator).dispose();
                            }
                        }
                    }
                } finally {
                    if (Operators.is(seriesIterator, IDisposable.class)) {
                        ((IDisposable) seriesIterator).dispose();
                    }
                }
            }

            // For series types 74 and 75 the entries built above are discarded and replaced by
            // category-based entries. Each new entry gets a fresh LegendEntryProperties made from
            // the chart's legend.
            if (s.getSeries().getType() == 74 ||
                    s.getSeries().getType() == 75) {

                list.clear();

                ChartCategoryCollection cats = (ChartCategoryCollection) chart.getChart().getChartData().getCategories();

                // With no categories or with multi-level categories, one entry is made per data
                // point of the first chart-data series, using level 0 of that point. The labels
                // are numbered from 1, so three points give Branch 1, Branch 2 and Branch 3.
                if (cats.size() == 0 || cats.isMultiLevel()) {

                    for (int d = 0; d < _chart.getChart().getChartData().getSeries().get_Item(0).getDataPoints().size(); d++) {
                        ChartDataPointLevel crtPoint = (ChartDataPointLevel) _chart.getChart().getChartData().getSeries().get_Item(0).getDataPoints().get_Item(d).getDataPointLevels().get_Item(0);
                        list.addItem(new CategoryLegendEntry(new LegendEntryProperties((Legend) chart.getChart().getLegend()), crtPoint, com.aspose.slides.ms.convert.StringHelper.format("Branch {0}", d + 1), chart));
                    }
                } else {
                    // Otherwise one entry is made per group at the deepest grouping level. The
                    // group key indexes a data point of s and the group value becomes the label;
                    // with two grouping levels, lastLevel is 1.
                    int lastLevel = cats.getGroupingLevelCount() - 1;
                    List<KeyValuePair<Integer, String>> leaves = cats.getGroupsAtLevel(lastLevel);
                    for (int j = 0; j < leaves.size(); j++) {
                        ChartDataPointLevel crtPoint = (ChartDataPointLevel) s.getSeries().
                                getDataPoints().get_Item(leaves.get_Item(j).getKey()).
                                getDataPointLevels().get_Item(lastLevel);

                        list.addItem(new CategoryLegendEntry(new LegendEntryProperties((Legend) chart.getChart().getLegend()), crtPoint, leaves.get_Item(j).getValue(), chart));
                    }
                }
            }

            // Series type 79 always ends with exactly three entries, Increase, Decrease and Total,
            // all tied to s. These replace whatever was built before.
            if (s.getSeries().getType() == 79) {
                list.clear();

                list.addItem(new GroupLegendEntry(new LegendEntryProperties((Legend) chart.getChart().getLegend()), s, "Increase"));
                list.addItem(new GroupLegendEntry(new LegendEntryProperties((Legend) chart.getChart().getLegend()), s, "Decrease"));
                list.addItem(new GroupLegendEntry(new LegendEntryProperties((Legend) chart.getChart().getLegend()), s, "Total"));

            }

            // The array is fixed from here on. Each entry is also registered as a child of this
            // legend element.
            _entries = list.toArray(new LegendKeyGeometry[0]);
            for (LegendKeyGeometry i : _entries) {
                addChild(i);
            }
        }
    }

    /**
     * Scans entries for the marker-size value of each entry's isVisibleInHierarchy() result. A 2
     * sets mode 2 and stops the scan, and a 1 sets mode 1; other values leave the mode unchanged.
     * It then stores the largest legend font size, starting from 0.
     */
    private void computeTotalExtent() {
        for (LegendKeyGeometry entry : _entries) {
            int position = entry.isVisibleInHierarchy().getMarkerSize();
            if (position == 2) {
                _layoutMode = 2;
                break;
            }
            if (position == 1 && _layoutMode != 1) {
                _layoutMode = 1;
            }
        }

        float max = 0f;
        for (LegendKeyGeometry entry : _entries)
            max = com.aspose.slides.ms.convert.MathHelper.max(entry.getSortedTree().getLegendFont().getSize(), max);

        _totalExtent = max;
    }

    /**
     * Returns true in two cases. The first is a stacked or percent-stacked column or line series
     * when the legend position is 1, 2 or 4. The second is a type-34 series in a multi-series
     * legend, where the result is the negation of the plot-order-reversed flag of its vertical
     * axis (the secondary one when the series plots on the second axis).
     */
    private boolean isReversedOrder(ChartSeriesView series) {
        if (isVisibleInHierarchy())
        {
            if ((ChartTypeCharacterizer.isChartTypeColumn(series.getSeries().getType()) ||
                    ChartTypeCharacterizer.isChartTypeLine(series.getSeries().getType())) &&
                    (ChartTypeCharacterizer.isStackedType(series.getSeries().getType()) ||
                            ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType()))) {
                return true;
            }
        }

        if (series.getSeries().getType() == 34 && !_singleSeries) {
            return series.getSeries().getPlotOnSecondAxis()
                    ? !series.getChartGroup().getChart().getAxes().getSecondaryVerticalAxis().isPlotOrderReversed()
                    : !series.getChartGroup().getChart().getAxes().getVerticalAxis().isPlotOrderReversed();
        }

        return false;
    }

    /**
     * Splits the list into runs of consecutive series that share a type and reverses a run when
     * isReversedOrder holds for its first series. Every input series appears exactly once in the
     * result. For example, types A, A, B give the run [A1, A2], possibly reversed, followed by B.
     * The list must not be empty because element 0 is read first.
     */
    private List<ChartSeriesView> collectDescendants(List<ChartSeriesView> seriesList) {
        List<ChartSeriesView> result = new List<ChartSeriesView>();

        ChartSeriesView relSeries = seriesList.get_Item(0);

        List<ChartSeriesView> entryGroup = new List<ChartSeriesView>();
        for (int i = 0; i < seriesList.size(); ++i) {
            // changed compares the current series with the first series of the current run, not
            // with the previous series.
            boolean last = (i + 1) == seriesList.size();
            boolean changed = seriesList.get_Item(i).getSeries().getType() != relSeries.getSeries().getType();

            // On the last element, a series of the same type joins the run before the run is
            // flushed. A series of a different type is appended afterwards as its own one-element
            // run, which needs no reversal.
            if (last) {
                if (!changed) {
                    entryGroup.addItem(seriesList.get_Item(i));
                }

                if (isReversedOrder(relSeries)) {
                    entryGroup.reverse();
                }
                result.addRange(entryGroup);

                if (changed) {
                    result.addItem(seriesList.get_Item(i));
                }
            } else if (changed) {
                if (isReversedOrder(relSeries)) {
                    entryGroup.reverse();
                }
                result.addRange(entryGroup);

                relSeries = seriesList.get_Item(i);
                entryGroup.clear();
                entryGroup.addItem(seriesList.get_Item(i));
            } else {
                entryGroup.addItem(seriesList.get_Item(i));
            }
        }
        return result;
    }

    @Override
    protected void measureContent(ShapeContext offsetSize) {
        if (_entries.length == 0) {
            return;
        }

        computeTotalExtent();

        float totalExtentVal = 0.0f;
        float maxWidth = 0.0f;
        for (LegendKeyGeometry legendKeyGeometry : _entries) {
            // totalValue ends up as the tallest sample height, and layoutFlowRow and layoutGrid2
            // later use it to size their gaps.
            ShapeContext size = legendKeyGeometry.getSortedTree().getSampleSize().copy();
            totalExtentVal = com.aspose.slides.ms.convert.MathHelper.max(totalExtentVal, size.getHeight());
            maxWidth = com.aspose.slides.ms.convert.MathHelper.max(maxWidth, size.getWidth());
        }

        totalValue = totalExtentVal;

        // In mode 0 both margins are always 3. Otherwise they drop to 0 when the tallest sample
        // exceeds 90, so a 100-point sample in mode 1 gives 0 margins.
        if (getLevel() == 0) {
            leftOffset = 3.0f;
            rightOffset = 3.0f;
        } else {
            leftOffset = exceedsLimit(totalExtentVal) ? 0.0f : 3.0f;
            rightOffset = exceedsLimit(totalExtentVal) ? 0.0f : 3.0f;
        }

        // Entries are measured against the width and height left after the insets and margins, and
        // this size is computed before the check below can change the margins.
        ShapeContext entrySize = prepareLayout(offsetSize);

        for (LegendKeyGeometry i : _entries)
            i.measure(entrySize);

        // A second check uses the measured entry heights. If any entry is taller than 90 in a
        // nonzero mode, both margins become 0 for the later arrange pass, even though the entries
        // were measured with the margins still in place.
        if (getLevel() != 0) {
            float totalHeight = 0.0f;
            for (LegendKeyGeometry entry : _entries)
                totalHeight = com.aspose.slides.ms.convert.MathHelper.max(totalHeight, entry.getHeight());

            if (exceedsLimit(totalHeight)) {
                rightOffset = 0.0f;
                leftOffset = 0.0f;
            }
        }
    }

    @Override
    protected void arrangeContent(ShapeContext offsetSize) {
        if (_entries.length == 0) {
            return;
        }

        ShapeContext size = new ShapeContext();

        ShapeContext entrySize = prepareLayout(offsetSize);
        if (entrySize.getWidth() == 0 || entrySize.getHeight() == 0) {
            for (LegendKeyGeometry i : _entries)
                i.markDirty();

            setWidth(0);
            setHeight(0);
            return;
        }

        // Positions 1, 2 and 4 stack the entries in one column; every other position uses the row
        // layout, which may fall back to a grid.
        if (isVisibleInHierarchy()) {
            layoutHorizontal(_entries, entrySize).copyTo(size);
        } else {
            layoutFlowRow(_entries, totalValue, entrySize).copyTo(size);
        }

        // A NaN width or height, as arises when the margins were never set, becomes 0.
        setWidth(com.aspose.slides.ms.System.FloatHelper.isNaN(size.getWidth()) ? 0.0f : size.getWidth());
        setHeight(com.aspose.slides.ms.System.FloatHelper.isNaN(size.getHeight()) ? 0.0f : size.getHeight());
        for (LegendKeyGeometry entry : _entries)
            entry.markDirty();
    }

    /**
     * NaN until measureContent stores the tallest entry sample height in it.
     */
    private float totalValue = Float.NaN;

    @Override
    protected void copyStateFrom(ShapeContext offsetSize) {
        if (_entries.length == 0) {
            setWidth(0);
            setHeight(0);
        }

        // Explicit bounds: entries get the full layout width and the height minus 4. The size is
        // kept for arrangeSelf. The argument must then be a LegendRect.
        if (hasValidBounds()) {
            LegendRect sz = (LegendRect) offsetSize;
            _width = sz.getLayoutWidth();
            _height = sz.getLayoutHeight();

            ShapeContext entrySize = new ShapeContext(_width - 0f, _height - 4.0f);

            // Entries are made visible again before measuring, because an earlier layout pass may
            // have hidden them.
            for (LegendKeyGeometry i : _entries) {
                i.setVisible(true);
                i.measure(entrySize);
            }

            // The layout gets the full layout height, while the entries above were measured 4
            // points shorter.
            layoutVertical(_entries, new ShapeContext(sz.getLayoutWidth(), sz.getLayoutHeight()));
        }
    }

    /**
     * Places every entry at x = 2.88 and moves down by the tallest entry height plus a gap. The
     * returned width adds a matching 2.88 on the right, and the returned height adds the bottom
     * margin.
     */
    private ShapeContext layoutHorizontal(LegendKeyGeometry[] entries, ShapeContext maxSize) {
        float marginBetween = 2.88f;
        float totalHeight = 0.0f;
        float totalWidth = 0.0f;

        for (LegendKeyGeometry i : entries) {
            totalHeight = com.aspose.slides.ms.convert.MathHelper.max(totalHeight, i.getHeight());
            totalWidth = com.aspose.slides.ms.convert.MathHelper.max(totalWidth, i.getWidth());
        }

        float y = getLeftOffset();
        float x = marginBetween;

        // The gap is 2 when the mode is nonzero and the tallest entry exceeds 180. Otherwise it is
        // 4 + max(2, 20 / tallest): a tallest height of 10 gives 6, and a height of 5 gives 8.
        float height = !exceedsLimit(totalHeight / 2.0f) ? (4.0f + com.aspose.slides.ms.convert.MathHelper.max(2.0f, 1.0f / totalHeight * 20.0f)) : 2.0f;

        float xmax = 0.0f;
        float ymax = 0.0f;

        for (LegendKeyGeometry legendKeyGeometry : entries) {
            // inset centres an entry against the scaled font extent. With an extent of 7.2 and an
            // entry 5 high, the inset is 1.1; it is clamped at 0 for taller entries.
            float inset = com.aspose.slides.ms.convert.MathHelper.max(0f, (getScaledExtent() - legendKeyGeometry.getHeight()) / 2f);
            float remaining = totalHeight - inset;
            legendKeyGeometry.setX(x);
            legendKeyGeometry.setY(y + inset);

            // An entry whose bottom passes the available height is hidden unless the legend has
            // explicit bounds. Since y only grows, every entry after the first hidden one is
            // hidden as well.
            if (y + legendKeyGeometry.getHeight() < maxSize.getHeight() || hasValidBounds()) {
                xmax = com.aspose.slides.ms.convert.MathHelper.max(xmax, legendKeyGeometry.getX() + legendKeyGeometry.getWidth());
                // When the full slot fits, the bottom is y + tallest height, because getY() +
                // remaining cancels the inset. Otherwise the bottom is limited to the larger of
                // the entry height and half the space that is left.
                if (y + totalHeight + height < maxSize.getHeight())
                    ymax = com.aspose.slides.ms.convert.MathHelper.max(ymax, legendKeyGeometry.getY() + remaining);
                else {
                    float half = (maxSize.getHeight() - y - height - legendKeyGeometry.getHeight()) / 2f;
                    ymax = com.aspose.slides.ms.convert.MathHelper.max(ymax, legendKeyGeometry.getY() + com.aspose.slides.ms.convert.MathHelper.max(legendKeyGeometry.getHeight(), half));
                }
            } else
                legendKeyGeometry.setVisible(false);

            y += totalHeight + height;

            legendKeyGeometry.markDirty();
        }

        return new ShapeContext(xmax + 2.88f, ymax + getRightOffset());
    }

    /*flow method*/
    private ShapeContext layoutFlowRow(LegendKeyGeometry[] entries, float maxHeight, ShapeContext maxSize) {
        float totalWidth = 0.0f;
        float totalHeight = 0f;

        for (LegendKeyGeometry i : entries) {
            totalWidth += i.getWidth();
            totalHeight = com.aspose.slides.ms.convert.MathHelper.max(totalHeight, i.getHeight());
        }

        if (totalWidth <= maxSize.getWidth()) {
            float x = 0f;
            float y = getLeftOffset();

            // A single pie series gets no trailing margin after the last entry.
            boolean pie = _chart.getAllSeries().size() == 1 &&
                    ChartTypeCharacterizer.isChartTypePie(_chart.getAllSeries().get_Item(0).getSeries().getType());

            // The same margin goes before and between entries: the smaller of 2 + 0.4·maxHeight
            // and the free width per entry. For example, maxHeight 10, available width 200, total
            // width 150 and 5 entries give min(6, 10) = 6.
            float margin = com.aspose.slides.ms.convert.MathHelper.min(2f + maxHeight * 0.4f, (maxSize.getWidth() - totalWidth) / entries.length);
            x += margin;

            for (LegendKeyGeometry i : entries) {
                // Hidden entries take no space in the row, but every entry is still marked dirty.
                if (i.isVisible2()) {
                    i.setX(x);
                    i.setY(y + (totalHeight - i.getHeight()) / 2f);

                    x += i.getWidth() + margin;
                }

                i.markDirty();
            }

            // Removes the margin added after the last placed entry, then adds it back except for a
            // single pie series. The height is the top margin plus the tallest entry plus the
            // bottom margin.
            x -= margin;
            x += pie ? 0f : margin;
            float height = y - 0f + totalHeight + getRightOffset();

            return new ShapeContext(x, height);
        } else {
            return layoutGrid2(entries, maxHeight, maxSize);
        }
    }

    /**
     * Fills a grid row by row with uniform cells; each placed entry is resized to the cell size
     * and centred vertically in its row. Despite their names, vOffset carries the x coordinate and
     * hOffset the y coordinate, gapRows separates columns and gapCols separates rows.
     */
    private ShapeContext layoutGrid2(LegendKeyGeometry[] entries, float maxHeight, ShapeContext maxSize) {
        int[] rows = {0};
        int[] cols = {0};

        ShapeContext cellSize = computeGridDimensions(entries, maxSize, rows, cols).copy();

        int cols2 = cols[0];
        int rows2 = rows[0];

        // With maxHeight 10, gapRows is min(5, spare width per column) and gapCols is 5.5. The
        // spare width is the available width minus all cell widths, divided by the number of
        // columns.
        float gapRows = com.aspose.slides.ms.convert.MathHelper.min(com.aspose.slides.ms.convert.MathHelper.max(5f, 3f + maxHeight * 0.2f), (maxSize.getWidth() - cellSize.getWidth() * cols2) / cols2);
        float gapCols = 3.5f + maxHeight * 0.2f;

        float vOffset = 0f;
        float hOffset = getLeftOffset();
        int index = 0;

        int entriesCount = entries.length;

        for (int row = 0; row < rows2; ++row) {
            if (index >= entriesCount) {
                break;
            }

            vOffset = 0f;
            for (int col = 0; col < cols2; ++col) {
                if (index >= entriesCount) {
                    break;
                }

                LegendKeyGeometry entry = entries[index];

                entry.setX(vOffset);
                entry.setY(hOffset + (cellSize.getHeight() - entry.getHeight()) / 2f);
                entry.setWidth(cellSize.getWidth());
                entry.setHeight(cellSize.getHeight());
                entry.markDirty();

                vOffset += cellSize.getWidth() + gapRows;

                // An entry stays visible while the top of its row is within the available height.
                entry.setVisible(!(hOffset > maxSize.getHeight()));
                ++index;
            }

            hOffset += cellSize.getHeight() + gapCols;
        }

        // The size counts every grid row and column, even when the last row is only partly filled,
        // and it adds the top and bottom margins.
        return new ShapeContext(cellSize.getWidth() * cols2 + gapRows * (cols2 - 1),
                getLeftOffset() + cellSize.getHeight() * rows2 + gapCols * (rows2 - 1) + getRightOffset());
    }

    /**
     * Used only for explicit bounds. When the entries fit side by side, the free width is split
     * into n + 1 equal spaces around them: a width of 100, total entry width 70 and 2 entries give
     * spaces of 10. Each entry is centred vertically against the tallest entry.
     */
    private void layoutVertical(LegendKeyGeometry[] entries, ShapeContext maxSize) {
        float totalWidth = 0.0f;
        float maxHeight = 0.0f;

        for (LegendKeyGeometry i : entries) {
            totalWidth += i.getWidth();
            maxHeight = com.aspose.slides.ms.convert.MathHelper.max(maxHeight, i.getHeight());
        }

        if (totalWidth <= maxSize.getWidth()) {
            float x = 0.0f;

            float spacing = (maxSize.getWidth() - totalWidth) / (entries.length + 1);
            x += spacing;

            for (int i = 0; i < entries.length; ++i) {
                LegendKeyGeometry entry = entries[i];
                entry.setX(x);
                entry.setY((maxSize.getHeight() - maxHeight) / 2f);
                x += entry.getWidth() + spacing;
            }

            return;
        }

        // If the entries do not fit in one row, they are re-measured 3 points narrower than the
        // bounds before the grid is computed.
        float length = 3.0f;
        for (LegendKeyGeometry i : _entries) {
            i.measure(new ShapeContext(maxSize.getWidth() - length, maxSize.getHeight()));
        }

        int[] rows = {0};
        int[] cols = {0};

        ShapeContext gridSize = computeGridDimensions(entries, maxSize, rows, cols).copy();

        int rows2 = rows[0], cols2 = cols[0];

        // For positions 1, 2 and 4, a grid with more than one row and more than one column is
        // recomputed for a width reduced by a further 3.6 per column. computeGridDimensions
        // overwrites the seeded rows and cols.
        if (isVisibleInHierarchy() && rows2 > 1 && cols2 > 1) {
            ShapeContext entrySize = new ShapeContext(maxSize.getWidth() - length - cols2 * 3.6f, maxSize.getHeight());
            rows[0] = rows2;
            cols[0] = cols2;
            computeGridDimensions(entries, entrySize, rows, cols).copyTo(gridSize);
            rows2 = rows[0];
            cols2 = cols[0];
        }

        float rowOffset = 0.0f;
        // Each column gets an equal share of the full width, and each entry is centred in its
        // column using the cell width.
        float columnWidth = maxSize.getWidth() / cols2;
        float maxValue = com.aspose.slides.ms.convert.MathHelper.max(gridSize.getHeight(), maxSize.getHeight() / rows2);

        // Counts how many rows of 0.87 × maxValue fit in the height, capped by the number of
        // entries. For example, a height of 100 and maxValue 20 give floor(5.75) = 5 rows. A
        // result of 0 is raised to 1 so the division below stays valid.
        int totalItems = com.aspose.slides.ms.convert.MathHelper.min(Operators.castToInt32(
                com.aspose.slides.ms.convert.MathHelper.floor(maxSize.getHeight() / (maxValue * 0.87f) + 1e-05), 14),
                entries.length);

        if (totalItems == 0) {
            totalItems = 1;
        }

        // Row height comes from this count, not from the grid's row count. The first row starts
        // slightly above 0, at 3.5 percent of a row height: -0.7 for a row height of 20.
        float rowHeight = maxSize.getHeight() / totalItems;
        double y = -rowHeight * 0.034999996f;

        int index = 0;
        int entriesCount = entries.length;

        for (int row = 0; row < rows2; ++row) {
            if (index >= entriesCount) {
                break;
            }

            float columnOffset = rowOffset;
            for (int col = 0; col < cols2; ++col) {
                if (index >= entriesCount) {
                    break;
                }

                LegendKeyGeometry entry = entries[index];
                entry.setX(columnOffset + (columnWidth - gridSize.getWidth()) / 2f);
                entry.setY((float) (y + (rowHeight - gridSize.getHeight()) / 2f));
                // An entry is hidden once the bottom of its row passes the available height.
                entry.setVisible(!(y + rowHeight > maxSize.getHeight()));
                columnOffset += columnWidth;
                ++index;
            }

            y += (double) rowHeight;
        }
    }

    /**
     * Returns the cell size, which is the widest entry width and 0.93 of the tallest entry height,
     * and writes the row and column counts into the one-element arrays. A zero width is treated as
     * 1 to avoid dividing by zero, and at least one item fits per row.
     */
    private ShapeContext computeGridDimensions(LegendKeyGeometry[] entries, ShapeContext size, int[] outRows, int[] outCols) {
        float maxWidth = 0.0f;
        float maxHeight = 0.0f;

        for (LegendKeyGeometry entry : entries) {
            maxWidth = com.aspose.slides.ms.convert.MathHelper.max(maxWidth, entry.getWidth());
            maxHeight = com.aspose.slides.ms.convert.MathHelper.max(maxHeight, entry.getHeight() * 0.93f);
        }

        if (maxWidth == 0.0f) {
            maxWidth = 1.0f;
        }

        int itemsPerRow = com.aspose.slides.ms.System.Convert.toIntValue(
                com.aspose.slides.ms.convert.MathHelper.floor(com.aspose.slides.ms.convert.MathHelper.max(size.getWidth() / maxWidth, 1f)));

        // Rows come from the items that fit per row, and the column count is then rebalanced from
        // the rows. For example, 5 entries with 4 fitting per row give 2 rows and 3 columns; 7
        // entries with 3 per row give 3 rows and 3 columns.
        int rows = Operators.castToInt32(com.aspose.slides.ms.convert.MathHelper.ceiling((float) entries.length / itemsPerRow), 14);
        int cols = Operators.castToInt32(com.aspose.slides.ms.convert.MathHelper.ceiling((float) entries.length / rows), 14);

        outRows[0] = rows;
        outCols[0] = cols;

        return new ShapeContext(maxWidth, maxHeight);
    }

    /**
     * Gives the space available to entries: for positions 1, 2 and 4 the width loses 3.6 on each
     * side, so 100 becomes 92.8, and the height loses the top and bottom margins. The height is
     * NaN while the margins are unset.
     */
    private ShapeContext prepareLayout(ShapeContext maxSize) {
        float x = isVisibleInHierarchy() ? 3.6f : 0.0f;

        float w = maxSize.getWidth() - x * 2.0f;
        float h = maxSize.getHeight() - getLeftOffset() - getRightOffset();

        return new ShapeContext(w, h);
    }

    /**
     * The 90-point limit applies only when _layoutMode is nonzero.
     */
    private boolean exceedsLimit(float a) {
        return getLevel() != 0 && a > 90.0f;
    }

    /**
     * True only when the legend defines all four of x, y, width and height, meaning none of them
     * is NaN.
     */
    private boolean hasValidBounds() {
        Legend legend = getLegend2();
        float x = legend.getX();
        float y = legend.getY();
        float width = legend.getWidth();
        float height = legend.getHeight();

        return !com.aspose.slides.ms.System.FloatHelper.isNaN(x) &&
                !com.aspose.slides.ms.System.FloatHelper.isNaN(y) &&
                !com.aspose.slides.ms.System.FloatHelper.isNaN(width) &&
                !com.aspose.slides.ms.System.FloatHelper.isNaN(height);
    }

    /**
     * Both are NaN until measureContent runs. Every layout method uses leftOffset as the top
     * margin and rightOffset as the bottom margin.
     */
    private float leftOffset = Float.NaN;
    private float rightOffset = Float.NaN;

    private Legend getLegend2() {
        return (Legend) _chart.getChart().getLegend();
    }

    private float getLeftOffset() {
        return leftOffset;
    }

    private float getRightOffset() {
        return rightOffset;
    }

    @Override
    protected void arrangeSelf() {
        RectangleF parentRect = new RectangleF(getParent().getAbsoluteX(), getParent().getAbsoluteY(),
                getParent().getWidth(), getParent().getHeight());

        LayoutBatch lb = new LayoutBatch(_chart);
        lb.begin(parentRect.copy());


        try {
            RectangleF bounds =(hasValidBounds()
                    ? new RectangleF(getAbsoluteX(), getAbsoluteY(), _width, _height)
                    : getBounds()).copy();

            ILegend legend = _chart.getChart().getLegend();

            if (bounds.getHeight() > 0 && bounds.getWidth() > 0) {

                ShapeStyleRenderer.drawShapeLayersIfEffects(CaseOption.EMPTY.copy(),
                        CaseOption.EMPTY.copy(), _chart,
                        bounds.copy(), (LineFormat)legend.getFormat().getLine(), (FillFormat) legend.getFormat().getFill(),
                        legend.getFormat().getEffect());

                // Effect layers are drawn first. If renderShape returns false, the fill and line
                // layers are drawn with drawShapeLayers instead.
                if (!ShapeStyleRenderer.renderShape(
                        bounds.copy(),
                        bounds.copy(),
                        _chart,
                        getLegend2().getFormat().getEffect3D(),
                        (FillFormat) legend.getFormat().getFill(),
                        (LineFormat)legend.getFormat().getLine(),
                        CaseOption.EMPTY.copy(),
                        CaseOption.EMPTY.copy())) {
                    ShapeStyleRenderer.drawShapeLayers(CaseOption.EMPTY.copy(),
                            CaseOption.EMPTY.copy(), _chart,
                            bounds.copy(), (LineFormat)legend.getFormat().getLine(), (FillFormat) legend.getFormat().getFill(),
                            legend.getFormat().getEffect());
                }
            }
        }
        finally {
            lb.end();
        }
    }

    /**
     * For one series, the result is true for pie, doughnut or varied colors. Otherwise, for a
     * non-area, non-stock series with points, it is true when any point defines its own format or
     * marker. For several series, it is true only when all are pie or all are color-varied
     * doughnuts. An empty collection returns true.
     */
    static boolean isSingleSeriesLegend(IChartSeriesCollection series) {
        if (series.size() == 1) {
            IChartSeries singleSeries = series.get_Item(0);
            int chartType = singleSeries.getType();
            if (ChartTypeCharacterizer.isChartTypePie(chartType))
                return true;
            if (ChartTypeCharacterizer.isChartTypeDoughnut(chartType))
                return true;
            if (singleSeries.isColorVaried())
                return true;
            if (!ChartTypeCharacterizer.isChartTypeArea(chartType) &&
                    !ChartTypeCharacterizer.isChartTypeStock(chartType) &&
                    singleSeries.getDataPoints().size() > 0) {
                IMarker marker = singleSeries.getMarker();
                IFormat format = singleSeries.getFormat();
                Iterator iterator = singleSeries.getDataPoints().iterator();
                try {
                    while (iterator.hasNext()) {
                        ChartDataPoint point = (ChartDataPoint) iterator.next();
                        // The arguments are passed in swapped order, so the point's defined format
                        // and marker act as the second argument. With checkLine false, a point
                        // counts as different whenever its defined fill type is not NotDefined or
                        // its defined line is defined.
                        if (formatsDiffer(format, point.getDefinedFormat(), false) ||
                                markersDiffer(marker, point.getDefinedMarker()))
                            return true;
                    }
                } finally {
                    if (Operators.is(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            return false;
        }

        boolean isDoughnut = true;
        boolean isPie = true;
        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                IChartSeries chartSeries = (IChartSeries) iterator.next();
                int type = chartSeries.getType();
                if (isDoughnut)
                    isDoughnut &= ChartTypeCharacterizer.isChartTypeDoughnut(type) && chartSeries.isColorVaried();
                if (isPie)
                    isPie &= ChartTypeCharacterizer.isChartTypePie(type);
                if (!(isDoughnut || isPie))
                    return false;
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return true;
    }

    /**
     * The same object, or a null on either side, counts as no difference. In the second marker,
     * size 0 and symbol -1 mean unset and are not compared.
     */
    private static boolean markersDiffer(IMarker pointMarker, IMarker seriesMarker) {
        if (pointMarker == seriesMarker || pointMarker == null || seriesMarker == null)
            return false;
        if (pointMarker.getSize() != seriesMarker.getSize() && seriesMarker.getSize() != 0)
            return true;
        if (pointMarker.getSymbol() != seriesMarker.getSymbol() && seriesMarker.getSymbol() != -1)
            return true;
        return formatsDiffer(pointMarker.getFormat(), seriesMarker.getFormat(), true);
    }

    /**
     * With checkLine set, fills are compared first and then lines; both comparisons are driven by
     * whether the second format defines them.
     */
    private static boolean formatsDiffer(IFormat pointFormat, IFormat seriesFormat, boolean checkLine) {
        if (pointFormat == seriesFormat || pointFormat == null || seriesFormat == null)
            return false;
        if (checkLine) {
            if (fillsDiffer(pointFormat.getFill(), seriesFormat.getFill()))
                return true;
            return linesDiffer(pointFormat.getLine(), seriesFormat.getLine());
        }
        if (seriesFormat.getFill().getFillType() != FillType.NotDefined)
            return true;
        if (!seriesFormat.getLine().isFormatNotDefined())
            return true;
        return false;
    }

    /**
     * Fills differ only when the second fill is defined. The type must match, then the type's
     * details are compared: pictures by reference, and fill types not listed never differ.
     */
    private static boolean fillsDiffer(IFillFormat pointFill, IFillFormat seriesFill) {
        if (seriesFill.getFillType() != FillType.NotDefined) {
            if (pointFill.getFillType() != seriesFill.getFillType())
                return true;
            switch (seriesFill.getFillType()) {
                case FillType.Solid:
                    return colorsDiffer(pointFill.getSolidFillColor(), seriesFill.getSolidFillColor());
                case FillType.Gradient:
                    return gradientsDiffer(pointFill.getGradientFormat(), seriesFill.getGradientFormat());
                case FillType.Pattern:
                    return patternsDiffer(pointFill.getPatternFormat(), seriesFill.getPatternFormat());
                case FillType.Picture:
                    return pointFill.getPictureFillFormat().getPicture() != seriesFill.getPictureFillFormat().getPicture();
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * An undefined second line never differs. Any mismatch in the scalar line properties or the
     * fill type counts as different. Otherwise solid, gradient and pattern line fills are compared
     * in detail, and other fill types count as equal.
     */
    private static boolean linesDiffer(ILineFormat pointLine, ILineFormat seriesLine) {
        if (!seriesLine.isFormatNotDefined()) {
            if (pointLine.getAlignment() == seriesLine.getAlignment() &&
                    pointLine.getBeginArrowheadLength() == seriesLine.getBeginArrowheadLength() &&
                    pointLine.getBeginArrowheadStyle() == seriesLine.getBeginArrowheadStyle() &&
                    pointLine.getBeginArrowheadWidth() == seriesLine.getBeginArrowheadWidth() &&
                    pointLine.getCapStyle() == seriesLine.getCapStyle() &&
                    pointLine.getDashStyle() == seriesLine.getDashStyle() &&
                    pointLine.getEndArrowheadLength() == seriesLine.getEndArrowheadLength() &&
                    pointLine.getEndArrowheadStyle() == seriesLine.getEndArrowheadStyle() &&
                    pointLine.getEndArrowheadWidth() == seriesLine.getEndArrowheadWidth() &&
                    pointLine.getJoinStyle() == seriesLine.getJoinStyle() &&
                    ValueHelper.floatsEqual(pointLine.getMiterLimit(), seriesLine.getMiterLimit()) &&
                    pointLine.getStyle() == seriesLine.getStyle() &&
                    pointLine.getFillFormat().getFillType() == seriesLine.getFillFormat().getFillType()) {
                switch (pointLine.getFillFormat().getFillType()) {
                    case FillType.Solid:
                        return colorsDiffer(pointLine.getFillFormat().getSolidFillColor(),
                                seriesLine.getFillFormat().getSolidFillColor());
                    case FillType.Gradient:
                        return gradientsDiffer(pointLine.getFillFormat().getGradientFormat(),
                                seriesLine.getFillFormat().getGradientFormat());
                    case FillType.Pattern:
                        return patternsDiffer(pointLine.getFillFormat().getPatternFormat(),
                                seriesLine.getFillFormat().getPatternFormat());
                    default:
                        return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Gradients differ unless all settings and the stop count match. The stops are then compared
     * pairwise by position, with float tolerance, and by color.
     */
    private static boolean gradientsDiffer(IGradientFormat pointGradient, IGradientFormat seriesGradient) {
        if (pointGradient.getGradientDirection() == seriesGradient.getGradientDirection() &&
                pointGradient.getGradientShape() == seriesGradient.getGradientShape() &&
                pointGradient.getLinearGradientAngle() == seriesGradient.getLinearGradientAngle() &&
                pointGradient.getLinearGradientScaled() == seriesGradient.getLinearGradientScaled() &&
                pointGradient.getTileFlip() == seriesGradient.getTileFlip() &&
                pointGradient.getGradientStops().size() == seriesGradient.getGradientStops().size()) {
            for (int index = 0; index < pointGradient.getGradientStops().size(); index++) {
                IGradientStop pointStop = pointGradient.getGradientStops().get_Item(index);
                IGradientStop seriesStop = seriesGradient.getGradientStops().get_Item(index);
                if (!ValueHelper.floatsEqual(pointStop.getPosition(), seriesStop.getPosition()) || colorsDiffer(pointStop.getColor(), seriesStop.getColor()))
                    return true;
            }
            return false;
        }
        return true;
    }

    private static boolean patternsDiffer(IPatternFormat pointPattern, IPatternFormat seriesPattern) {
        return (pointPattern.getPatternStyle() != seriesPattern.getPatternStyle() ||
                colorsDiffer(pointPattern.getBackColor(), seriesPattern.getBackColor()) ||
                colorsDiffer(pointPattern.getForeColor(), seriesPattern.getForeColor()));
    }

    /**
     * Both arguments must be ColorFormat instances or the cast throws. The colors differ when two
     * distinct objects have different color types, or when their ARGB values differ.
     */
    private static boolean colorsDiffer(IColorFormat pointColor, IColorFormat seriesColor) {
        return ((pointColor != seriesColor && pointColor.getColorType() != seriesColor.getColorType()) || ((ColorFormat) pointColor)
                .getColorValue().toArgb() != ((ColorFormat) seriesColor).getColorValue().toArgb());
    }
}
