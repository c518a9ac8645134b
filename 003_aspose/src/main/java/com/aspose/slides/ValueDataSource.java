/*
 * Moves one kind of series data between chart data points and a chart document model; kinds 0 to 7
 * pick the X, Y, bubble size, value, high, low, open or close references. writeValues takes a
 * document element and fills the series: it records the reference text, creates data points up to
 * a computed count, then copies values from a numeric or string cache into the cells. readValues
 * goes the other way, building a numeric cache when every value parses as a number and a string
 * cache otherwise. selectPointValue maps a kind to a point's cell and is used by both directions.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.AxisDataSource;
import com.aspose.slides.internal.odf.FormulaData;
import com.aspose.slides.internal.odf.MultiLevelStrRef;
import com.aspose.slides.internal.odf.NumLiteral;
import com.aspose.slides.internal.odf.NumericPointElement;
import com.aspose.slides.internal.odf.StrLiteral;
import com.aspose.slides.internal.odf.StrRef;
import com.aspose.slides.internal.odf.StringPoint;
import com.aspose.slides.internal.odf.ValueData;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class ValueDataSource
    extends ChartSeriesValueHandler {

    // Point counts and indices are unsigned 32-bit values held in longs.
    @Override
    void writeValues(IChartSeries series, com.aspose.slides.internal.odf.DataSourceBase content, int kind,
                     ResourceRegistry registry, boolean appendLast) {
        // The data source types are set before any point is created or filled.
        setDataSourceTypes(series, content, kind);
        ChartDataPointCollection returnValue = ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class);

        // Stores the element's text as the reference for the chosen kind; any other kind records
        // no reference, but filling still goes on below.
        switch (kind) {
            case 0:
                returnValue.setXRef(content.getText());
                break;
            case 1:
                returnValue.setYRef(content.getText());
                break;
            case 2:
                returnValue.setBubbleRef(content.getText());
                break;
            case 3:
                returnValue.setValueRef(content.getText());
                break;
            case 4:
                returnValue.setHighRef(content.getText());
                break;
            case 5:
                returnValue.setLowRef(content.getText());
                break;
            case 6:
                returnValue.setOpenRef(content.getText());
                break;
            case 7:
                returnValue.setCloseRef(content.getText());
                break;
        }

        FormulaData fData;

        // ValueData always yields formula data. AxisDataSource may hold formula data, a
        // multi-level string reference, or anything else, which is cast to StrRef. Any other
        // element type returns at once, with only the reference recorded.
        if (ValueConverter.isInstanceOf(content, ValueData.class)) {
            fData = (FormulaData) ValueConverter.castTo(content, ValueData.class).getChoice().getContent();
        } else if (ValueConverter.isInstanceOf(content, AxisDataSource.class)) {
            AxisDataSource axis = ValueConverter.castTo(content, AxisDataSource.class);
            if (ValueConverter.isInstanceOf(axis.getDataSource().getContent(), FormulaData.class)) {
                fData = (FormulaData) axis.getDataSource().getContent();
            } else if (ValueConverter.isInstanceOf(axis.getDataSource().getContent(), MultiLevelStrRef.class)) {
                MultiLevelStrRef mlData = (MultiLevelStrRef) axis.getDataSource().getContent();
                // The points are created first so that get_Item(pos) below finds an existing point
                // for every index the cache declares.
                long pCount = mlData.getMultiLevelCache().getPointCount().getValue();

                for (long i = 0; (i & 0xffffffffL) < (pCount & 0xffffffffL); i++) {
                    series.getDataPoints().getOrCreateDataPointByIdx(i);
                }

                // Only level 0 of the multi-level cache supplies values; the other levels are not
                // read.
                for (StringPoint dPoint : mlData.getMultiLevelCache().getLevels()[0].getPoints()) {
                    int pos = (int) dPoint.getIndex();

                    selectPointValue(series.getDataPoints().get_Item(pos), kind).setValue(dPoint.getValue());
                }

                return;
            } else {
                StrRef strData = (StrRef) axis.getDataSource().getContent();

                // The count is the larger of the declared count and the last index plus one. A
                // cache declaring 3 points whose last entry has index 4 yields 5 points. An empty
                // cache gives 4294967295 + 1, which the mask turns into 0, so the declared count
                // wins.
                long pCount = IndexMath.max(strData.getStrCache().getPtCount().getValue(),
                        (getLastPointIndex(content) & 0xffffffffL) + 1L & 0xffffffffL);

                for (long i = 0; (i & 0xffffffffL) < (pCount & 0xffffffffL); i++) {
                    series.getDataPoints().getOrCreateDataPointByIdx(i);
                }

                for (StringPoint dPoint : strData.getStrCache().getPoints()) {
                    int pos = (int) dPoint.getIndex();

                    selectPointValue(series.getDataPoints().get_Item(pos), kind).setValue(dPoint.getValue());
                }

                return;
            }
        } else {
            return;
        }

        // Without a numeric cache, only the reference is kept and no points are created.
        if (fData.getNumCache() == null) {
            return;
        }

        // X values are flagged as present as soon as a numeric cache exists, even if it holds no
        // points.
        if (kind == 0) {
            ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class).setXValuesPresent(true);
        }

        if (fData.getNumCache().getPoints() == null) {
            return;
        }

        long pointCount = fData.getNumCache().getPointCount().getValue();
        // The declared count is stored before the per-kind changes below, which only alter how
        // many points are created here.
        ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class).setPointCount(fData.getNumCache().getPointCount().getValue());


        // For Y and bubble sizes the count grows to cover the last cached index. For example, a
        // declared count of 2 with a last index of 3 creates 4 points.
        if (kind == 1 || kind == 2) {
            pointCount = IndexMath.max(fData.getNumCache().getPointCount().getValue(),
                    (getLastPointIndex(content) & 0xffffffffL) + 1L & 0xffffffffL);
        }

        // High, low, open and close keep the current number of points, so they never add points.
        // Their values at indices past the end are dropped by the size check below.
        if (kind == 4 || kind == 5 || kind == 6 || kind == 7) {
            pointCount = series.getDataPoints().size() & 0xffffffffL;
        }

        // appendLast overrides every count chosen above with exactly the last index plus one. With
        // no cached points this becomes 0.
        if (appendLast == true) {
            pointCount = (getLastPointIndex(content) & 0xffffffffL) + 1L & 0xffffffffL;
        }

        for (long i = 0; (i & 0xffffffffL) < (pointCount & 0xffffffffL); i++) {
            series.getDataPoints().getOrCreateDataPointByIdx(i);
        }

        for (NumericPointElement pl : fData.getNumCache().getPoints()) {
            int index = (int) pl.getIndex();

            // Entries whose index lies beyond the collection are skipped rather than raising an
            // error.
            if (index < returnValue.size()) {
                ChartDataCell dpv = selectPointValue(series.getDataPoints().get_Item(index), kind);

                String fCode = pl.getFormatCode();
                // The "#N/A" marker is kept as text together with its format, instead of being
                // parsed.
                if ("#N/A".equals(pl.getValue())) {
                    dpv.setValue(pl.getValue());
                    dpv.setCustomNumberFormat(fCode);
                } else {
                    // The one-element array receives the parsed number from tryParseDouble.
                    double[] parsedValue = { 0.0 };
                    boolean notNumeric = !tryParseDouble(pl.getValue(), parsedValue);
                    double matchIgnoredNumberValueDouble = parsedValue[0];

                    // Text that does not parse is stored as a string. A null or empty value leaves
                    // the cell as it was.
                    if (notNumeric) {
                        if (!StringExtensions.isNullOrEmpty(pl.getValue())) {
                            dpv.setValue(pl.getValue());
                            dpv.setCustomNumberFormat(fCode);
                        }
                    } else {
                        dpv.setValue(matchIgnoredNumberValueDouble);
                        dpv.setCustomNumberFormat(fCode);
                    }
                }
            }
        }

        // With an empty cache, exactly one point and kind X or Y, cell 0 gets NaN instead of
        // staying unset.
        if (fData.getNumCache().getPoints().length == 0 && (pointCount & 0xffffffffL) == 1 && kind < 2) {
            selectPointValue(series.getDataPoints().get_Item(0), kind).setValue(Double.NaN);
        }
    }

    /**
     * Returns the index of the last cache entry in array order, not the largest index. It reads
     * numeric caches under ValueData or axis formula data, and string caches under StrRef. A
     * multi-level reference or an empty cache gives 4294967295, which callers turn into a count of
     * 0 by adding one under the mask.
     */
    private long getLastPointIndex(com.aspose.slides.internal.odf.DataSourceBase content) {
        if (ValueConverter.isInstanceOf(content, ValueData.class)) {
            FormulaData fData = (FormulaData) ValueConverter.castTo(content, ValueData.class).getChoice().getContent();
            if (fData.getNumCache().getPoints().length > 0) {
                return fData.getNumCache().getPoints()[fData.getNumCache().getPoints().length - 1].getIndex();
            }
        } else if (ValueConverter.isInstanceOf(content, AxisDataSource.class)) {
            AxisDataSource cData = ValueConverter.castTo(content, AxisDataSource.class);
            if (ValueConverter.isInstanceOf(cData.getDataSource().getContent(), FormulaData.class)) {
                FormulaData fData = (FormulaData) cData.getDataSource().getContent();
                if (fData.getNumCache().getPoints().length > 0) {
                    return fData.getNumCache().getPoints()[fData.getNumCache().getPoints().length - 1].getIndex();
                }
            } else {
                if (ValueConverter.isInstanceOf(cData.getDataSource().getContent(), StrRef.class)) {
                    StrRef sData = (StrRef) cData.getDataSource().getContent();
                    if (sData.getStrCache().getPoints().length > 0) {
                        return sData.getStrCache().getPoints()[sData.getStrCache().getPoints().length - 1].getIndex();
                    }
                }
            }
        }
        // unsigned -1: no points
        return 4294967295L;
    }

    @Override
    void writeSeriesProperties(IChartSeries series, com.aspose.slides.internal.odf.AbstractDiagramPart diagramContent) {
        // Adds a strRef element to the diagram content's secondary paragraph, holding the series
        // name reference and a string cache of the cached name parts. A series whose name
        // reference is null or empty adds nothing.
        ChartSeries cs = (ChartSeries) series;
        if (StringExtensions.isNullOrEmpty(cs.getNameRef())) {
            return;
        }
        StrRef setCategoryFormula = (StrRef) diagramContent.getSecondaryParagraph().addElement("strRef").getContent();

        setCategoryFormula.setFormula(cs.getNameRef());

        StrLiteral strCache = setCategoryFormula.addStrCache();
        // The point count equals the number of cached names, and the entries are indexed 0 to n-1
        // in order.
        strCache.addPtCount().setValue(cs.nameCache.size());

        for (int i = 0; i < cs.nameCache.size(); i++) {
            StringPoint spl = strCache.addPoint();
            spl.setIndex((long) i);
            spl.setValue(ConvertHelper.format(cs.nameCache.get_Item(i), CultureInfo.getInvariant()));
        }
    }

    @Override
    void readValues(IChartSeries series, com.aspose.slides.internal.odf.DataSourceBase content, int kind) {
        // ValueData content always gets a numRef. Axis content gets a numRef only when
        // allPointsNumeric holds, and a strRef otherwise.
        if (ValueConverter.isInstanceOf(content, ValueData.class)) {
            writeNumericCache((ChartSeries) series, (FormulaData) ((ValueData) content).createChoice("numRef").getContent(), kind);
        } else {
            if (allPointsNumeric(series, kind)) {
                writeNumericCache((ChartSeries) series, (FormulaData) ((AxisDataSource) content).createDataSource("numRef").getContent(), kind);
            } else {
                writeStringCache((ChartSeries) series, (StrRef) ((AxisDataSource) content).createDataSource("strRef").getContent(), kind);
            }
        }
    }

    @Override
    boolean isSupported(IChartSeries series, int kind) {
        // A kind counts as supported once its reference is non-null, so an empty reference still
        // counts; kinds outside 0 to 7 are never supported.
        ChartDataPointCollection dps = ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class);

        switch (kind) {
            case 0:
                return dps.getXRef() != null;
            case 1:
                return dps.getYRef() != null;
            case 2:
                return dps.getBubbleRef() != null;
            case 3:
                return dps.getValueRef() != null;
            case 4:
                return dps.getHighRef() != null;
            case 5:
                return dps.getLowRef() != null;
            case 6:
                return dps.getOpenRef() != null;
            case 7:
                return dps.getCloseRef() != null;
            default:
                return false;
        }

    }

    private void writeNumericCache(ChartSeries series, FormulaData data, int kind) {
        final NumLiteral cache = data.addNumCache();
        ChartDataPointCollection dps = ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class);

        // The point count element is created before the formula and points, and is set below from
        // the count writeValues stored, not from the collection size.
        cache.addPointCount();

        switch (kind) {
            case 0:
                // A cache format code is set only for kinds 0 to 3, and only when the series-level
                // format is non-empty; kinds 4 to 7 set only the formula.
                if (!"".equals(StringExtensions.nullToEmpty(series.getNumberFormatOfXValues()))) {
                    cache.setFormatCode(series.getNumberFormatOfXValues());
                }
                data.setFormula(dps.getXRef());
                break;
            case 1:
                if (!"".equals(StringExtensions.nullToEmpty(series.getNumberFormatOfYValues()))) {
                    cache.setFormatCode(series.getNumberFormatOfYValues());
                }
                data.setFormula(dps.getYRef());
                break;
            case 2:
                if (!"".equals(StringExtensions.nullToEmpty(series.getNumberFormatOfBubbleSizes()))) {
                    cache.setFormatCode(series.getNumberFormatOfBubbleSizes());
                }

                data.setFormula(dps.getBubbleRef());
                break;
            case 3:
                if (!"".equals(StringExtensions.nullToEmpty(series.getNumberFormatOfValues()))) {
                    cache.setFormatCode(series.getNumberFormatOfValues());
                }

                data.setFormula(dps.getValueRef());
                break;
            case 4:
                data.setFormula(dps.getHighRef());
                break;
            case 5:
                data.setFormula(dps.getLowRef());
                break;
            case 6:
                data.setFormula(dps.getOpenRef());
                break;
            case 7:
                data.setFormula(dps.getCloseRef());
                break;
        }

        cache.getPointCount().setValue(ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class).getPointCount());

        for (int i = 0; i < series.getDataPoints().size(); i++) {
            ChartDataCell dpv = selectPointValue(ValueConverter.castTo(series.getDataPoints().get_Item(i), ChartDataPoint.class), kind);

            Object val = dpv.getValue();
            String fCode = dpv.getCustomNumberFormat();

            // Null values emit no entry. When the last point is null and nothing has been emitted,
            // the count is reset to 0; for example, three points that are all null give a count of
            // 0.
            if (val == null) {
                if (i == series.getDataPoints().size() - 1 && cache.getPoints().length == 0) {
                    cache.getPointCount().setValue(0);
                }
            } else {
                // A NaN double is written as "#N/A", the text that writeValues reads back as a
                // missing value.
                if (ValueConverter.isInstanceOf(val, Double.class) && FloatUtil.isNaN(ValueConverter.castNonNull(val, double.class).doubleValue())) {
                    val = "#N/A";
                }

                final NumericPointElement pLiteral = cache.addPoint();
                // The entry keeps its position in the collection, so null values leave gaps in the
                // indices.
                pLiteral.setIndex(i);
                pLiteral.setValue(ConvertHelper.format(val, CultureInfo.getInvariant()));
                if (!StringExtensions.isNullOrEmpty(fCode)) {
                    pLiteral.setFormatCode(fCode);
                }
            }
        }
    }

    /**
     * Writes the chosen kind's reference and a string cache. The point count is the highest
     * written index plus one: values at 0 and 2 give 3, and a series of only null values gives 0.
     */
    private void writeStringCache(ChartSeries series, StrRef data, int kind) {
        ChartDataPointCollection dps = ValueConverter.castTo(series.getDataPoints(), ChartDataPointCollection.class);

        switch (kind) {
            case 0:
                data.setFormula(dps.getXRef());
                break;
            case 1:
                data.setFormula(dps.getYRef());
                break;
            case 2:
                data.setFormula(dps.getBubbleRef());
                break;
            case 3:
                data.setFormula(dps.getValueRef());
                break;
            case 4:
                data.setFormula(dps.getHighRef());
                break;
            case 5:
                data.setFormula(dps.getLowRef());
                break;
            case 6:
                data.setFormula(dps.getOpenRef());
                break;
            case 7:
                data.setFormula(dps.getCloseRef());
                break;
        }

        // The count element is added only after all points, once the highest index is known.
        final StrLiteral cache = data.addStrCache();
        long pointCount = 0;

        for (int i = 0; i < dps.size(); i++) {
            final ChartDataCell dpv = selectPointValue(dps.get_Item(i), kind);
            if (dpv == null || dpv.getValue() == null) {
                continue;
            }

            final StringPoint pLiteral = cache.addPoint();
            pLiteral.setIndex(i);
            pLiteral.setValue(ConvertHelper.format(dpv.getValue(), CultureInfo.getInvariant()));

            if (((pLiteral.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (pointCount & 0xffffffffL)) {
                pointCount = (pLiteral.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
            }
        }

        cache.addPtCount().setValue(pointCount);
    }

    /**
     * Null cells and null values are skipped, so an empty or all-null series counts as numeric.
     * Each other value is formatted with the invariant culture and parsed, and the first one that
     * fails returns false.
     */
    private boolean allPointsNumeric(IChartSeries series, int kind) {
        for (int i = 0; i < series.getDataPoints().size(); i++) {
            ChartDataCell dpv = selectPointValue(series.getDataPoints().get_Item(i), kind);

            if (dpv == null || dpv.getValue() == null) {
                continue;
            }
            double[] parsedValue = { 0.0 };
            if (!(tryParseDouble(ConvertHelper.format(dpv.getValue(), CultureInfo.getInvariant()), parsedValue))) {
                return false;
            }

        }

        return true;
    }

    /**
     * Kinds 0 to 3 read the point's own cells, while kinds 4 to 9 take the cell from getPointValue
     * and cast it. Any other kind throws ArgumentOutOfRangeException.
     */
    static ChartDataCell selectPointValue(ChartDataPoint point, int dataPointValueKind) {
        switch (dataPointValueKind) {
            case 0:
                return point.getXValueData();
            case 1:
                return point.getYValueData();
            case 2:
                return point.getBubbleSizeData();
            case 3:
                return point.getValueData();
            case 4:
                return (ChartDataCell) getPointValue(point, dataPointValueKind).getAsCell();
            case 5:
                return (ChartDataCell) getPointValue(point, dataPointValueKind).getAsCell();
            case 6:
                return (ChartDataCell) getPointValue(point, dataPointValueKind).getAsCell();
            case 7:
                return (ChartDataCell) getPointValue(point, dataPointValueKind).getAsCell();
            case 8:
                return (ChartDataCell) getPointValue(point, dataPointValueKind).getAsCell();
            case 9:
                return (ChartDataCell) getPointValue(point, dataPointValueKind).getAsCell();
        }

        throw new ArgumentOutOfRangeException();
    }
}
