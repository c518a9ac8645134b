/*
 * Moves chart series values between a series and string-literal data-source elements, in both
 * directions. writeValues copies each literal point's text into the series data point with the
 * same index. readValues fills a newly created "strLit" element from the series through
 * collectNonEmptyPoints. writeSeriesProperties copies a literal series name into a "v" element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.AbstractDiagramPart;
import com.aspose.slides.internal.odf.AxisDataSource;
import com.aspose.slides.internal.odf.DataSourceBase;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.StrLiteral;
import com.aspose.slides.internal.odf.StringPoint;

class ChartSeriesDataWriter extends ChartSeriesValueHandler
{
	@Override
	void writeValues(IChartSeries series, DataSourceBase dataSource, int valueType, ResourceRegistry resources, boolean writeRefs)
	{
		setDataSourceTypes(series, dataSource, valueType);

		// The source must be an AxisDataSource whose element is a StrLiteral; any other type fails
		// the cast.
		StrLiteral literal = (StrLiteral)((AxisDataSource)dataSource).getDataSource().getElement();
		for (StringPoint point : literal.getPoints())
		{
			// Points missing at a literal index are created, and indices absent from the literal
			// leave their existing points unchanged.
			IChartDataPoint dp = series.getDataPoints().getOrCreateDataPointByIdx(point.getIndex());
			// Every point value here must implement IStringOrDoubleChartValue, or the cast throws.
			IStringOrDoubleChartValue value = (IStringOrDoubleChartValue)getPointValue(dp, valueType);
			value.setAsLiteralString(point.getValue());
		}
	}

	@Override
	void writeSeriesProperties(IChartSeries series, AbstractDiagramPart secondaryData)
	{
		// A name without a literal string leaves the secondary paragraph untouched.
		if (series.getName().getAsLiteralString() == null)
			return;

		secondaryData.getSecondaryParagraph().setContent(new NamedElement("v", series.getName().getAsLiteralString()));
	}

	@Override
	void readValues(IChartSeries series, DataSourceBase dataSource, int valueType)
	{
		// Only axis data sources are supported; any other source throws.
		if (ValueConverter.isInstanceOf(dataSource, AxisDataSource.class))
		{
			StrLiteral literal = (StrLiteral)((AxisDataSource)dataSource).createDataSource("strLit").getElement();
			collectNonEmptyPoints(series.getDataPoints(), literal, valueType);
		}
		else
			throw new com.aspose.slides.exceptions.Exception();
	}

	// Adds a literal point for every non-empty value and stores the resulting point count.
	private void collectNonEmptyPoints(IChartDataPointCollection coll, StrLiteral literal, int valueType)
	{
		// Empty values are skipped, and point indices keep the original positions with gaps
		// left in place; count tracks one past the highest index kept.
		int count = 0;
		for (int i = 0; i < coll.size(); i++)
		{
			IChartDataPoint dp = coll.get_Item(i);
			ISingleCellChartValue cv = getPointValue(dp, valueType);

			// Double values are written as their text form, and all other values are read as
			// string-or-double values.
			if (ValueConverter.isInstanceOf(cv, DoubleChartValue.class))
			{
				DoubleChartValue value = (DoubleChartValue)cv;
				if (DoubleChartValue.isEmpty(value, false))
					continue;

				StringPoint point = literal.addPoint();
				// The mask widens the index to a long without sign extension, so index 5 stays 5.
				point.setIndex(i & 0xffffffffl);
				point.setValue(DoubleChartValue.getValueText(value));
			}
			else
			{
				StringOrDoubleChartValue value = (StringOrDoubleChartValue)cv;
				if (StringOrDoubleChartValue.isEmpty(value, false))
					continue;

				StringPoint point = literal.addPoint();
				point.setIndex(i & 0xffffffffl);
				point.setValue(StringOrDoubleChartValue.getValue(value));
			}
			count = i + 1;
		}
		// The point count stored covers every index up to the highest point added.
		literal.addPtCount().setValue(count & 0xffffffffl);
	}
}
