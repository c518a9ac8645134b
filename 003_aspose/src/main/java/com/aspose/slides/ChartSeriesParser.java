/*
 * Converts chart series between the in-memory ChartSeries model and the ChartExSeries XML element,
 * in both directions. readSeries applies the shape format, name, marker data, the values from the
 * matching chart data dimension set, per-point formats, a type-specific layout, colors, flags,
 * visibility and labels. writeSeries runs roughly the same steps the other way: it adds a new
 * DataDimensions entry to the chart space and points the series at it by id. Series types 74 to 81
 * select the layout parser and the layout id, and types 74, 75 and 76 take their own per-point
 * paths on both sides. Output elements are created lazily through Func delegates, whose ids join
 * the series element's identity hash with a fixed string.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.BarDirectionXml;
import com.aspose.slides.internal.odf.ExternalDataContainer;
import com.aspose.slides.internal.odf.ChartExSeries;
import com.aspose.slides.internal.odf.ChartSpace;
import com.aspose.slides.internal.odf.DataDimension;
import com.aspose.slides.internal.odf.DataDimensions;
import com.aspose.slides.internal.odf.DataLabelsXml;
import com.aspose.slides.internal.odf.DataPoint;
import com.aspose.slides.internal.odf.DataPointCollection;
import com.aspose.slides.internal.odf.DataPointXml;
import com.aspose.slides.internal.odf.FormulaText;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextContent;
import com.aspose.slides.internal.odf.ValueElement5;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ChartSeriesParser
{
    /**
     * The order of steps matters: all values are loaded before the optional refresh, and the
     * refresh runs before the per-point formats, which look up the points, levels or box-whisker
     * statistics the series holds at that moment.
     */
    public static void readSeries(IChartSeries series, ChartExSeries exSeries, ChartSpace srcChartSpace, ChartReadContext context)
    {
        SeriesSettings seriesSettings = ((ChartSeries)series).getChartExData();
        ResourceRegistry resourceRegistry = context.getContext().getContext();
        SeriesFormatWriter.applyFormat(series.getFormat(), exSeries.getSpPr(), resourceRegistry);

        applySeriesName(series, exSeries);
        seriesSettings.setMarkerFormat(exSeries.getExtLst());

        // This is null when the series has no data id; otherwise it is the dimension list of the
        // DataDimensions entry with the matching id, and an unmatched id throws.
        List<NamedElement> dataList = getChartDataList(exSeries, srcChartSpace.getChartData());
        // Each call reads one value type from the same list; writeSeries writes the same five
        // types back, and writeNumericData maps them to dimension types.
        ChartDataLoader.applyDataPointValues(series, dataList, 0);
        ChartDataLoader.applyDataPointValues(series, dataList, 1);
        ChartDataLoader.applyDataPointValues(series, dataList, 8);
        ChartDataLoader.applyDataPointValues(series, dataList, 3);
        ChartDataLoader.applyDataPointValues(series, dataList, 9);
        // Special types are refreshed only after all five value types are applied, so the refresh
        // works on the full set of loaded values.
        if (ChartTypeCharacterizer.isSpecialType(series.getType()))
            ((ChartSeries)series).refresh();

        if (exSeries.getDataPts() != null)
        {
             // applyDataPointFormat routes each dataPt entry by series type, and an entry whose
             // index matches no level or statistic is dropped there.
             for (DataPointXml o : exSeries.getDataPts())
                 applyDataPointFormat((ChartSeries)series, o, resourceRegistry);
        }

        if (exSeries.getLayoutPr() != null)
        {
            // Only types 74 to 81 have a parser, so a layoutPr on any other series type ends in
            // NullReferenceException.
            SeriesLayoutParser layoutParser = createLayoutParser(series.getType());
            if (layoutParser == null)
                throw new NullReferenceException("LayoutParser cannot be null.");
            layoutParser.readValues((ChartSeries)series, exSeries.getLayoutPr());
        }

        seriesSettings.setInvertedColor(exSeries.getValueColors());

        // A format index with all 32 bits set (-1) is skipped and the series flags stay unchanged;
        // writeSeries applies the same test in reverse.
        if ((exSeries.getFormatIdx() & 0xffffffffL) != 4294967295L)
            seriesSettings.setFlags(exSeries.getFormatIdx());

        // The hidden value is stored through setVisible, and writeSeries copies the same flag back
        // with setHidden(isVisible()), so a round trip keeps it unchanged.
        seriesSettings.setVisible(exSeries.isHidden());

        DataLabelsSerializer.applyDataLabels(series.getLabels(), exSeries.getDataLabels(), resourceRegistry);
    }

    /**
     * Types 74 and 75 format an existing category level and type 76 formats an existing
     * box-whisker statistic, so an unmatched index is ignored for those types; any other type
     * formats a data point, which is created when the index has none yet.
     */
    private static void applyDataPointFormat(ChartSeries series, DataPointXml o, ResourceRegistry resourceRegistry) {
        long index = o.getIndex();
        if (series.getType() == 74 || series.getType() == 75) {
            IChartDataPointLevel level = ((ChartDataPointCollection)series.getDataPoints()).getLevelByIndex((int)index);
            if (level != null)
                SeriesFormatWriter.applyFormat(level.getFormat(), o.getSpPr(), resourceRegistry);
        }
        else if (series.getType() == 76)
        {
            // With three statistics, index 2 picks the third one and index 3 leaves dataPoint
            // null; with no statistics, size - 1 is -1 and every index is skipped.
            BoxWhiskerStatistics dataPoint = null;
            // index is compared as an unsigned value
            if (series.getBoxWhiskerStatistics().size() - 1 >= (index & 0xffffffffL))
                dataPoint = series.getBoxWhiskerStatistics().get((int)index);

            if (dataPoint != null)
                SeriesFormatWriter.applyFormat(dataPoint.getFormat(), o.getSpPr(), resourceRegistry);
        }
        else
        {
            IChartDataPoint point = series.getDataPoints().getOrCreateDataPointByIdx(index);
            ChartDataPointSerializer.writePoint(point, o, resourceRegistry);
        }
    }

    /**
     * Returns a new parser for types 74 to 81 and null for every other type; readSeries and
     * writeSeries both throw on null.
     */
    private static SeriesLayoutParser createLayoutParser(int seriesType)
    {
        switch (seriesType)
        {
            case 74:
                return new TreemapLayoutParser();
            case 75:
                return new SunburstLayoutParser();
            case 76:
                return new HistogramBinningConverter();
            case 77:
                return new ParetoLineLayoutParser();
            case 78:
                return new BoxWhiskerOptionsMapper();
            case 79:
                return new WaterfallLayoutParser();
            case 80:
                return new FunnelLayoutParser();
            case 81:
                return new SeriesFormatConverter();
            default:
                return null;
        }
    }

    /**
     * Searches the chart data's dimension list linearly by id, so a series that refers to a
     * missing data set fails the whole read with an exception instead of loading empty values.
     */
    static List<NamedElement> getChartDataList(final ChartExSeries exSeries, final ExternalDataContainer chartData)
    {
        if (exSeries.getDataId() == null)
            return null;
        long uniqueId = exSeries.getDataId().getVal();

        for (DataDimensions data : chartData.getDimensionList())
        {
            if (data.getId() == uniqueId)
                return data.getDimensions();
        }
        throw new Exception(StringExtensions.concat("Can't find chartData.Data element with id = ", NumberFormatter.toString(uniqueId)));
    }

    /**
     * Returns the first element that casts to DataDimension and has a type equal to index, or null
     * when there is none; elements that do not cast are passed over. The finally block disposes a
     * disposable iterator both on return and on exception.
     */
    static DataDimension findItemByIndex(final IGenericEnumerable<NamedElement> list, int index)
    {
        Iterator iterator = list.iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataDimension dimension = ValueConverter.castTo(((NamedElement)iterator.next()).getElement(), DataDimension.class);
                if (dimension != null && dimension.getType() == index)
                    return dimension;
            }
            return null;
        }
        finally
        {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * The tx content must be named txData, or an exception is thrown. The formula's dir becomes
     * the name reference and the formula text becomes the cached name; with no tx or an empty dir,
     * the series name is left as it is.
     */
    private static void applySeriesName(IChartSeries series, final ChartExSeries exSeries)
    {
        TextContent txData = exSeries.getTx();
        String name = "";
        if (txData != null)
        {
            if (!"txData".equals(txData.getContent().getName()))
                throw new Exception(StringExtensions.concat("Unknown element \"", txData.getContent().getName(), "\""));
            FormulaText formula = ValueConverter.castTo(txData.getContent().getElement(), FormulaText.class);
            name = formula.getFormula().getDir();
        }
        // A non-empty name can only come from the branch above, so txData is non-null when the
        // name cache is filled below.
        if (!"".equals(name))
        {
            series.getName().setDataSourceType(0);
            ValueConverter.castTo(series, ChartSeries.class).setNameRef(name);
            ((ChartSeries)series).nameCache.addItem(ValueConverter.castTo(txData.getContent().getElement(),FormulaText.class).getText());
        }
    }

    /**
     * Type 77 stops after the layout id, with owner index 0 and axis id 2, so it gets no data
     * dimension, points, layout, visibility, flags or labels.
     */
    public static void writeSeries(IChartSeries series, final ChartExSeries exSeries, ChartSpace srcChartSpace, ChartWriteContext context)
    {
        if (ChartTypeCharacterizer.isSpecialType(series.getType()))
            ((ChartSeries)series).refresh();
        final SeriesSettings seriesSettings = ((ChartSeries)series).getChartExData();
        // spPr is added to the series element only if readFormat invokes this delegate.
        SeriesFormatWriter.readFormat(series.getFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(exSeries)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddSpPr()";
            }

            public ShapeProperties2 getSpPrValue() {
            	return exSeries.addSpPr();
            }

            @Override
            public Object invoke() {
                return getSpPrValue();
            }
        }, context.getContext().getWriteContext(), null, false);
        exSeries.setExtLst(seriesSettings.getMarkerFormat());
        writeSeriesTextData(series, exSeries);

        // Set series unique id and layout id
        exSeries.setUniqueId(StringExtensions.concatValues("{", Guid.newGuid(), "}"));
        // getSeriesTypeId throws for any type outside 74 to 81, so an unsupported series fails
        // here, before any chart data is added.
        exSeries.setLayoutId(getSeriesTypeId(series));

        if (series.getType() == 77)
        {
            exSeries.setOwnerIdx(0L);
            exSeries.addAxisId(2L);
            return;
        }

        final DataDimensions newData = srcChartSpace.getChartData().addDimension();
        // The id is the list length after the add minus one, masked to 32 unsigned bits: with two
        // entries before the add, the list holds three and the id is 2.
        newData.setId((srcChartSpace.getChartData().getDimensionList().length & 0xffffffffL) - 1L & 0xffffffffL);

        ValueElement5 id = new ValueElement5();
        id.setVal(newData.getId());

        exSeries.setDataId(id);

        ChartData chartData = (ChartData)series.getChart().getChartData();
        // The else binds to the inner if, so categories are written only when there are some: as a
        // numeric dimension for source type 2, and as string categories otherwise.
        if (series.getChart().getChartData().getCategories().size() > 0)
        if (chartData.getWorkbookManager().getSourceType() == 2)
            ChartCategoryLoader.writeNumericDimension((ChartCategoryCollection)series.getChart().getChartData().getCategories(), newData);
        else
            ChartDataLoader.writeStringCategories((ChartCategoryCollection)series.getChart().getChartData().getCategories(), newData);
        // For source type 2, each value type is collected from workbook cells; otherwise the
        // values come from the series data. Both paths use the order 8, 3, 0, 1, 9.
        if (chartData.getWorkbookManager().getSourceType() == 2)
        {
            writeDimensionCells(series, 8, newData, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionCells(series, 3, newData, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionCells(series, 0, newData, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionCells(series, 1, newData, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionCells(series, 9, newData, series.getChart().getChartData().getChartDataWorkbook());
        }
        else
        {
            ChartDataLoader.writeSeriesData((ChartSeries)series, 8, newData);
            ChartDataLoader.writeSeriesData((ChartSeries)series, 3, newData);
            ChartDataLoader.writeSeriesData((ChartSeries)series, 0, newData);
            ChartDataLoader.writeSeriesData((ChartSeries)series, 1, newData);
            ChartDataLoader.writeSeriesData((ChartSeries)series, 9, newData);
        }

        writeDataPoints(series, exSeries, context.getContext().getWriteContext());

        SeriesLayoutParser layoutParser = createLayoutParser(series.getType());
        if (layoutParser == null)
            throw new NullReferenceException ("LayoutParser cannot be null.");
        layoutParser.writeSeries((ChartSeries)series, exSeries);

        exSeries.setHidden(seriesSettings.isVisible());

        exSeries.setValueColors(seriesSettings.getInvertedColor());
        // Flags of -1 (all 32 bits set) are skipped, matching the test in readSeries.
        if ((seriesSettings.getFlags() & 0xffffffffL) != 4294967295L)
            exSeries.setFormatIdx(seriesSettings.getFlags());

        // Unlike the spPr delegate, this delegate returns the existing dataLabels element and
        // creates nothing.
        DataLabelsSerializer.writeDataLabels(series.getLabels(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(exSeries)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataLabels()";
            }

            public DataLabelsXml getDataLabelsValue() {
            	return exSeries.getDataLabels();
            }

            @Override
            public Object invoke() {
                return getDataLabelsValue();
            }
        }, context.getContext().getWriteContext());
    }

    /**
     * Maps each of the types 74 to 81 to a layout id; any other type throws, which also stops
     * writeSeries before it adds any chart data.
     */
    private static int getSeriesTypeId(IChartSeries series)
    {
        switch (series.getType()) {
            case 74:
                return 7;
            case 75:
                return 6;
            case 76:
                return 2;
            case 77:
                return 4;
            case 78:
                return 1;
            case 79:
                return 8;
            case 80:
                return 3;
            case 81:
                return 5;
            default:
                throw new Exception("Unknown series type");
        }
    }

    /**
     * Types 74 and 75 write one dataPt for each category level that got a series index, type 76
     * one for each box-whisker statistic, and other types one for each data point, passing
     * position i as the point index. Each delegate call adds a new dataPt element to the series.
     */
    private static void writeDataPoints(IChartSeries series, final ChartExSeries exSeries, ChartLoadContext context) {
        if (series.getType() == 75 || series.getType() == 74)
            writeCategoryLevels(series, exSeries, context);
        else if (series.getType() == 76)
        {
            for (int i = 0; i < ((ChartSeries)series).getBoxWhiskerStatistics().size(); i++)
                ChartDataPointSerializer.writeStaticPoint(ValueConverter.castTo(((ChartSeries)series).getBoxWhiskerStatistics().get(i), BoxWhiskerStatistics.class), new Func() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(exSeries)
							+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPt()";
				}

				public DataPointXml getDataPointValue() {
					return exSeries.addDataPt();
				}

				@Override
				public Object invoke() {
					return getDataPointValue();
				}
			}, i & 0xffffffffL, context);
        }
        else
        {
            for (int i = 0; i < series.getDataPoints().size(); i++)
                ChartDataPointSerializer.writePointWithDelegate(series.getDataPoints().get_Item(i), new Func() {
                	@Override
                	public String getDelegateId() {
                		return System.identityHashCode(exSeries)
                				+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPt()";
                	}

                	public DataPointXml getDataPointValue() {
                		return exSeries.addDataPt();
                	}

                	@Override
                	public Object invoke() {
                		return getDataPointValue();
                	}
                }, i & 0xffffffffL, context);
        }
    }

    /**
     * Gives each category level a running index, in the order writeCategoryLevels visits them:
     * within each category, from the highest level down to 0. Levels that are not written get -1.
     * With one grouping level, the points get 0, 1, 2 and so on. With more levels, a level gets an
     * index only at the first category, or when its label is non-empty and differs from the
     * previous label at that level.
     */
    static void assignCategoryLevelIndices(IChartSeries series) {
        ChartCategoryCollection categories = (ChartCategoryCollection)series.getChart().getChartData().getCategories();
        // All levels share one counter, so the indices are unique across the whole series.
        int defSeriesIdx = -1;
        String[] levelNames = new String[categories.getGroupingLevelCount()];
        for (int i = 0; i < categories.size(); i++) {
            // The level loop does not run for categories past the last data point, so extra
            // categories get no index.
            for (int level = categories.getGroupingLevelCount() - 1; level >= 0 && i <= series.getDataPoints().size() - 1; level--) {
                ChartDataPointLevel dataLevel = ValueConverter.castTo(series.getDataPoints().get_Item(i).getDataPointLevels().get_Item(level), ChartDataPointLevel.class);
                if (categories.getGroupingLevelCount() == 1) {
                    defSeriesIdx++;
                    dataLevel.setSeriesIndex(defSeriesIdx);
                    continue;
                }
                Object cellLabelData = categories.get_Item(i).getGroupingLevels().getValue(level);
                if (cellLabelData == null) {
                    dataLevel.setSeriesIndex(-1);
                    continue;
                }
                String report = cellLabelData.toString();
                if (i == 0) {
                    levelNames[level] = report;
                    defSeriesIdx++;
                    dataLevel.setSeriesIndex(defSeriesIdx);
                    continue;
                }
                // Two levels with level 1 labels x, y, z and level 0 labels A, A, B give x 0, A 1,
                // y 2, A -1, z 3, B 4.
                if (!StringExtensions.equals(report, levelNames[level]) && !StringExtensions.isNullOrEmpty(report)) {
                    levelNames[level] = report;
                    defSeriesIdx++;
                    dataLevel.setSeriesIndex(defSeriesIdx);
                } else {
                    dataLevel.setSeriesIndex(-1);
                }
            }
        }
    }

    /**
     * Only levels with an index other than -1 are written, and they are visited in the order the
     * indices were assigned, so the dataPt elements are added in increasing index order.
     */
    private static void writeCategoryLevels(IChartSeries series, final ChartExSeries exSeries, ChartLoadContext context)
    {
        assignCategoryLevelIndices(series);
        ChartCategoryCollection categories = (ChartCategoryCollection)series.getChart().getChartData().getCategories();
        for (int i = 0; i < categories.size(); i++)
        {
            for (int level = categories.getGroupingLevelCount() - 1; level >= 0 && i <= series.getDataPoints().size() - 1; level--)
            {
                ChartDataPointLevel dataLevel = ValueConverter.castTo(series.getDataPoints().get_Item(i).getDataPointLevels().get_Item(level), ChartDataPointLevel.class);
                if (dataLevel.getSeriesIndex() != -1)
                    ChartDataPointSerializer.writeLevel(dataLevel, new Func() {
                		@Override
                		public String getDelegateId() {
                			return System.identityHashCode(exSeries)
                					+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPt()";
                		}

                		public DataPointXml getDataPointValue() {
                			return exSeries.addDataPt();
                		}

                		@Override
                		public Object invoke() {
                			return getDataPointValue();
                		}
                	}, context);
            }
        }
    }

    /**
     * Returns at once when the value type does not apply to this series type. Otherwise it gathers
     * each point's cell for that value type, skips points whose value has no cell, and writes the
     * cells as one numeric dimension.
     */
    private static void writeDimensionCells(IChartSeries series, int valueType, DataDimensions seriesData, final IChartDataWorkbook dataWorkbook) {
    	if (!isDataCellApplicable(series.getType(), valueType))
            return;

        IChartCellCollection cells = dataWorkbook.getCellCollection("", true);
        Iterator iterator = series.getDataPoints().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IChartDataPoint point = (IChartDataPoint)iterator.next();
                ISingleCellChartValue value = ChartSeriesValueHandler.getPointValue(point, valueType);
                if (value.getAsCell() == null)
                    continue;
                cells.add(value.getAsCell());
            }
        }
        finally
        {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writeNumericData(cells, seriesData, valueType);
    }

    /**
     * Adds one numDim dimension whose formula is the cells' address and whose type comes from the
     * value type: 0 to 2, 1 to 3, 3 to 1, 8 to 4 and 9 to 6; any other value type leaves the type
     * unset.
     */
    private static void writeNumericData(IChartCellCollection cells, DataDimensions seriesData, int valueType)
    {
        DataDimension zVal = (DataDimension)seriesData.addDimension("numDim").getValue();
        BarDirectionXml formula = new BarDirectionXml();
        formula.setDir(cells.getCellsAddress());
        zVal.setFormula(formula);
        switch (valueType) {
            case 0:
                zVal.setType(2);
                break;
            case 1:
                zVal.setType(3);
                break;
            case 3:
                zVal.setType(1);
                break;
            case 8:
                zVal.setType(4);
                break;
            case 9:
                zVal.setType(6);
                break;
            default:
                break;
        }
        DataPointCollection dataPoints = zVal.addLevel();
        // The count starts at the number of cells, so ptCount still covers trailing cells whose
        // values are null.
        long ptCount = cells.getCount() & 0xffffffffL;
        for (int dataPoint = 0; dataPoint < cells.getCount(); dataPoint++) {
            ChartDataCell dataCell = cells.get_Item(dataPoint);
            // A null value adds no point but still uses up its index: with values 5, null, 7, the
            // points get indices 0 and 2 and ptCount stays 3.
            if (dataCell.getValue() == null)
                continue;
            DataPoint odfDataPoint = dataPoints.addPoint();
            odfDataPoint.setIndex(dataPoint & 0xffffffffL);
            // indices and counts are handled as unsigned values
            if (((odfDataPoint.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (ptCount & 0xffffffffL))
                ptCount = (odfDataPoint.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
            double[] value = {0.0};
            String report = ConvertHelper.format(dataCell.getValue(), CultureInfo.getInvariantCulture());
            // A value that does not parse as a double after invariant formatting, such as abc, is
            // written as 0.
            if (ChartSeriesValueHandler.tryParseDouble(report, value))
                odfDataPoint.setText(report);
            else odfDataPoint.setText("0");
        }
        dataPoints.setPtCount(ptCount);
        // The format code is taken from the first cell only, and it is skipped when its trimmed
        // value is empty.
        if (cells.getCount() > 0 && !"".equals(StringExtensions.trimNullable(cells.get_Item(0).getCustomNumberFormat())))
            dataPoints.setFormatCode(normalizeNumberFormat(cells.get_Item(0).getCustomNumberFormat()));
    }

    /**
     * Both ',' and '.' are turned into the current decimal separator, and when the format contains
     * a ',' the first one is then replaced by the group separator. With '.' decimal and ',' group, "#,##0.00" becomes
     * "#.##0.00" and then "#,##0.00".
     */
    private static String normalizeNumberFormat(String customNumberFormat) {
        String groupSeparator = CultureInfo.getCurrentCulture().getNumberFormat().getNumberGroupSeparator();
        String decimalSeparator = CultureInfo.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator();
        String cmTemplate = StringExtensions.replace(StringExtensions.replace(customNumberFormat, ",", decimalSeparator), ".", decimalSeparator);
        int pointIndex = StringExtensions.indexOf(cmTemplate, decimalSeparator);
        if (pointIndex == -1 || customNumberFormat.indexOf(',') == -1)
            return cmTemplate;
        return StringExtensions.insert(StringExtensions.remove(cmTemplate, pointIndex, decimalSeparator.length()), pointIndex, groupSeparator);
    }

    /**
     * Value type 3 applies to chart kinds 7 and 1, type 8 to kind 0 except series type 81, and
     * type 9 only to series type 81. Every other value type, 0 and 1 included, gives false, so
     * writeDimensionCells writes nothing for them.
     */
    static boolean isDataCellApplicable(int seriesTypeIndex, int valueType) {
        switch (valueType) {
            case 3:
                return ChartTypeCharacterizer.getChartKind(seriesTypeIndex) == 7 ||
                        ChartTypeCharacterizer.getChartKind(seriesTypeIndex) == 1;
            case 8:
                return ChartTypeCharacterizer.getChartKind(seriesTypeIndex) == 0 &&
                        seriesTypeIndex != 81;
            case 9:
                return seriesTypeIndex == 81;
        }
        return false;
    }

    /**
     * When the source type is not 2, the name is written from the cached name and the name
     * reference, and nothing is written if the cached name is null or empty. For source type 2, it
     * is written from the name cells' workbook address and the first cell's value in the invariant
     * culture, and nothing is written when there are no name cells. applySeriesName reads the dir
     * back as the name reference.
     */
    private static void writeSeriesTextData(IChartSeries series, ChartExSeries exSeries)
    {
        boolean isEntireSheetSource = ((ChartData)series.getChart().getChartData()).getWorkbookManager().getSourceType() != 2;
        if (isEntireSheetSource)
        {
            if (StringExtensions.isNullOrEmpty(((ChartSeries)series).getCachedName()))
                return;
        }
        else if (series.getName().getAsCells().getCount() == 0)
            return;

        FormulaText formula = (FormulaText)exSeries.addTx().createContent("txData").getValue();
        BarDirectionXml formula0 = new BarDirectionXml();
        if (isEntireSheetSource)
        {
            formula0.setDir(((ChartSeries)series).getNameRef());
            formula.setFormula(formula0);
            formula.setText(((ChartSeries)series).getCachedName());
        }
        else
        {
            IChartCellCollection nameCells = series.getName().getAsCells();
            formula0.setDir(series.getName().getCellsAddressInWorkbook());
            formula.setFormula(formula0);
            formula.setText(ConvertHelper.format(nameCells.get_Item(0).getValue(), CultureInfo.getInvariantCulture()));
        }
    }
}
