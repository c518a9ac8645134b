/*
 * Turns one chart point into data label text and either measures the box that text needs or places
 * it inside given bounds. measureDataLabel and layoutDataLabel run the same steps: resolve the
 * point, falling back to the series' null point; pick primary or secondary categories and axis
 * from the series' secondary-axis flag; format the category, value and percentage; then join the
 * enabled parts with the label's separator, unless the label carries its own text.
 * measureDataLabel returns the text size plus legend-key width and fixed padding. layoutDataLabel
 * clamps the bounds, sets the label frame, legend key and text rectangle, and passes the text to
 * TextRenderer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.conversion.ValueConverter;

class DataLabelLayout extends Struct
{
	public DataLabelLayout()
	{
	}

	// ===== Static methods =====

	static ShapeContext measureDataLabel(
		List<ChartSeriesView> seriesList,
		int seriesId,
		int pointId,
		double percentValue,
		float posX,
		float posY,
		double categorySum,
		ChartContext context)
	{
		// seriesId indexes the caller's seriesList and pointId indexes the series' points; a null
		// entry is replaced by the series' null point, so the label and format lookups below have
		// an object to read.
		ChartSeriesView series = seriesList.get_Item(seriesId);
		DataPoint point = series.getPoints().get_Item(pointId);
		if (point == null)
		{
			point = series.getNullPoint();
		}

		List<CategoryEntry> categories = null;
		AxisFormatter axis;
		// A series plotted on the secondary axis reads its categories and axis labels from the
		// secondary set; every other series uses the primary set.
		if (series.getSeries().getPlotOnSecondAxis() == false)
		{
			categories = context.getCategories2();
			axis = context.getPrimaryAxis();
		}
		else
		{
			categories = context.getSecondaryCategories2();
			axis = context.getSecondaryAxis();
		}

		DataLabel label = point.getDataLabel().getLabel();
		String seriesName = series.getName();

		boolean categoryNumberFormatLinkedToSource = label.getDataLabelFormat().isNumberFormatLinkedToSource();
		if(label.getDataLabelFormat().getShowPercentage())
		{
			categoryNumberFormatLinkedToSource = true; // percentage labels always use the source format
		}

		// When percentages are shown, the label's own number format is replaced by an empty string
		// for the category and value text; the percentage part gets its own format further down.
		String categoryFormat = label.getDataLabelFormat().getShowPercentage() ? "" : label.getDataLabelFormat().getNumberFormat();
		String categoryName;
		if(categoryNumberFormatLinkedToSource)
		{
			// Source-linked category text is bounds-checked. A pointId outside the categories
			// gives an empty format and a non-numeric flag, and one outside the axis labels gives
			// the text "Other", so pointId -1 yields "Other".
			String category = pointId >= 0 && pointId < categories.size() ? categories.get_Item(pointId).getNumberFormat() : "";
			boolean isNumericCategory = pointId >= 0 && pointId < categories.size() ? categories.get_Item(pointId).isNumberFormatLinked() : false;
			categoryName = pointId >= 0 && pointId < axis.axisLabels.size() ? ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(pointId), category, isNumericCategory) : "Other";
		}
		else
		{
			// With the label's own format, only -1 is treated as the aggregate "Other" entry; any
			// other pointId is read straight from axis.axisLabels, so it has to lie within that
			// list.
			if(pointId == -1)
			{
				categoryName = "Other";
			}
			else
			{
				// Unlike the linked branch, the third argument here is the show-category-name flag
				// rather than the category's numeric flag.
				categoryName = ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(pointId), categoryFormat, label.getDataLabelFormat().getShowCategoryName());
			}
		}

		boolean valueNumberFormatLinkedToSource = label.getDataLabelFormat().isNumberFormatLinkedToSource();
		if (label.getDataLabelFormat().getShowPercentage())
		{
			valueNumberFormatLinkedToSource = true; // percentage labels always use the source format
		}

		String valueFormat = label.getDataLabelFormat().getShowPercentage() ? "" : label.getDataLabelFormat().getNumberFormat();
		String value;
		// For the value text, pointId -1 formats categorySum with valueFormat in both branches,
		// and that format is empty when percentages are shown. A real point uses its own number
		// format when linked to source and the label's format otherwise.
		if(valueNumberFormatLinkedToSource)
		{
			if (pointId == -1)
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(categorySum), valueFormat, false);
			}
			else
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getYValue2()), point.getNumberFormat(), false);
			}
		}
		else
		{
			if(pointId == -1)
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(categorySum), valueFormat, false);
			}
			else
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getYValue2()), valueFormat, false);
			}
		}

		String percentageValue;
		// A source-linked percentage uses "0%"; otherwise the label's format is used unless it is
		// empty or "General", which also fall back to "0%". For example, "0.0%" is kept while
		// "General" becomes "0%". Unlike layoutDataLabel, percentValue is not rounded first.
		if(label.getDataLabelFormat().isNumberFormatLinkedToSource())
		{
			percentageValue = ChartDataLabelRenderer.formatLabelValue(percentValue, "0%", false);

		}
		else
		{
			String numberFormat = (!"".equals(label.getDataLabelFormat().getNumberFormat())) && !("General".equals(label.getDataLabelFormat().getNumberFormat())) ? label.getDataLabelFormat().getNumberFormat() : "0%";
			percentageValue = ChartDataLabelRenderer.formatLabelValue(percentValue, numberFormat, false);
		}

		String separator = ChartDataLabelRenderer.getDefaultSeparator(label);
		ValueConverter.toInt32(point.getDataLabel().getRotation(), 13);

		// Horizontal padding handed to the text measurement; layoutDataLabel passes the same value
		// to TextRenderer.placeShapeBounds.
		final int paddingX = 1;

		// The legend key size comes from the series' legend entry measurement and only affects the
		// result when the legend key is shown.
		ShapeContext legendKeySize = ChartLayoutEngine.measureEntryHeight(series, context).copy();

		String dataLabelText = "";
		// Parts are joined in a fixed order: series name, category, value, percentage. A separator
		// is added only once text already exists, so with a separator of ", " and only category
		// "Q1" and value "10" enabled, the result is "Q1, 10" with no leading separator.
		if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(point.getDataLabel().buildText().getText()))
		{
			if (label.getDataLabelFormat().getShowSeriesName())
			{
				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, seriesName);
			}
			if (label.getDataLabelFormat().getShowCategoryName())
			{
				if (!"".equals(dataLabelText))
					dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, separator);

				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, categoryName);
			}
			if (label.getDataLabelFormat().getShowValue())
			{
				if (!"".equals(dataLabelText))
					dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, separator);

				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, value);
			}
			if (label.getDataLabelFormat().getShowPercentage())
			{
				if (!"".equals(dataLabelText))
					dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, separator);

				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, percentageValue);
			}
		}
		else
		{
			// A non-empty custom text on the data label replaces the assembled parts entirely,
			// whatever the show flags say.
			dataLabelText = point.getDataLabel().buildText().getText();
		}

		ShapeContext location = new ShapeContext(posX, posY);

		// The text is measured with rotation 0 and the label's text style, so the returned box
		// ignores any rotation setting.
		IntSize textSize = TextRenderer.measureRotatedText(dataLabelText, 0f/*rotation*/, point.getDataLabel().getTextStyle(), paddingX, context, location.copy()).getSize();
		ShapeContext size = new ShapeContext();

		// Empty text yields a 0 by 0 size, even when the legend key flag is set.
		if ("".equals(dataLabelText))
		{
			return new ShapeContext(0f, 0f);
		}

		// Width is text width plus legend key width plus 6 when the key is shown, then plus 1;
		// height is text height plus 4. For text 40 by 12 and a key 8 wide, that gives 55 by 16;
		// without the key, 41 by 16.
		if (label.getDataLabelFormat().getShowLegendKey())
		{
			size = new ShapeContext(legendKeySize.getWidth() + textSize.getWidth(), textSize.getHeight());
		}
		else
		{
			size = new ShapeContext(textSize.getWidth(), textSize.getHeight());
		}

		if (label.getDataLabelFormat().getShowLegendKey())
		{
			size.setWidth( size.getWidth() + 6);
		}

		size.setWidth( size.getWidth() + 1);
		size.setHeight( size.getHeight() + 4);

		return size;
	}


	/**
	 * Draws the label for one point inside bounds, which the caller's object receives back in
	 * clamped form; seriesId here indexes context.getAllSeries() rather than a passed list.
	 */
	static void layoutDataLabel(
		int seriesId,
		int pointId,
		double percentValue,
		RectangleF bounds,
		double categorySum,
		ChartContext context)
	{
		// clampBounds works on a one-element array so it can replace the rectangle; the result is
		// copied back into bounds, so every later step and the caller see the clamped values.
		RectangleF[] tempBounds = {bounds};
		context.clampBounds(tempBounds);
		tempBounds[0].copyTo(bounds);

		ChartSeriesView series = context.getAllSeries().get_Item(seriesId);
		DataPoint point = series.getPoints().get_Item(pointId);
		if (point == null)
		{
			point = series.getNullPoint();
		}

		List<CategoryEntry> categories = null;
		AxisFormatter axis;
		if (series.getSeries().getPlotOnSecondAxis() == false)
		{
			categories = context.getCategories2();
			axis = context.getPrimaryAxis();
		}
		else
		{
			categories = context.getSecondaryCategories2();
			axis = context.getSecondaryAxis();
		}

		DataLabel label = point.getDataLabel().getLabel();
		IDataLabelFormat dataLabelFormat = label.getDataLabelFormat();
		// A label whose only enabled part is the percentage, with percentValue exactly 0, is not
		// drawn at all; any other enabled part, including the legend key or bubble size, keeps it.
		if (!dataLabelFormat.getShowBubbleSize() && !dataLabelFormat.getShowCategoryName() && !dataLabelFormat.getShowLegendKey() &&
				!dataLabelFormat.getShowSeriesName() && !dataLabelFormat.getShowValue() && dataLabelFormat.getShowPercentage() && percentValue == 0)
		{
			return;
		}
		String seriesName = series.getName();

		boolean categoryNumberFormatLinkedToSource = dataLabelFormat.isNumberFormatLinkedToSource();
		if(dataLabelFormat.getShowPercentage())
		{
			categoryNumberFormatLinkedToSource = true; // percentage labels always use the source format
		}

		String categoryFormat = dataLabelFormat.getShowPercentage() ? "" : dataLabelFormat.getNumberFormat();
		String categoryName;
		boolean categoryNegativeColor = false;
		if(categoryNumberFormatLinkedToSource)
		{
			String category = pointId >= 0 && pointId < categories.size() ? categories.get_Item(pointId).getNumberFormat() : "";
			boolean isNumericCategory = pointId >= 0 && pointId < categories.size() ? categories.get_Item(pointId).isNumberFormatLinked() : false;
			categoryName = pointId >= 0 && pointId < axis.axisLabels.size() ? ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(pointId), category, isNumericCategory) : "Other";
			// The category is checked for red negative text only when it is source-linked and its
			// pointId lies within the axis labels.
			categoryNegativeColor = pointId >= 0 && pointId < axis.axisLabels.size() ? ChartDataLabelRenderer.isNegativeRedFormat(axis.axisLabels.get_Item(pointId), category) : false;
		}
		else
		{
			if(pointId == -1)
			{
				categoryName = "Other";
			}
			else
			{
				categoryName = ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(pointId), categoryFormat, dataLabelFormat.getShowCategoryName());
			}
		}


		boolean valueNumberFormatLinkedToSource = dataLabelFormat.isNumberFormatLinkedToSource();
		if (dataLabelFormat.getShowPercentage())
		{
			valueNumberFormatLinkedToSource = true; // percentage labels always use the source format
		}

		String valueFormat = dataLabelFormat.getShowPercentage() ? "" : dataLabelFormat.getNumberFormat();
		String value;
		boolean valueNegativeColor = false;

		if(valueNumberFormatLinkedToSource)
		{
			if(pointId == -1)
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(categorySum), valueFormat, false);
			}
			else
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getYValue2()), point.getNumberFormat(), false);
			}

			// The value can likewise turn red only when source-linked and for a real point; the
			// label-format branch never sets valueNegativeColor.
			valueNegativeColor = pointId != -1 ? ChartDataLabelRenderer.isNegativeRedFormat(point.getYValue2(), point.getNumberFormat()) : false;
		}
		else
		{
			if(pointId == -1)
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(categorySum), valueFormat, false);
			}
			else
			{
				value = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getYValue2()), valueFormat, false);
			}

		}

		String percentageValue;
		if(dataLabelFormat.isNumberFormatLinkedToSource())
		{
			// The source-linked percentage is rounded to two decimals before formatting, so
			// 0.12345 becomes 0.12 and shows as 12% under "0%"; the label-format branch formats
			// the raw value.
			percentageValue = ChartDataLabelRenderer.formatLabelValue(com.aspose.slides.ms.convert.MathHelper.round(percentValue, 2), "0%", false);

		}
		else
		{
			String numberFormat = (!"".equals(dataLabelFormat.getNumberFormat())) && !("General".equals(dataLabelFormat.getNumberFormat())) ? dataLabelFormat.getNumberFormat() : "0%";
			percentageValue = ChartDataLabelRenderer.formatLabelValue(percentValue, numberFormat, false);
		}

		String separator = ChartDataLabelRenderer.getDefaultSeparator(label);
		LongOption fontInfo = point.getDataLabel().getTextStyle();

		// Works on copy() of the color buffer; the red override below writes into this copy.
		CaseOption fontOption = point.getDataLabel().getColorBuffer().copy();

		int fontSize = ValueConverter.toInt32(point.getDataLabel().getRotation(), 13);



		final int paddingX = 1;
		final int paddingY = 2;
		
		ShapeContext legendKeySize = ChartLayoutEngine.measureEntryHeight(series, context).copy();
		// The label frame receives the clamped bounds converted to whole numbers, and applyStyle
		// runs on it before any text is placed.
		point.getDataLabel().frame.scratchPoint = new Rectangle2(
				ValueConverter.toInt32(Float.valueOf(bounds.getX()), 13),
				ValueConverter.toInt32(Float.valueOf(bounds.getY()), 13),
				ValueConverter.toInt32(Float.valueOf(bounds.getWidth()), 13),
				ValueConverter.toInt32(Float.valueOf(bounds.getHeight()), 13));
		point.getDataLabel().frame.applyStyle();

		// Create rectangle for drawing text only
		int textX = dataLabelFormat.getShowLegendKey()
				? ValueConverter.toInt32(Float.valueOf(bounds.getX() + 3), 13)
				: ValueConverter.toInt32(Float.valueOf(bounds.getX()), 13);

		// The text rectangle is always 3 below the top and 6 shorter. With a legend key, it starts
		// 3 further right, is 6 narrower, and then shifts past the key. For bounds (100, 50, 60,
		// 20) and a key 8 wide, this gives x 111, y 53, width 46, height 14.
		int textY = ValueConverter.toInt32(bounds.getY(), 13) + 3;

		int textWidth = dataLabelFormat.getShowLegendKey()
				? ValueConverter.toInt32(Float.valueOf(bounds.getWidth() - 6), 13)
				: ValueConverter.toInt32(Float.valueOf(bounds.getWidth()), 13);

		int textHeight = ValueConverter.toInt32(bounds.getHeight(), 13) - 6;

		if (dataLabelFormat.getShowLegendKey())
		{
			// The legend key marker sits at the left edge, 3 below the top, sized by
			// legendKeySize, and is placed through ChartLayoutEngine.computeLegendEntryPlace.
			RectangleF markerBounds = new RectangleF(bounds.getX(), bounds.getY() + 3, legendKeySize.getWidth(), legendKeySize.getHeight());

			ChartLayoutEngine.computeLegendEntryPlace(markerBounds.copy(), series, pointId, context);

			// the text starts after the legend key
			textX += ValueConverter.toInt32(legendKeySize.getWidth(), 13);
			textWidth -= ValueConverter.toInt32(legendKeySize.getWidth(), 13);
		}

		String dataLabelText = "";
		if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(point.getDataLabel().buildText().getText()))
		{
			if (dataLabelFormat.getShowSeriesName())
			{
				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, seriesName);
			}
			if (dataLabelFormat.getShowCategoryName())
			{
				if (!"".equals(dataLabelText))
					dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, separator);

				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, categoryName);
			}
			if (dataLabelFormat.getShowValue())
			{
				if (!"".equals(dataLabelText))
					dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, separator);

				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, value);
			}
			if (dataLabelFormat.getShowPercentage())
			{
				if (!"".equals(dataLabelText))
					dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, separator);

				dataLabelText = com.aspose.slides.ms.convert.StringHelper.concat(dataLabelText, percentageValue);
			}
		}
		else
		{
			dataLabelText = point.getDataLabel().buildText().getText();
		}

		// Nothing is drawn for empty text, though the frame and legend key above have already been
		// set.
		if (!"".equals(dataLabelText))
		{
			Rectangle2 textRect = new Rectangle2(textX, textY, textWidth, textHeight);
			// Either negative-red flag switches the copied color to the one built by
			// CaseOption.fromArgb(255, 0, 0).
			if (categoryNegativeColor || valueNegativeColor)
			{
				CaseOption.fromArgb(255, 0, 0).copyTo(fontOption);
			}
			// The text is placed with horizontal padding 1 and vertical padding 2 inside the text
			// rectangle.
			TextRenderer.placeShapeBounds(
				RectangleF.fromRectangle(textRect).copy(),
				dataLabelText, fontSize, fontInfo, fontOption.copy(),
				paddingX,
				paddingY,
				context);
		}
	}


	public void copyFields(DataLabelLayout stub)
	{

	}


	public DataLabelLayout copy()
	{
		DataLabelLayout stub = new DataLabelLayout();
		copyFields(stub);
		return stub;
	}

	/**
	 * Creates a copy of the DataLabelLayout.
	 *
	 */
	  @Override
	  public Object clone()
	  {
		  return copy();
	  }

	// ===== Equality support =====

	private boolean isEqualTo(DataLabelLayout stub)
	{
		return true;
	}

	/**
	 * Determines whether the current DataLabelLayout instance is equal to a specified object.
	 * // <returns><b>true</b> if the current instance is equal to the obj parameter; otherwise, <b>false</b>.</returns>
	 */
	  @Override
	  public boolean equals(Object obj)
	{
		// Null gives false and the same reference gives true; any other DataLabelLayout goes to
		// isEqualTo, which returns true, so all instances compare equal.
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
		if (!(obj instanceof DataLabelLayout)) return false;

		return isEqualTo((DataLabelLayout) obj);
	}

	// ===== ICloneable members =====

	/**
	 * Creates a copy of the DataLabelLayout.
	 *
	 */
	  @Override
	  public Object Clone()
	{
		return this.copy();
	}

	/**
	 * Copies the fields of the DataLabelLayout.
	 *
	 */
	  @Override
	  public void CloneTo(Object stub)
	{
		// The argument is cast without a check, so anything other than a DataLabelLayout throws
		// ClassCastException.
		copyFields((DataLabelLayout) stub);
	}

}
