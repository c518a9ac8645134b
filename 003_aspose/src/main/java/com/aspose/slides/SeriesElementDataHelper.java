/*
 * Converts one chart series between the IChartSeries model and the element tree it is read from
 * and saved to. loadSeries copies index, order, format, marker, flags, trendlines, bar and pie
 * settings, value sources, error bars, number formats, data points and labels into the series.
 * saveSeries follows roughly the reverse path and creates child elements lazily through Func
 * callbacks that the downstream writers invoke. Both directions pick a value handler with
 * createDataSourceHandler and give it a slot number: 0 to 3 for X values, Y values, bubble sizes
 * and values, and 4 to 7 for the X plus, X minus, Y plus and Y minus error-bar values. Both
 * methods cast the series to ChartSeries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.AbstractDiagramPart;
import com.aspose.slides.internal.odf.AxisId;
import com.aspose.slides.internal.odf.BarChart;
import com.aspose.slides.internal.odf.BarSeries;
import com.aspose.slides.internal.odf.BubbleSeries;
import com.aspose.slides.internal.odf.AxisDataSource;
import com.aspose.slides.internal.odf.SeriesContainer;
import com.aspose.slides.internal.odf.ChartSeriesData;
import com.aspose.slides.internal.odf.DataLabelRangeExt;
import com.aspose.slides.internal.odf.DataLabels;
import com.aspose.slides.internal.odf.DgmNodeBase;
import com.aspose.slides.internal.odf.ISeriesMembers;
import com.aspose.slides.internal.odf.ColorChoice4;
import com.aspose.slides.internal.odf.InvertIfNegativeExtension;
import com.aspose.slides.internal.odf.ISeriesData;
import com.aspose.slides.internal.odf.DataMarker;
import com.aspose.slides.internal.odf.ValueData;
import com.aspose.slides.internal.odf.PieSeries;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.ISeriesContainer;
import com.aspose.slides.internal.odf.Trendline;
import com.aspose.slides.internal.odf.ISeriesFormat;
import com.aspose.slides.internal.odf.ISeriesElement;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SeriesElementDataHelper {
	/**
	 * Fills an existing series from its element. node carries chart-level settings (smooth, bar
	 * shape, data labels) that are applied first, so series-level values read afterwards override
	 * them.
	 */
	public static void loadSeries(IChartSeries series, AbstractDiagramPart seriesElementData, DgmNodeBase node, ChartReadContext context) {
		if (seriesElementData == null) {
			throw new com.aspose.slides.exceptions.Exception("seriesElementData must not be null.");
		}

        // The registry is fetched once and passed to every reader below.
        final ResourceRegistry resources = context.getContext().getContext();
        final SeriesData seriesData = ((ChartSeries) series).getSeriesData();

		seriesData.setIndex(seriesElementData.getPrimaryNode().getValue());
        // The order is narrowed from the node's long value to int. saveSeries reverses this by
        // masking.
        series.setOrder((int)seriesElementData.getSecondaryNode().getValue());
        ChartDataLoader.applySeriesData(series, seriesElementData);
        
        SeriesFormatWriter.applyFormat(series.getFormat(), seriesElementData.getPrimaryGroup(), resources);
        MarkerSerializer.readMarker(series.getMarker(), seriesElementData.getGeometry(), resources);

        seriesData.setDataLabels(seriesElementData.getStyleRef());

		// An explicit invert flag wins. With none present, files whose app major version is 12 or
		// lower get false set explicitly, and any other file keeps the series' current value.
		if (seriesElementData.getEffects() != null) {
            series.setInvertIfNegative(seriesElementData.getEffects().getValue());
		} else if (isLegacyAppVersion(resources)) {
			series.setInvertIfNegative(false);
		}

		if (node.getSmooth() != null) {
            series.setSmooth(node.getSmooth().getValue());
		}

		// Applied after the node's smooth flag on purpose, so that a series-level value replaces
		// the chart-level one.
		if (seriesElementData.getEffectList() != null) {
            series.setSmooth(seriesElementData.getEffectList().getValue());
		}

		if (seriesElementData.getShapes() != null) {
			// Each trendline element adds a new trendline of its own type to the series and then
			// fills it, so the added trendlines follow the element order.
			for (Trendline trendline : seriesElementData.getShapes()) {
                TrendlineSerializer.readTrendline(series.getTrendLines().add(trendline.getType().getType()), trendline, resources);
			}
		}

        if (ValueConverter.isInstanceOf(seriesElementData, BarSeries.class)) {
            BarSeries bar = (BarSeries)seriesElementData;
            // The bar shape is taken only for a bar series inside a bar chart. The chart's shape
            // is set first and the series' own shape, when present, overwrites it.
            if (ValueConverter.isInstanceOf(node, BarChart.class)) {
                if (node.getShape() != null) {
                    series.setBar3DShape(node.getShape().getValue());
                }
                if (bar.getParagraph() != null) {
                    series.setBar3DShape(bar.getParagraph().getValue());
                }
            }
        }

        if (ValueConverter.isInstanceOf(seriesElementData, PieSeries.class)) {
            PieSeries pie = (PieSeries)seriesElementData;
            if (pie.getTextBody() != null) {
                // The explosion value is narrowed to int. On save it is masked back to an unsigned
                // long.
                series.setExplosion((int)pie.getTextBody().getValue());
            }
        }

		Object lazyValues = null;

        // Computed once and passed to each of the four value handlers. The error-bar handlers
        // always get false instead.
        boolean refresh = ChartDataRefresher.isSeriesPresent(node, context);
        // Each present source gets a handler chosen by that source's own type. Slots 0 to 3 match
        // the slots saveSeries uses for X values, Y values, bubble sizes and values.
        if (seriesElementData.getBackgroundFill() != null) {
            createDataSourceHandler(series, seriesElementData.getBackgroundFill().getType())
                .writeValues(series, seriesElementData.getBackgroundFill(), 0, resources, refresh);
        }
        if (seriesElementData.getLineStyle() != null) {
            createDataSourceHandler(series, seriesElementData.getLineStyle().getType())
                .writeValues(series, seriesElementData.getLineStyle(), 1, resources, refresh);
        }
        if (seriesElementData.getEffectStyle() != null) {
            createDataSourceHandler(series, seriesElementData.getEffectStyle().getType())
                .writeValues(series, seriesElementData.getEffectStyle(), 2, resources, refresh);
        }
        if (seriesElementData.getLine() != null) {
            createDataSourceHandler(series, seriesElementData.getLine().getType())
                .writeValues(series, seriesElementData.getLine(), 3, resources, refresh);
        }

		// Error bars are read after the main values and before the number formats are derived.
		loadErrorBars(series, seriesElementData, resources);

        // Values, Y values and bubble sizes take their format from the source's formula, while X
        // values use the category source's reference. A missing source gives an empty string, and
        // "Standard" becomes "General".
        series.setNumberFormatOfValues(getNumberFormat(seriesElementData.getLine()));
        series.setNumberFormatOfXValues(getCategoryNumberFormat(seriesElementData.getBackgroundFill()));
        series.setNumberFormatOfYValues(getNumberFormat(seriesElementData.getLineStyle()));
        series.setNumberFormatOfBubbleSizes(getNumberFormat(seriesElementData.getEffectStyle()));

		// This count is taken before the point elements and labels are applied, so the loop below
		// can tell which points were added by label reading.
		int dataPointNum = series.getDataPoints().size();

		if (seriesElementData.getTransforms() != null) {
			for (ChartSeriesData pointData : seriesElementData.getTransforms()) {
				// A point is looked up, or created, by the index stored in its element. The same
				// index appearing twice applies both settings to one point.
				ChartDataPointWriter.applyDataPointSettings(series.getDataPoints().getOrCreateDataPointByIdx(pointData.getIndex().getValue()), pointData, resources);
			}
		}

		// Chart-level labels are applied before the series' own labels, so series settings take
		// precedence.
		DataLabelsConverter.applyDataLabels(series.getLabels(), node.getDataLabels(), resources);
		DataLabelsConverter.applyDataLabels(series.getLabels(), seriesElementData.getBackground(), resources);

		// data points added while reading the labels are marked as created by them
		if (dataPointNum < series.getDataPoints().size()) {
			// For example, with 5 points before reading and 7 after, indices 5 and 6 are flagged.
			for (int i = dataPointNum; i < series.getDataPoints().size(); i++) {
				series.getDataPoints().get_Item(i).setCreatedByLabels(true);
			}
		}

		// The raw extension list is kept so that save can write it back. The inverted fill colour
		// is then read out of the same element.
		seriesData.setExtensionList(seriesElementData.getPrimaryConnection());
		ColorChoice4 invertedColor = InvertIfNegativeExtension.read(seriesElementData.getPrimaryConnection());
		if (invertedColor != null) {
			ColorTransformHelper.applyColorNode(series.getInvertedSolidFillColor(), invertedColor.getColor());
		}

		ChartDataLoader.applyDataLabels(series, seriesElementData);
	}

	/**
	 * A list of error-bar elements takes precedence over a single one. In the list, direction 1
	 * goes to X and 2 to Y, and other values are skipped.
	 */
	private static void loadErrorBars(IChartSeries series, AbstractDiagramPart seriesElementData, ResourceRegistry resources) {
		Object lazyValues = null;
		if (seriesElementData.getChildShapes() != null) {
			for (com.aspose.slides.internal.odf.ErrorBars errorBars : seriesElementData.getChildShapes()) {
				if (errorBars.getDirection().getValue() == 1) {
					loadErrorBarsX(series, errorBars, resources);
				} else if (errorBars.getDirection().getValue() == 2) {
					loadErrorBarsY(series, errorBars, resources);
				}
			}
		} else if (seriesElementData.getChildShape() != null) {
			com.aspose.slides.internal.odf.ErrorBars errorBars = seriesElementData.getChildShape();
			if (errorBars.getDirection() != null) {
				if (errorBars.getDirection().getValue() == 1) {
					loadErrorBarsX(series, errorBars, resources);
				} else if (errorBars.getDirection().getValue() == 2) {
					loadErrorBarsY(series, errorBars, resources);
				}
			} else if (ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType())
					&& !ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType())) {
				loadErrorBarsX(series, errorBars, resources);
			} else if (!ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType())
					&& ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType())) {
				loadErrorBarsY(series, errorBars, resources);
			} else if (!ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType())
					&& !ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType())
					|| ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType())
					&& ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType())) {
				throw new com.aspose.slides.exceptions.Exception("illegal situation");
			}
		}
	}

	/**
	 * The format is read first because its value type decides whether custom values follow. Only
	 * value type 0 loads the minus (slot 5) and plus (slot 4) sources, and never with refresh.
	 */
	private static void loadErrorBarsX(IChartSeries series, com.aspose.slides.internal.odf.ErrorBars errorBars, ResourceRegistry resources) {
		ErrorBarConverter.read(((ChartSeries) series).getErrorBarsXFormat(), errorBars, resources);
		if (((ChartSeries) series).getErrorBarsXFormat().getValueType() == 0) {
			if (errorBars.getMinus() != null) {
				createDataSourceHandler(series, errorBars.getMinus().getType()).writeValues(series, errorBars.getMinus(), 5, resources, false);
			}
			if (errorBars.getPlus() != null) {
				createDataSourceHandler(series, errorBars.getPlus().getType()).writeValues(series, errorBars.getPlus(), 4, resources, false);
			}
		}
	}

	/**
	 * Mirrors loadErrorBarsX, using the Y format and slots 7 (minus) and 6 (plus).
	 */
	private static void loadErrorBarsY(IChartSeries series, com.aspose.slides.internal.odf.ErrorBars errorBars, ResourceRegistry resources) {
		ErrorBarConverter.read(((ChartSeries) series).getErrorBarsYFormat(), errorBars, resources);
		if (((ChartSeries) series).getErrorBarsYFormat().getValueType() == 0) {
			if (errorBars.getMinus() != null) {
				createDataSourceHandler(series, errorBars.getMinus().getType()).writeValues(series, errorBars.getMinus(), 7, resources, false);
			}
			if (errorBars.getPlus() != null) {
				createDataSourceHandler(series, errorBars.getPlus().getType()).writeValues(series, errorBars.getPlus(), 6, resources, false);
			}
		}
	}

	private static String getNumberFormat(ValueData data) {
		return data != null ? normalizeNumberFormat(data.getFormula()) : StringExtensions.Empty;
	}

	private static String getCategoryNumberFormat(AxisDataSource data) {
		return data != null ? normalizeNumberFormat(data.getReference()) : StringExtensions.Empty;
	}

	/**
	 * Null becomes an empty string, "Standard" becomes "General", and any other string is returned
	 * unchanged, for example "0.00" stays "0.00".
	 */
	static String normalizeNumberFormat(String format) {
		if (format != null) {
			if ("Standard".equals(format)) {
				format = "General";
			}
			return format;
		}
		return StringExtensions.Empty;
	}

	/**
	 * Counts the node's axis ids that appear among the ids collected from the context and returns
	 * true when at least one does. For example, node ids {10, 20} against collected {20, 30} give
	 * a count of 1 and true, and a node with no ids gives false.
	 */
	static boolean hasMatchingItem(DgmNodeBase node, ChartReadContext context) {
		List axisIds = ChartAxesHelper.collectAxisIds(context);
		int matchCount = 0;
		AxisId[] nodeAxisIds = node.getChildren();
		for (AxisId axisId : nodeAxisIds) {
			if (axisIds.containsItem(axisId.getValue())) {
				matchCount++;
			}
		}
		boolean result = false;
		if (matchCount != 0) {
			if (matchCount > node.getChildren().length) {
				throw new com.aspose.slides.exceptions.Exception();
			}
			result = true;
		}
		return result;
	}

	/**
	 * Writes the series into an element in a fixed order. Each Func's invoke returns the element
	 * from the matching getter, and its id joins the element's identity hash with a fixed suffix,
	 * so callbacks for different elements get different ids.
	 */
	public static void saveSeries(IChartSeries series, final AbstractDiagramPart seriesElementData, DgmNodeBase node, ChartWriteContext context) {
		SeriesData seriesData = ((ChartSeries) series).getSeriesData();
		ChartLoadContext resources = context.getContext().getWriteContext();
		seriesElementData.getPrimaryNode().setValue(seriesData.getIndex());
		// Masking writes the int order as an unsigned 32-bit value, so an order of -1 is stored as
		// 4294967295.
		seriesElementData.getSecondaryNode().setValue(series.getOrder() & 0xffffffffL);
		Object lazyValues = null;
		// The handler is chosen by the data source type of the series name.
		createDataSourceHandler(series, series.getName().getDataSourceType()).writeSeriesProperties(series, seriesElementData);
		SeriesFormatWriter.readFormat(series.getFormat(), new Func() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(seriesElementData)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseChartSeriesElementData.AddSpPr()";
			}

			public ShapeProperties2 createElement() {
				return seriesElementData.getSecondaryGroup();
			}

			@Override
			public Object invoke() {
				return createElement();
			}
		}, resources, null, false);
		MarkerSerializer.writeMarker(series.getMarker(), new Func() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(seriesElementData)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseChartSeriesElementData.AddMarker()";
			}

			public DataMarker createElement() {
				return seriesElementData.getCustomGeometry();
			}

			@Override
			public Object invoke() {
				return createElement();
			}
		}, resources);
		if (ValueConverter.isInstanceOf(seriesElementData, ISeriesMembers.class)) {
			ValueConverter.asType(seriesElementData, ISeriesMembers.class).setPictureOptions(seriesData.getDataLabels());
		}
		// X error bars are written only when the format exists and is visible. The element from
		// getChildShapeAlt is stamped with direction 1, the code loadErrorBars reads back.
		if (((ChartSeries) series).getErrorBarsXFormat() != null
				&& ((ChartSeries) series).getErrorBarsXFormat().isVisible()) {
			com.aspose.slides.internal.odf.ErrorBars errorBars = seriesElementData.getChildShapeAlt();
			errorBars.addDirection().setValue(1);
			ErrorBarConverter.write(((ChartSeries) series).getErrorBarsXFormat(), errorBars, resources);
			if (((ChartSeries) series).getErrorBarsXFormat().getValueType() == 0) {
				// The custom values are written with the source types stored for each direction,
				// using slot 5 for minus and 4 for plus as on load.
				createDataSourceHandler(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
						.getDataSourceTypeForXMinusValues()).readValues(series, errorBars.addMinus(), 5);
				createDataSourceHandler(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
						.getDataSourceTypeForXPlusValues()).readValues(series, errorBars.addPlus(), 4);
			}
		}
		// This is the Y counterpart of the X block: direction 2, with slots 7 for minus and 6 for
		// plus.
		if (((ChartSeries) series).getErrorBarsYFormat() != null
				&& ((ChartSeries) series).getErrorBarsYFormat().isVisible()) {
			com.aspose.slides.internal.odf.ErrorBars errorBars = seriesElementData.getChildShapeAlt();
			errorBars.addDirection().setValue(2);
			ErrorBarConverter.write(((ChartSeries) series).getErrorBarsYFormat(), errorBars, resources);
			if (((ChartSeries) series).getErrorBarsYFormat().getValueType() == 0) {
				createDataSourceHandler(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
						.getDataSourceTypeForYMinusValues()).readValues(series, errorBars.addMinus(), 7);
				createDataSourceHandler(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
						.getDataSourceTypeForYPlusValues()).readValues(series, errorBars.addPlus(), 6);
			}
		}
		// The invert and smooth flags are written whenever the element type supports them, even
		// when they hold default values.
		if (ValueConverter.isInstanceOf(seriesElementData, ISeriesData.class)) {
			ValueConverter.asType(seriesElementData, ISeriesData.class).addInvertIfNegative()
					.setValue(series.getInvertIfNegative());
		}
		if (ValueConverter.isInstanceOf(seriesElementData, ISeriesContainer.class)) {
			ValueConverter.asType(seriesElementData, ISeriesContainer.class).addSmooth()
					.setValue(series.getSmooth());
		}
		if (series.getTrendLines() != null) {
			Iterator iterator = series.getTrendLines().iterator();
			// The iterator is disposed in finally, so it is released even when writing a trendline
			// throws.
			try {
				while (iterator.hasNext()) {
					TrendlineSerializer.writeTrendline((ITrendline) iterator.next(), seriesElementData.getShape(), resources);
				}
			} finally {
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}
		if (ValueConverter.isInstanceOf(seriesElementData, BarSeries.class)) {
			BarSeries bar = (BarSeries) seriesElementData;
			// A bar shape of -1 and an explosion of 0 are left out. Bubble elements get a flag
			// that is true only when the series type equals 69.
			if (series.getBar3DShape() != -1) {
				bar.getParagraphAlt().setValue(series.getBar3DShape());
			}
		} else if (ValueConverter.isInstanceOf(seriesElementData, PieSeries.class)) {
			PieSeries pie = (PieSeries) seriesElementData;
			if (series.getExplosion() != 0) {
				pie.getTextBodyAlt().setValue(series.getExplosion() & 0xffffffffL);
			}
		} else if (ValueConverter.isInstanceOf(seriesElementData, BubbleSeries.class)) {
			((BubbleSeries) seriesElementData).getExtensionsAlt().setValue(series.getType() == 69);
		}
		DataLabelsConverter.writeDataLabels(series.getLabels(), new Func() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(seriesElementData)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseChartSeriesElementData.AddDLbls()";
			}

			public DataLabels createElement() {
				return seriesElementData.getBackgroundStyle();
			}

			@Override
			public Object invoke() {
				return createElement();
			}
		}, resources);
		if (ValueConverter.isInstanceOf(seriesElementData, SeriesContainer.class)) {
			SeriesContainer valueSeries = (SeriesContainer) seriesElementData;
			// Secondary categories are used only when the series is on the second axis and the
			// chart data has secondary categories turned on. Otherwise the primary categories are
			// written.
			if (series.getPlotOnSecondAxis() && series.getChart().getChartData().getUseSecondaryCategories()) {
				CategoryWriter.updateCategories(series.getChart().getChartData().getSecondaryCategories(),
						new Func() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(valueSeries)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.IHasAddVal.AddCat()";
					}

					public AxisDataSource createElement() {
						return valueSeries.addCategories();
					}

					@Override
					public Object invoke() {
						return createElement();
					}
				}, (ChartData) series.getChart().getChartData());
			} else {
				CategoryWriter.updateCategories(series.getChart().getChartData().getCategories(), new Func() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(valueSeries)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.IHasAddVal.AddCat()";
					}

					public AxisDataSource createElement() {
						return valueSeries.addCategories();
					}

					@Override
					public Object invoke() {
						return createElement();
					}
				}, (ChartData) series.getChart().getChartData());
			}
		}
		// Each value block picks its handler from the data points' stored source type and writes
		// only if the handler supports that slot. The order is X, Y, bubble sizes, then values.
		if (ValueConverter.isInstanceOf(seriesElementData, ISeriesFormat.class)) {
			ChartSeriesValueHandler handler = createDataSourceHandler(series, series.getDataPoints().getDataSourceTypeForXValues());
			if (handler.isSupported(series, 0)) {
				handler.readValues(series,
						ValueConverter.asType(seriesElementData, ISeriesFormat.class).addXValues(),
						0);
			}
		}
		if (ValueConverter.isInstanceOf(seriesElementData, ISeriesElement.class)) {
			ChartSeriesValueHandler handler = createDataSourceHandler(series, series.getDataPoints().getDataSourceTypeForYValues());
			if (handler.isSupported(series, 1)) {
				handler.readValues(series,
						ValueConverter.asType(seriesElementData, ISeriesElement.class).addYValues(),
						1);
			}
		}
		if (ValueConverter.isInstanceOf(seriesElementData, BubbleSeries.class)) {
			ChartSeriesValueHandler handler = createDataSourceHandler(series, series.getDataPoints().getDataSourceTypeForBubbleSizes());
			if (handler.isSupported(series, 2)) {
				handler.readValues(series,
						ValueConverter.asType(seriesElementData, BubbleSeries.class)
						.addBubbleSize(), 2);
			}
		}
		if (ValueConverter.isInstanceOf(seriesElementData, SeriesContainer.class)) {
			ChartSeriesValueHandler handler = createDataSourceHandler(series, series.getDataPoints().getDataSourceTypeForValues());
			if (handler.isSupported(series, 3)) {
				handler.readValues(series,
						ValueConverter.asType(seriesElementData, SeriesContainer.class).addValues(),
						3);
			}
		}
		// Each point is given its index and the total point count as unsigned longs, and shares
		// the callback that creates point elements.
		for (int i = 0; i < series.getDataPoints().size(); i++) {
			ChartDataPointWriter.buildDataPoint(series.getDataPoints().get_Item(i), new Func() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(seriesElementData)
							+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseChartSeriesElementData.AddDPt()";
				}

				public ChartSeriesData createElement() {
					return seriesElementData.getTransform();
				}

				@Override
				public Object invoke() {
					return createElement();
				}
			}, i & 0xffffffffL, series.getDataPoints().size() & 0xffffffffL, resources);
		}
		// The stored extension list is restored before the inverted-colour and label-range
		// extensions are written into the primary connection.
		seriesElementData.setConnection(seriesData.getExtensionList());
		// The extension is written only for a solid fill whose inverted colour type is not -1. The
		// transformed RGB, with alpha masked off, becomes six hex digits, so ARGB 0xFF1A2B3C gives
		// "1A2B3C".
		if (series.getFormat().getFill().getFillType() == FillType.Solid && series.getInvertedSolidFillColor().getColorType() != -1) {
			String colorHex = IntegerParser.format(((ColorFormat) series.getInvertedSolidFillColor())
					.getTransformedRgb().toColor().toArgb() & 0xffffff, "X6");
			if (seriesElementData.getPrimaryConnection() == null) {
				seriesElementData.getSecondaryConnection();
			}
			InvertIfNegativeExtension.write(seriesElementData.getPrimaryConnection(), colorHex);
		}
		ChartData chartData = (ChartData) series.getChart().getChartData();
		List labelValues = new List<>();
		// With cell-sourced label values turned on, one entry is collected per label. For workbook
		// source type 2 that entry is the cell value's text or null, and for other types it is the
		// label's cell text. With the flag off the list stays empty.
		if (series.getLabels().getDefaultDataLabelFormat().getShowLabelValueFromCell()) {
			if (seriesElementData.getPrimaryConnection() == null) {
				seriesElementData.getSecondaryConnection();
			}
			for (int i = 0; i < series.getLabels().getCount(); i++) {
				if (chartData.getWorkbookManager().getSourceType() == 2) {
					if (series.getLabels().get_Item(i).getValueFromCell() != null
							&& series.getLabels().get_Item(i).getValueFromCell().getValue() != null) {
						labelValues.addItem(series.getLabels().get_Item(i).getValueFromCell().getValue().toString());
					} else {
						labelValues.addItem(null);
					}
				} else {
					labelValues.addItem(ValueConverter.asType(series.getLabels().get_Item(i),
							DataLabel.class).getValueFromCellText());
				}
			}
		}
		// The range formula is built from cell addresses for workbook source type 2 and taken from
		// the stored cell range otherwise. It is written even when no label values were collected.
		String rangeFormula = chartData.getWorkbookManager().getSourceType() == 2 ? ((DataLabelCollection) series.getLabels()).buildCellsAddress()
				: ((DataLabelCollection) series.getLabels()).getCellRange();
		DataLabelRangeExt.writeDataLabelRange(seriesElementData.getPrimaryConnection(), series.getLabels(), rangeFormula, labelValues);
	}

	/**
	 * Reads the major version before the first dot, so "12.0000" counts as legacy and "16.0000"
	 * does not. A null or empty version gives false.
	 */
	static boolean isLegacyAppVersion(ResourceRegistry resources) {
		boolean result = false;
		String appVersion = ((DocumentProperties) resources.getPresentation().getDocumentProperties()).getAppVersion();
		if (!StringExtensions.isNullOrEmpty(appVersion)) {
			String[] parts = StringExtensions.split(appVersion, '.');
			if (parts.length > 0) {
				try {
					if (IntegerParser.parse(parts[0]) <= 12) {
						result = true;
					}
				} catch (FormatException e) {
					// a non-numeric major version is not treated as legacy
				}
			}
		}
		return result;
	}

	/**
	 * Type 0 gives a spreadsheet handler when the chart's workbook source type is 2, and a
	 * ValueDataSource otherwise. Type 1 gives a ChartSeriesDataWriter, type 2 a
	 * BubbleSizeDataSource, and any other type throws. A new handler is built on every call.
	 */
	static ChartSeriesValueHandler createDataSourceHandler(IChartSeries series, int dataSourceType) {
		switch (dataSourceType) {
			case 0:
				if (((ChartData) series.getChart().getChartData()).getWorkbookManager().getSourceType() == 2) {
					return new SpreadsheetDataSourceHandler();
				}
				return new ValueDataSource();
			case 1:
				return new ChartSeriesDataWriter();
			case 2:
				return new BubbleSizeDataSource();
			default:
				throw new InvalidOperationException("Unknown data source type");
		}
	}
}
