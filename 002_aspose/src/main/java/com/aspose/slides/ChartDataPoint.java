package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.InternalMember;

import java.awt.Color;

/**
 * A point of a chart series. Its value wrappers are created on first access and bound to the cells
 * of the owning collection.
 */
public class ChartDataPoint implements IChartDataPoint, ParentComponent {
	private ChartDataPointCollection collection;

	@Override
	public IStringOrDoubleChartValue getXValue() {
		// After remove() the collection is null, so a first access at that point fails with a
		// NullPointerException.
		if (xValue == null) {
			xValue = new StringOrDoubleChartValue(this, getCollection()
					.getXCell(), true);
		}
		return xValue;
	}

	private DataPointProperties properties = new DataPointProperties();
	private final ChartDataPointState state = new ChartDataPointState();
	private boolean createdByLabels;

	/**
	 * X value.
	 */
	private StringOrDoubleChartValue xValue;

	/**
	 * Y value of the point.
	 */
	private DoubleChartValue yValue;

	/**
	 * Bubble size.
	 */
	private DoubleChartValue bubbleSize;

	/**
	 * Value.
	 */
	private DoubleChartValue value;

	/**
	 * Data label.
	 */
	private DataLabel label;

	/**
	 * Format of the point.
	 */
	private Format format;

	/**
	 * True to show point as 3D bubble.
	 */
	private boolean bubble3D;

	/**
	 * Pie explosion.
	 */
	private int explosion = -1;

	/**
	 * Marker.
	 */
	private Marker marker;

	private LegendEntryProperties legendEntryProperties;

	/**
	 * Error bars custom values.
	 */
	private ErrorBarsCustomValues errorBarsCustomValues;

	@Override
	public IDoubleChartValue getYValue() {
		if (yValue == null) {
			yValue = new DoubleChartValue(this, getCollection().getYCell(),
					true);
		}
		return yValue;
	}

	@Override
	public IDoubleChartValue getBubbleSize() {
		if (bubbleSize == null) {
			bubbleSize = new DoubleChartValue(this, getCollection()
					.getBubbleCell(), true);
		}
		return bubbleSize;
	}

	@Override
	public IDoubleChartValue getValue() {
		if (value == null) {
			value = new DoubleChartValue(this, getCollection().getValueCell(),
					true);
		}
		return value;
	}

	private DoubleChartValue sizeValue;

	private DoubleChartValue colorValue;

	/**
	 * Size value of the point in an extended chart (treemap, sunburst and the like).
	 */
	@Override
	public IDoubleChartValue getSizeValue() {
		if (sizeValue == null) {
			sizeValue = new DoubleChartValue(this, getCollection().getSizeCell(), true);
		}
		return sizeValue;
	}

	/**
	 * Color value of the point in a region map chart.
	 */
	@Override
	public IDoubleChartValue getColorValue() {
		if (colorValue == null) {
			colorValue = new DoubleChartValue(this, getCollection().getColorCell(), true);
		}
		return colorValue;
	}

	/**
	 * The cell that holds the Y value: the worksheet cell it is bound to, or, while it is bound to
	 * none, a cell of its own on no sheet.
	 */
	ChartDataCell getYValueData() {
		return dataCell(getYValue());
	}

	/**
	 * The cell that holds the X value, as for the Y value.
	 */
	ChartDataCell getXValueData() {
		return dataCell(getXValue());
	}

	/**
	 * The cell that holds the value, as for the Y value.
	 */
	ChartDataCell getValueData() {
		return dataCell(getValue());
	}

	/**
	 * The cell that holds the bubble size, as for the Y value.
	 */
	ChartDataCell getBubbleSizeData() {
		return dataCell(getBubbleSize());
	}

	/**
	 * The cell a value is bound to; a value bound to none first gets a cell on no sheet, which
	 * keeps the data read for it until it is bound to a workbook cell.
	 */
	private static ChartDataCell dataCell(ISingleCellChartValue value) {
		if (value.getAsCell() == null) {
			value.setAsCell(new ChartDataCell(new ChartDataCellTable(null)));
		}
		return (ChartDataCell) value.getAsCell();
	}

	private ChartDataPointLevelsManager dataPointLevels;

	/**
	 * The category levels of the point, as treemap and sunburst series format and label them.
	 */
	ChartDataPointLevelsManager getDataPointLevels() {
		if (dataPointLevels == null) {
			dataPointLevels = new ChartDataPointLevelsManager(this);
		}
		return dataPointLevels;
	}

	/**
	 * The worksheet cell bound to the custom error bar x plus value (value kind 4).
	 */
	ChartDataCell getHighCell() {
		return (ChartDataCell) getErrorBarsCustomValues().getXPlus().getAsCell();
	}

	/**
	 * The worksheet cell bound to the custom error bar x minus value (value kind 5).
	 */
	ChartDataCell getLowCell() {
		return (ChartDataCell) getErrorBarsCustomValues().getXMinus().getAsCell();
	}

	/**
	 * The worksheet cell bound to the custom error bar y plus value (value kind 6).
	 */
	ChartDataCell getOpenCell() {
		return (ChartDataCell) getErrorBarsCustomValues().getYPlus().getAsCell();
	}

	/**
	 * The worksheet cell bound to the custom error bar y minus value (value kind 7).
	 */
	ChartDataCell getCloseCell() {
		return (ChartDataCell) getErrorBarsCustomValues().getYMinus().getAsCell();
	}

	/**
	 * The worksheet cell bound to the size value (value kind 8).
	 */
	ChartDataCell getVolumeCell() {
		return (ChartDataCell) getSizeValue().getAsCell();
	}

	/**
	 * The worksheet cell bound to the color value (value kind 9).
	 */
	ChartDataCell getErrorCell() {
		return (ChartDataCell) getColorValue().getAsCell();
	}

	@Override
	public IErrorBarsCustomValues getErrorBarsCustomValues() {
		if (errorBarsCustomValues == null) {
			errorBarsCustomValues = new ErrorBarsCustomValues(this);
		}
		return errorBarsCustomValues;
	}

	@Override
	public IDataLabel getLabel() {
		if (label == null) {
			label = new DataLabel(this);
		}
		return label;
	}

	@Override
	public boolean isBubble3D() {
		return bubble3D;
	}

	@Override
	public void setBubble3D(boolean value) {
		bubble3D = value;
	}

	@Override
	public int getExplosion() {
		return explosion;
	}

	@Override
	public void setExplosion(int value) {
		explosion = value;
	}

	private boolean setAsTotal;

	/**
	 * Waterfall series: whether the point is shown as a total column, standing on the axis
	 * instead of on the running sum.
	 */
	public boolean getSetAsTotal() {
		return setAsTotal;
	}

	public void setSetAsTotal(boolean value) {
		setAsTotal = value;
	}

	@Override
	public IFormat getFormat() {
		if (format == null) {
			format = new Format(this);
		}
		return format;
	}

	/**
	 * The fill a shape drawn for this point takes: the fill of the point's format.
	 */
	FillFormat getFillSource() {
		return (FillFormat) getFormat().getFill();
	}

	/**
	 * The effects a shape drawn for this point takes: the effects of the point's format.
	 */
	IEffectFormat getFillSettings() {
		return getFormat().getEffect();
	}

	@Override
	public void setFormat(IFormat value) {
		// Only Format instances are accepted; any other IFormat implementation throws
		// ClassCastException.
		format = (Format) value;
	}

	@Override
	public IMarker getMarker() {
		// Created in the constructor, so it is never null.
		return marker;
	}

	/**
	 * The point's own format, or null while none has been set or asked for.
	 */
	final IFormat getDefinedFormat() {
		return format;
	}

	/** Whether the point was read with shape properties of its own. */
	private boolean shapeProperties;

	/**
	 * Whether the point carries shape properties of its own, which are written out completed from
	 * the parent format; false unless the point was read with them.
	 */
	boolean hasShapeProperties() {
		return shapeProperties;
	}

	/** A format this point shares with a sibling data point, when one is kept. */
	private IFormat siblingFormat;

	/**
	 * The format of a sibling data point that this point falls back to where neither it nor its
	 * series defines a part; null when the point keeps none.
	 */
	IFormat getSiblingFormat() {
		return siblingFormat;
	}

	/**
	 * The format the point inherits from: the format of its series.
	 */
	IFormat getParentFormat() {
		return getCollection().getSeries().getFormat();
	}

	/**
	 * The point's own marker.
	 */
	final IMarker getDefinedMarker() {
		return marker;
	}

	ChartDataPoint(ChartDataPointCollection collection) {
		this.collection = collection;
		// The invert setting is copied from the series once. Later changes to the series do not
		// reach this point.
		marker = new Marker(this, collection.getSeries());

		getProperties().setInvertIfNegative(
				collection.getSeries().getInvertIfNegative());
	}

	DataPointProperties getProperties() {
		return properties;
	}

	/**
	 * Element data of the point that has no model property (picture options, error bars
	 * extensions), kept as read so that saving writes it back.
	 */
	ChartDataPointState getState() {
		return state;
	}

	/**
	 * Marks a point that did not exist before the series' data labels were read, so it was
	 * created only to hold a label.
	 */
	void setCreatedByLabels(boolean value) {
		createdByLabels = value;
	}

	/**
	 * Whether a negative value of this point is drawn with inverted colors.
	 */
	public boolean getInvertIfNegative() {
		return properties.getInvertIfNegative();
	}

	public void setInvertIfNegative(boolean value) {
		properties.setInvertIfNegative(value);
	}

	/**
	 * True once remove() has taken the point out of its series.
	 */
	boolean isRemoved() {
		return collection == null;
	}

	LegendEntryProperties getLegendEntryProperties() {
		if (legendEntryProperties == null) {
			legendEntryProperties = new LegendEntryProperties(this);
		}
		return legendEntryProperties;
	}

	@Override
	public void remove() {
		// Calling remove twice throws, because the first call clears the collection.
		if (getCollection() == null) {
			throw new PptxEditException(
					"Data point is already removed from series.");
		}

		// Removal and clearing the back-reference happen together under the collection's lock.
		synchronized (getCollection().getSyncRoot()) {
			getCollection().removePoint(this);
			collection = null;
		}
	}

	/**
	 * Returns the immediate parent of this object.
	 * 
	 * @return the immediate parent.
	 */
	@Override
	@InternalMember
	public ParentComponent getParent_Immediate() {
		return collection;
	}

	ChartDataPointCollection getCollection() {
		return collection;
	}

	/**
	 * Retrieve automatic for series color that depends on color scheme.
	 */
	@Override
	public Color getAutomaticDataPointColor() {
		return getDataPointColorValue().toAwtColor();
	}

	/**
	 * The automatic color of the point as the drawing layer's color.
	 */
	com.aspose.slides.internal.imaging3.CaseOption getAutomaticColor() {
		return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(getDataPointColorValue().toArgb());
	}

	ColorValue getDataPointColorValue() {
		ChartSeries series = getCollection().getSeries();
		Chart chart = (Chart) series.getChart();
		// The palette scheme is the chart style plus one.
		int colorScheme = chart.getStyle() + 1;

		// Each point gets its own palette color only when colors vary and the chart is pie or
		// doughnut or its group has a single series. Otherwise the series color is used.
		if (series.isColorVaried()
				&& (ChartTypeCharacterizer.isChartTypePie(series.getType())
						|| ChartTypeCharacterizer.isChartTypeDoughnut(series.getType())
						|| series.getParentSeriesGroup().getSeries().size() == 1)) {
			int index = getCollection().getIndex(this);
			// The palette is sized to the point count, so the point's index selects its color.
			ColorValue[] colors = ChartColorPalettes.getPalette(chart,
					colorScheme, series.getDataPoints().size());

			return colors[index];
		} else {
			return series.getColorValue();
		}
	}
}
