/*
 * Measures and draws the text label of one chart data point. The label text is built from the
 * series name, category, value and bubble size, joined by a separator. measureDataLabel returns
 * only the size of that text, widened by the legend key when one is shown. drawDataLabel assembles
 * the same text, clamps its rectangle to the chart, writes the label frame rectangle into the
 * wrapper, optionally lays out a legend marker, and hands the text to the text renderer, switching
 * to red when a '[red]' format meets a negative number. Both rely on formatLabelValue for numbers,
 * dates and plain text, and for 3D charts drawDataLabel reads back the rectangle that
 * positionDataLabel stores.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;

/**
 * The struct carries no fields, so all the work is in static methods, and the copy and equality
 * members at the end treat any two instances as equal.
 */
class ChartDataLabelRenderer extends Struct
{
	public ChartDataLabelRenderer()
	{
	}
	
	/**
	 * Returns the width and height of the label text for point index of series seriesIndex,
	 * measured at x seriesLeft and half the chart height; a zero size means there is nothing to
	 * draw. The category, value and bubble formatting below match drawDataLabel step for step, so
	 * the measured size fits the text that is later drawn.
	 */
	static ShapeContext measureDataLabel(List<ChartSeriesView> series, int seriesIndex, int index, int seriesLeft, ChartContext chart, AxisFormatter catAxisFormatter)
	{
		ChartSeriesView s = series.get_Item(seriesIndex);
		DataPoint point = s.getPoints().get_Item(index);

		DataLabelWrapper dlbl = point.getDataLabel();

		// A hidden label is skipped only when it also has no custom text; custom text is measured
		// even when the label itself is not visible.
		if (!dlbl.getLabel().isVisible() && "".equals(dlbl.buildText().getText()))
		{
			return new ShapeContext(0f, 0f);
		}
		boolean hasCatAxis = false;
		List<CategoryEntry> categoriesPerAxis;
		List<CategoryEntry> valuesPerAxis;
		// Axis index 0 reads the primary categories and any other index the secondary ones;
		// hasCatAxis is false when that collection is null or empty, which routes category text to
		// the axis-label branch. categoriesPerAxis and valuesPerAxis refer to the same list.
		if (catAxisFormatter.getAxisIndex() == 0)
		{
			IChartCategoryCollection categories = chart.getChart().getChartData().getCategories();
			hasCatAxis = categories != null && categories.size() > 0;
			categoriesPerAxis = chart.getCategories2();
			valuesPerAxis = categoriesPerAxis;
		}
		else
		{
			IChartCategoryCollection secCategories = chart.getChart().getChartData().getSecondaryCategories();
			hasCatAxis = secCategories != null && secCategories.size() > 0;
			categoriesPerAxis = chart.getSecondaryCategories2();
			valuesPerAxis = categoriesPerAxis;
		}

		String categoryNumberFormatCode = dlbl.getLabel().getDataLabelFormat().getNumberFormat();
		boolean textForegroundAppliedToNumberFormat = false;
		// A label linked to source, or whose format is the literal "General", takes its formats
		// from the data (X, category, point or bubble formats) instead of the label's own format
		// code.
		boolean isUsingNumberFormatFromSource = dlbl.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource()
				|| "General".equals(dlbl.getLabel().getDataLabelFormat().getNumberFormat());
		String seriesTitle = s.getName();
		String percentage = "";
		String categoryText;
		// Series that the characterizer marks as using X values label the category with the
		// point's X value rather than with a category entry.
		if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(s.getSeries().getType()))
		{
			Double categoryValue = point.getXValue();
			categoryText = formatLabelValue((Object)categoryValue, categoryNumberFormatCode,
				textForegroundAppliedToNumberFormat);
			if (isUsingNumberFormatFromSource)
			{
				categoryText = formatLabelValue((Object)categoryValue, point.getXNumberFormat(), false);
			}
		}
		else if (hasCatAxis)
		{
			// An index past the end of the categories yields an empty source format and no linked
			// flag, so a category list shorter than the points does not throw.
			String sourceNumberFormat = index < categoriesPerAxis.size()
				? valuesPerAxis.get_Item(index).getNumberFormat() : "";
			boolean sourceTextForeground = index < categoriesPerAxis.size()
				&& valuesPerAxis.get_Item(index).isNumberFormatLinked();
			if (isUsingNumberFormatFromSource)
			{
				categoryNumberFormatCode = sourceNumberFormat;
				textForegroundAppliedToNumberFormat = sourceTextForeground;
			}

			// A null format, from either the label format or a source entry, falls back to the
			// axis number format.
			if (categoryNumberFormatCode == null)
				categoryNumberFormatCode = catAxisFormatter.getAxis().getNumberFormat();

			if (index < categoriesPerAxis.size())
			{
				// When convertToInt gives -1 for the category value, the category text stays
				// empty; otherwise the entry's raw value, not the converted integer, is formatted.
				int catIndex = ChartAxisScaler.convertToInt(categoriesPerAxis.get_Item(index).getValue(), false);
				Object value1 = valuesPerAxis.get_Item(index).getValue();
				if (catIndex == -1)
				{
					categoryText = "";
				}
				else
				{
					categoryText = formatLabelValue(value1, categoryNumberFormatCode,
						textForegroundAppliedToNumberFormat);
				}
			}
			else
			{
				categoryText = "";
			}
		}
		else
		{
			// Without categories the formatter's axis labels supply the text, and points beyond
			// the end of that list get an empty category.
			if (index >= catAxisFormatter.axisLabels.size())
				categoryText = "";
			else
				categoryText = formatLabelValue(catAxisFormatter.axisLabels.get_Item(index),
					categoryNumberFormatCode, textForegroundAppliedToNumberFormat);
		}

		// The value goes through the axis returned by prepareAxis: a logarithmic axis converts it
		// with toLogScale and applies no scaling, and any other axis multiplies it by the
		// display-unit scale, e.g. 2500 with a scale of 0.001 becomes 2.5.
		AxisFormatter axisFormatter = AxisLabelFormatter.prepareAxis(catAxisFormatter);
		double doubleValue = point.getYValue2();
		if (axisFormatter.getAxis().isLogarithmic())
			doubleValue = axisFormatter.toLogScale(doubleValue);
		double yvalue = axisFormatter.getAxis().isLogarithmic() ? doubleValue
			: (doubleValue * AxisLabelFormatter.getDisplayUnitScale(axisFormatter));
		String valueString = formatLabelValue((Object)yvalue, categoryNumberFormatCode,
			textForegroundAppliedToNumberFormat);
		// By default the value reuses the category's format code; with source formats it uses the
		// point's display format when the series' default label format is linked to source, and
		// the point's own format otherwise.
		if (isUsingNumberFormatFromSource)
		{
			String displayNumberFormat = dlbl.getLabel().getParentSeries().getLabels().getDefaultDataLabelFormat()
				.isNumberFormatLinkedToSource()
					? point.getDisplayNumberFormat()
					: point.getNumberFormat();
			valueString = formatLabelValue((Object)yvalue, displayNumberFormat, false);
		}

		// Bubble size follows the same rule and is formatted for every series, but it is appended
		// only for bubble charts.
		String bubbleSize = formatLabelValue(point.getBubbleSize(), categoryNumberFormatCode,
			textForegroundAppliedToNumberFormat);
		if (isUsingNumberFormatFromSource)
		{
			bubbleSize = formatLabelValue(point.getBubbleSize(), point.getBubbleNumberFormat(), false);
		}

		// An empty separator becomes ", ", so with series name, category and value all shown the
		// text reads like "Sales, Q1, 42".
		String separator = "".equals(getSeparator2(dlbl.getLabel())) ? ", " : getSeparator2(dlbl.getLabel());
		LongOption selectedFont = dlbl.getTextStyle();
		int selectedFontSize = ValueConverter.toInt32(dlbl.getTextStyle().getSize(), 13);
		int selctedFontStyle = 1;
		int autoSize = 1;
		ShapeContext originalSize = new ShapeContext(0f, 0f);

		String textToDraw = "";
		IDataLabelFormat fmt = dlbl.getLabel().getDataLabelFormat();

		// The legend key size is kept so its width can be added to the text width at the end.
		if (fmt.getShowLegendKey())
		{
			ChartLayoutEngine.measureLegendKey(chart).copyTo(originalSize);
		}

		// Custom label text replaces the assembled parts entirely. Otherwise the parts are
		// appended in fixed order (series name, category, value, bubble size), and a separator is
		// added only when text already precedes the part, so the result never starts with a
		// separator; an empty part still adds a separator when earlier text exists.
		if (StringExtensions.isNullOrEmpty(dlbl.buildText().getText()))
		{
			if (fmt.getShowSeriesName())
			{
				textToDraw = StringExtensions.concat(textToDraw, seriesTitle);
			}

			if (fmt.getShowCategoryName())
			{
				if (!"".equals(textToDraw))
					textToDraw = StringExtensions.concat(textToDraw, separator);
				textToDraw = StringExtensions.concat(textToDraw, categoryText);
			}

			if (fmt.getShowValue())
			{
				if (!"".equals(textToDraw))
					textToDraw = StringExtensions.concat(textToDraw, separator);
				textToDraw = StringExtensions.concat(textToDraw, valueString);
			}

			if (fmt.getShowBubbleSize() && ChartTypeCharacterizer.isChartTypeBubble(s.getSeries().getType()))
			{
				if (!"".equals(textToDraw))
					textToDraw = StringExtensions.concat(textToDraw, separator);
				textToDraw = StringExtensions.concat(textToDraw, bubbleSize);
			}

		}
		else
		{
			textToDraw = dlbl.buildText().getText();
		}

		// The text is measured before the empty check, at x seriesLeft and y half the chart
		// height; empty text still returns a zero size.
		IntSize textSize = TextRenderer.measureTextInBounds(textToDraw, selectedFontSize, selectedFont,
			new ShapeContext(seriesLeft, chart.getChartHeight() * 0.5f).copy(), selctedFontStyle, autoSize).getSize();
		if ("".equals(textToDraw))
		{
			return new ShapeContext(0f, 0f);
		}

		// With a legend key the width is the text width plus the key width and the height stays
		// the text height, e.g. 40 plus 8 gives 48.
		if (fmt.getShowLegendKey())
		{
			return new ShapeContext(textSize.getWidth() + originalSize.getWidth(), textSize.getHeight());
		}
		else
		{
			return new ShapeContext(textSize.getWidth(), textSize.getHeight());
		}
	}

	/**
	 * Converts the integer rectangle to a float rectangle and draws the label there through
	 * drawDataLabel.
	 */
	static void placeDataLabel(List<ChartSeriesView> series, int seriesIndex, int index, Rectangle2 originalBounds,
		ChartContext chart, AxisFormatter catAxisFormatter)
	{
		drawDataLabel(series, seriesIndex, index,
			new RectangleF(originalBounds.getX(), originalBounds.getY(),
				originalBounds.getWidth(), originalBounds.getHeight()).copy(), chart, catAxisFormatter);
	}

	/**
	 * Draws the label of point index into drawAt. It rebuilds the text the same way as
	 * measureDataLabel and also tracks whether a negative category or value should be shown in
	 * red. Before drawing, it writes the frame rectangle into dlbl.frame.scratchPoint and applies
	 * the frame style.
	 */
	static void drawDataLabel(List<ChartSeriesView> series, int seriesIndex, int index, RectangleF drawAt,
		ChartContext chart, AxisFormatter catAxisFormatter)
	{
		ChartSeriesView s = series.get_Item(seriesIndex);
		DataPoint point = s.getPoints().get_Item(index);
		DataLabelWrapper dlbl = point.getDataLabel();

		if (!dlbl.getLabel().isVisible() && "".equals(dlbl.buildText().getText()))
			return;

		// Only labels with no manual Y (NaN) are dropped when the rectangle starts above 0 or ends
		// below the chart's bottom edge; a label with a set Y is drawn even when it sticks out.
		if (FloatChecker.isNaN(dlbl.getLabel().getY()))
		{
			if (drawAt.getY() < 0 || drawAt.getBottom() > chart.getChartY() + chart.getChartHeight())
			{
				return;
			}
		}

		// For 3D charts positionDataLabel recomputes the rectangle and stores it in the frame's
		// scratchPoint, and that stored rectangle then replaces drawAt.
		if (ChartTypeCharacterizer.is3DChart(chart.getChart().getType()))
		{
			positionDataLabel(drawAt.getX(), drawAt.getY(), dlbl, drawAt.getSize().copy(), chart);
			Rectangle2 newDrawAt = dlbl.frame.scratchPoint.copy();
			drawAt = new RectangleF(newDrawAt.getX(), newDrawAt.getY(), newDrawAt.getWidth(),
				newDrawAt.getHeight());
		}

		// clampBounds takes an array, so drawAt is wrapped in one and the clamped rectangle is
		// copied back into drawAt.
		RectangleF[] drawArea = new RectangleF[]{ drawAt };
		chart.clampBounds(drawArea);
		drawArea[0].copyTo(drawAt);

		boolean hasCatAxis = false;
		List<CategoryEntry> categoriesPerAxis;
		List<CategoryEntry> valuesPerAxis;
		if (catAxisFormatter.getAxisIndex() == 0)
		{
			IChartCategoryCollection categories = chart.getChart().getChartData().getCategories();
			hasCatAxis = categories != null && categories.size() > 0;
			categoriesPerAxis = chart.getCategories2();
			valuesPerAxis = categoriesPerAxis;
		}
		else
		{
			IChartCategoryCollection secondcategories = chart.getChart().getChartData().getSecondaryCategories();
			hasCatAxis = secondcategories != null && secondcategories.size() > 0;
			categoriesPerAxis = chart.getSecondaryCategories2();
			valuesPerAxis = categoriesPerAxis;
		}

		String categoryNumberFormatCode = dlbl.getLabel().getDataLabelFormat().getNumberFormat();
		boolean textForegroundAppliedToNumberFormat = false;
		boolean isUsingNumberFormatFromSource = dlbl.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource()
				|| "General".equals(dlbl.getLabel().getDataLabelFormat().getNumberFormat());
		String seriesTitle = s.getName();
		String percentage = "";
		// categoryValuefltrFlag and valueFltrFlag become true only with source formats, when a
		// negative number meets a format containing "[red]" after its first character; either flag
		// turns the whole label red.
		boolean categoryValuefltrFlag = false;
		String categoryText;
		if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(s.getSeries().getType()))
		{
			Double categoryValue = point.getXValue();
			categoryText = formatLabelValue((Object)categoryValue, categoryNumberFormatCode,
				textForegroundAppliedToNumberFormat);
			if (isUsingNumberFormatFromSource)
			{
				categoryText = formatLabelValue((Object)categoryValue, point.getXNumberFormat(), false);
				categoryValuefltrFlag = isNegativeRedFormat(categoryValue, point.getXNumberFormat());
			}
		}
		else if (hasCatAxis)
		{
			String sourceNumberFormat = index < categoriesPerAxis.size()
				? valuesPerAxis.get_Item(index).getNumberFormat() : "";
			boolean sourceTextForeground = index < categoriesPerAxis.size()
				&& valuesPerAxis.get_Item(index).isNumberFormatLinked();
			if (isUsingNumberFormatFromSource)
			{
				categoryNumberFormatCode = sourceNumberFormat;
				textForegroundAppliedToNumberFormat = sourceTextForeground;
			}

			if (categoryNumberFormatCode == null)
				categoryNumberFormatCode = catAxisFormatter.getAxis().getNumberFormat();

			if (index < categoriesPerAxis.size())
			{
				Object categoryValue = categoriesPerAxis.get_Item(index).getValue();
				int catIndex = ChartAxisScaler.convertToInt(categoryValue, false);
				Object value1 = valuesPerAxis.get_Item(index).getValue();
				if (catIndex == -1)
				{
					categoryText = "";
				}
				else
				{
					categoryText = formatLabelValue(value1, categoryNumberFormatCode,
						textForegroundAppliedToNumberFormat);
				}

				// The red check uses the raw category value and the category format chosen above,
				// not the formatted text.
				if (isUsingNumberFormatFromSource)
				{
					categoryValuefltrFlag = isNegativeRedFormat(categoryValue, categoryNumberFormatCode);
				}
			}
			else
			{
				categoryText = "";
			}
		}
		else
		{
			if (index >= catAxisFormatter.axisLabels.size())
				categoryText = "";
			else
				categoryText = formatLabelValue(catAxisFormatter.axisLabels.get_Item(index),
					categoryNumberFormatCode, textForegroundAppliedToNumberFormat);
			// Here the red check runs on the axis label object itself, which counts only when it
			// is a Double or an Integer.
			if (index < catAxisFormatter.axisLabels.size() && isUsingNumberFormatFromSource)
			{
				categoryValuefltrFlag = isNegativeRedFormat(catAxisFormatter.axisLabels.get_Item(index),
					categoryNumberFormatCode);
			}
		}

		AxisFormatter axisFormatter = AxisLabelFormatter.prepareAxis(catAxisFormatter);
		double doubleValue = point.getYValue2();
		if (axisFormatter.getAxis().isLogarithmic())
			doubleValue = axisFormatter.toLogScale(doubleValue);
		double yvalue = axisFormatter.getAxis().isLogarithmic() ? doubleValue
			: (doubleValue * AxisLabelFormatter.getDisplayUnitScale(axisFormatter));
		String valueString = formatLabelValue((Object)yvalue, categoryNumberFormatCode,
			textForegroundAppliedToNumberFormat);
		boolean valueFltrFlag = false; // in case value negative number format exists
		if (isUsingNumberFormatFromSource)
		{
			String displayNumberFormat = dlbl.getLabel().getParentSeries().getLabels().getDefaultDataLabelFormat()
				.isNumberFormatLinkedToSource()
					? point.getDisplayNumberFormat()
					: point.getNumberFormat();
			valueString = formatLabelValue((Object)yvalue, displayNumberFormat, false);
			// The red test uses the point's own number format even when the display format was
			// chosen for the text.
			valueFltrFlag = isNegativeRedFormat(yvalue, point.getNumberFormat());
		}

		String bubbleSize = formatLabelValue(point.getBubbleSize(), categoryNumberFormatCode,
			textForegroundAppliedToNumberFormat);
		if (isUsingNumberFormatFromSource)
		{
			// As in measureDataLabel, the raw bubble size is formatted with the bubble number format.
			bubbleSize = formatLabelValue(point.getBubbleSize(), point.getBubbleNumberFormat(), false);
		}

		// An empty separator falls back to ", " here, the same as in measureDataLabel.
		String separator = "".equals(dlbl.getLabel().getDataLabelFormat().getSeparator()) ? ", "
			: dlbl.getLabel().getDataLabelFormat().getSeparator();
		// Font and color come from the wrapper; the color is taken as a clone, and the red
		// override below writes into that clone.
		LongOption selectedFont = dlbl.computeFont();
		CaseOption selectedFontColor = dlbl.getColorBuffer().cloneValue();
		int selectedFontSize = ValueConverter.toInt32(dlbl.getTextStyle().getSize(), 13);
		ShapeContext legendMarkerSize = ChartLayoutEngine.measureLegendKey(chart).copy();
		int labelOffset = ValueConverter.toInt32(drawAt.getX(), 13);
		int ModifiedYPoint = ValueConverter.toInt32(drawAt.getY(), 13);
		int labelWidth = ValueConverter.toInt32(drawAt.getWidth(), 13);
		int labelHeight = ValueConverter.toInt32(drawAt.getHeight(), 13);
		IDataLabelFormat fmt = dlbl.getLabel().getDataLabelFormat();

		// the label frame gets a small margin around the text area
		int ModifiedX = fmt.getShowLegendKey() ? labelOffset - 3 : labelOffset;
		int ModifiedY = ModifiedYPoint - 3;
		int ModifiedWidth = fmt.getShowLegendKey() ? labelWidth + 6 : labelWidth;
		dlbl.frame.scratchPoint = new Rectangle2(ModifiedX, ModifiedY, ModifiedWidth, labelHeight + 6);
		dlbl.frame.applyStyle();
		// The marker is laid out at the rectangle's top-left corner with the legend key size; the
		// text area then moves right by the key width and narrows by it, e.g. x 50 width 60 with a
		// key width of 10 becomes x 60 width 50.
		if ((fmt.getShowLegendKey()))
		{
			RectangleF legendArea = new RectangleF(drawAt.getX(), drawAt.getY(),
				legendMarkerSize.getWidth(), legendMarkerSize.getHeight()).copy();
			ChartLayoutEngine.layoutPointMarker(legendArea, s, point);
			labelOffset += ValueConverter.toInt32(legendMarkerSize.getWidth(), 13);
			labelWidth -= ValueConverter.toInt32(legendMarkerSize.getWidth(), 13);
		}

		String textToDraw = "";

		if (StringExtensions.isNullOrEmpty(dlbl.buildText().getText()))
		{
			if (fmt.getShowSeriesName())
			{
				textToDraw = StringExtensions.concat(textToDraw, seriesTitle);
			}

			if (fmt.getShowCategoryName())
			{
				if (!"".equals(textToDraw))
					textToDraw = StringExtensions.concat(textToDraw, separator);
				textToDraw = StringExtensions.concat(textToDraw, categoryText);
			}

			if (fmt.getShowValue())
			{
				if (!"".equals(textToDraw))
					textToDraw = StringExtensions.concat(textToDraw, separator);
				textToDraw = StringExtensions.concat(textToDraw, valueString);
			}

			if (fmt.getShowBubbleSize() && ChartTypeCharacterizer.isChartTypeBubble(s.getSeries().getType()))
			{
				if (!"".equals(textToDraw))
					textToDraw = StringExtensions.concat(textToDraw, separator);
				textToDraw = StringExtensions.concat(textToDraw, bubbleSize);
			}
		}
		else
		{
			textToDraw = dlbl.buildText().getText();
		}

		// The text is placed after the legend key and starts at the unmodified Y, not at the
		// frame's Y.
		Rectangle2 bounds = new Rectangle2(labelOffset, ModifiedYPoint, labelWidth, labelHeight);
		// 0xFFFF0000 is opaque red in ARGB form.
		if (categoryValuefltrFlag || valueFltrFlag)
		{
			CaseOption.fromArgb(0xFFFF0000).copyTo(selectedFontColor);
		}

		TextRenderer.placeShapeBounds(RectangleF.fromRectangle(bounds).copy(), textToDraw, selectedFontSize, selectedFont,
			selectedFontColor.cloneValue(), 1, 2, chart);
	}

	/**
	 * Returns the separator as stored; callers substitute ", " when it is empty.
	 */
	static String getSeparator2(DataLabel dl)
	{
		return dl.getDataLabelFormat().getSeparator();
	}

	/**
	 * Returns the stored separator when it is not empty. For an empty one it picks a newline when
	 * category name and percentage are shown while series name and value are off, and ", " in
	 * every other case, so category plus percentage puts the percentage on its own line.
	 */
	static String getDefaultSeparator(DataLabel d)
	{
		String sep = "";
		if ("".equals(d.getDataLabelFormat().getSeparator()))
		{
			sep = d.getDataLabelFormat().getShowCategoryName() && d.getDataLabelFormat().getShowPercentage()
				&& !d.getDataLabelFormat().getShowSeriesName() && !d.getDataLabelFormat().getShowValue() ? "\n"
					: ", ";
		}
		else
		{
			sep = d.getDataLabelFormat().getSeparator();
		}
		return sep;
	}

	/**
	 * Null gives empty text, and a null format gives the default text form (FloatUtil for a
	 * Double, toString otherwise). A format that isDateFormat accepts, applied to a Double or an
	 * Integer, turns the number into a date through toDateValue first, and only this path passes
	 * textForegroundAppliedToNumberFormat on. All other values go to NumberFormatter with that
	 * flag set to false. A RuntimeException from formatting falls back to the default text form,
	 * so a bad format code leaves the value unformatted and does not end the rendering.
	 */
	static String formatLabelValue(Object value, String numberFormat, boolean textForegroundAppliedToNumberFormat)
	{
		String formattedValue;
		if (value == null)
			return "";
		if (numberFormat == null && value != null)
		{
			return value instanceof Double ? FloatUtil.format((Double)value) : value.toString();
		}
		else
		{
			formattedValue = "";
		}
		try
		{
			if (isDateFormat(numberFormat) && (ValueConverter.isInstanceOf(value, Double.class)
				|| ValueConverter.isInstanceOf(value, Integer.class)))
			{
				DateTime val = new DateTime();

				if (ValueConverter.isInstanceOf(value, Double.class))
				{
					toDateValue(ValueConverter.castNonNull(value, double.class).doubleValue()).copyTo(val);
					formattedValue = NumberFormatter.formatValue(val.copy(), numberFormat,
						textForegroundAppliedToNumberFormat);
					return formattedValue;
				}
				else
				{
					toDateValue(((Integer)value).intValue()).copyTo(val);
					formattedValue = NumberFormatter.formatValue(val.copy(), numberFormat,
						textForegroundAppliedToNumberFormat);
					return formattedValue;
				}
			}
			formattedValue = NumberFormatter.formatValue(value, numberFormat, false);
		}
		catch (RuntimeException e)
		{
			ValueHelper.swallow(e);
			formattedValue = value instanceof Double ? FloatUtil.format((Double)value) : value.toString();
		}
		return formattedValue;
	}

	/**
	 * Returns opaque red for a negative Double or Integer when the lowercased format contains
	 * "[red]" after its first character; an empty format or any other value keeps textForeColor.
	 * Because the check is indexOf > 0, "[Red]0.0" keeps the color, while "0.0;[Red]-0.0" turns -3
	 * red.
	 */
	static CaseOption selectNegativeColor(Object value, String numberformatcode,
		CaseOption textForeColor)
	{
		if (StringExtensions.isNullOrEmpty(numberformatcode))
			return textForeColor;
		if ((ValueConverter.isInstanceOf(value, Double.class)
			|| ValueConverter.isInstanceOf(value, Integer.class))
			&& StringExtensions.indexOf((StringExtensions.toLower(numberformatcode)), "[red]") > 0)
		{
			double doubleVal = ValueConverter.isInstanceOf(value, Double.class)
					? (Double) value : ((Integer) value).intValue();
			if (doubleVal < 0)
				return CaseOption.fromArgb(0xFFFF0000);
		}
		return textForeColor;
	}

	/**
	 * Runs the same test as selectNegativeColor but returns a flag, which drawDataLabel uses to
	 * choose red.
	 */
	static boolean isNegativeRedFormat(Object val, String numberformatcode)
	{
		if (StringExtensions.isNullOrEmpty(numberformatcode))
			return false;
		if ((ValueConverter.isInstanceOf(val, Double.class)
			|| ValueConverter.isInstanceOf(val, Integer.class))
			&& StringExtensions.indexOf((StringExtensions.toLower(numberformatcode)), "[red]") > 0)
		{
			double doubleVal = ValueConverter.isInstanceOf(val, Double.class)
					? (Double) val : ((Integer) val).intValue();
			if (doubleVal < 0)
				return true;
		}
		return false;
	}

	/**
	 * Treats a format as a date when any listed token occurs in it as written or in upper case, so
	 * a lowercase "yyyy" matches through "YYYY". Matching is a plain substring search that ignores
	 * quotes and sections, so any format containing "MM", "DD" or "YY" counts as a date.
	 */
	static boolean isDateFormat(String format)
	{
		String[] dateFormats = new String[]{ "MMM", "DD", "YYYY", "YY", "M/", "/M", "/D", "D/", "/Y", "Y/", "-M",
			"M-", "-D", "D-", "-Y", "Y-", "MM/DD", "DD/MM", "M/D", "D/M", "MM-DD", "DD-MM", "M-D", "D-M", "H:MM",
			"MM:SS", "Дк", "ФВ", "ИХ", "К±", "·Ц", "Гл", "MM" };
	  for (int i = 0; i < dateFormats.length; i++)
		if (StringExtensions.indexOf(format, dateFormats[i]) != -1 || StringExtensions.indexOf(StringExtensions.toUpper(format), dateFormats[i]) != -1)
		  return true;
	
	  return false;
	}

	// converts a serial day number to a date counted from 1899-12-30
	private static DateTime toDateValue(double serialDate)
	{
		DateTime startDate = new DateTime(1899, 12, 30, 0, 0, 1);
		if (serialDate < 0)
			return startDate;
		if (serialDate > 2958465.99)
			return new DateTime(9999, 12, 31, 23, 59, 59);
		if (serialDate < 60)
			serialDate++;
		return DateTime.add(startDate, Duration.fromDays(serialDate)).copy();
	}

	/**
	 * Maps an input code to 6, 2, 7 or 1 using fixed case groups; any code not listed, including
	 * negative codes, gives 2, the same as the second group.
	 */
	static int getLabelAlignment(int htmLIgnment)
	{
		switch (htmLIgnment)
		{
			case 0:
			case 3:
			case 6:
			case 7:
			case 10:
			case 11:
			case 14:
			case 15:
			case 18:
			case 33:
			case 34:
			case 38:
			case 41:
			case 44:
			case 79:
				return 6;

			case 1:
			case 2:
			case 4:
			case 5:
			case 8:
			case 9:
			case 12:
			case 13:
			case 16:
			case 17:
			case 32:
			case 35:
			case 36:
			case 37:
			case 39:
			case 40:
			case 42:
			case 43:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 66:
			case 67:
				return 2;

			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 68:
			case 69:
				return 7;

			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				return 1;

			default:
				return 2;
		}
	}

	/**
	 * Writes the label rectangle into dlbl.frame.scratchPoint. A non-default position uses left
	 * and top directly and only trims the width at the chart's right edge. A default position
	 * replaces negative coordinates with the chart area origin, pulls the box back inside the
	 * chart area, and then offsets it by the label's X and Y as fractions of the chart width and
	 * height.
	 */
	static void positionDataLabel(float left, float top, DataLabelWrapper dlbl, ShapeContext labelSize,
		ChartContext chart)
	{
		if (!dlbl.isPositionDefault())
		{
			dlbl.frame.scratchPoint = new Rectangle2(ChartValueUtils.roundTo14Digits(left), ChartValueUtils.roundTo14Digits(top),
				ChartValueUtils.truncateTo14Digits(labelSize.getWidth()), ChartValueUtils.truncateTo14Digits(labelSize.getHeight()));
			float left2 = (float)dlbl.frame.scratchPoint.getX() + dlbl.frame.scratchPoint.getWidth();
			float chartRight = chart.getChart().getX() + chart.getChart().getWidth();
			// Example: x 380 with width 40 against a chart right edge of 400 trims the width to
			// 20.
			if (left2 > chartRight)
				dlbl.frame.scratchPoint.setWidth(ValueConverter.toInt32(
					(dlbl.frame.scratchPoint.getWidth() - (left2 - chartRight)), 13));
		}
		else
		{
			left = left >= 0.0f ? left : chart.getChartX();
			top = top >= 0.0f ? top : chart.getChartY();
			// An overflowing box is shifted so that its far edge meets the chart area edge: with
			// chart x 10, width 300 and label width 50, a left of 290 becomes 260.
			float left2 = left + labelSize.getWidth() <= chart.getChartX() + chart.getChartWidth() ? left
					: chart.getChartWidth() - labelSize.getWidth() + chart.getChartX();
			float top2 = top + labelSize.getHeight() <= chart.getChartY() + chart.getChartHeight() ? top
					: chart.getChartHeight() - labelSize.getHeight() + chart.getChartY();
			float newX = dlbl.getLabel().getX();
			float newY = dlbl.getLabel().getY();
			// For bar charts a reversed primary axis flips the Y offset and a reversed tertiary
			// axis flips the X offset; column charts swap these, so the primary axis flips X and
			// the tertiary axis flips Y.
			if (ChartTypeCharacterizer.isChartTypeBar(dlbl.getSeriesContext().getChart().getType()))
			{
				if (dlbl.getSeriesContext().getPrimaryAxis().getAxis() != null
					&& dlbl.getSeriesContext().getPrimaryAxis().getAxis().isPlotOrderReversed())
				{
					newY = newY * -1;
				}

				if (dlbl.getSeriesContext().getTertiaryAxis().getAxis() != null
					&& dlbl.getSeriesContext().getTertiaryAxis().getAxis().isPlotOrderReversed())
				{
					newX = newX * -1;
				}
			}

			if (ChartTypeCharacterizer.isChartTypeColumn(dlbl.getSeriesContext().getChart().getType()))
			{
				if (dlbl.getSeriesContext().getPrimaryAxis().getAxis() != null
					&& dlbl.getSeriesContext().getPrimaryAxis().getAxis().isPlotOrderReversed())
				{
					newX = newX * -1;
				}

				if (dlbl.getSeriesContext().getTertiaryAxis().getAxis() != null
					&& dlbl.getSeriesContext().getTertiaryAxis().getAxis().isPlotOrderReversed())
				{
					newY = newY * -1;
				}
			}

			// The offsets scale with the chart size: newX 0.1 on a chart 300 wide moves the box 30
			// to the right before the result is converted to int.
			dlbl.frame.scratchPoint = new Rectangle2(ValueConverter.toInt32(
				(ChartValueUtils.roundTo14Digits(left2) + chart.getChartWidth() * newX), 13),
				ChartValueUtils.roundTo14Digits(top2) + ValueConverter.toInt32(
					(chart.getChartHeight() * newY), 13),
				ChartValueUtils.truncateTo14Digits(labelSize.getWidth()), ChartValueUtils.truncateTo14Digits(labelSize.getHeight()));
		}
	}

	/**
	 * Does nothing, because the struct has no fields to copy; createCopy therefore returns a fresh
	 * empty instance.
	 */
	public void copyTo(ChartDataLabelRenderer destObj)
	{
	}

	public ChartDataLabelRenderer createCopy()
	{
		ChartDataLabelRenderer destObj = new ChartDataLabelRenderer();
		copyTo(destObj);
		return destObj;
	}

	@Override
	public Object clone()
	{
		return createCopy();
	}

	/**
	 * Always true, so equals holds for any non-null ChartDataLabelRenderer.
	 */
	private boolean isEqualTo(ChartDataLabelRenderer obj)
	{
		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
			return false;
		if (ObjectEquality.referenceEquals(this, obj))
			return true;

		if (!(obj instanceof ChartDataLabelRenderer))
			return false;

		return isEqualTo((ChartDataLabelRenderer) obj);
	}

	@Override
	public Object Clone()
	{
		return createCopy();
	}

	/**
	 * Casts target to this type, so a target of any other type throws ClassCastException before
	 * the empty copyTo runs.
	 */
	@Override
	public void CloneTo(Object target)
	{
		copyTo((ChartDataLabelRenderer)target);
	}
}
