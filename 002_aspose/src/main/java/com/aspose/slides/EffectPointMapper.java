package com.aspose.slides;

import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.odf.AnimateValue;
import com.aspose.slides.odf.AnimateValueList;

/**
 * Moves the time points of a property effect between the effect's point collection and the
 * animate value list of its markup element, with the time rules of PointCollectionConverter:
 * times are written in milliseconds and read back in seconds, a value ending in '%' keeps its
 * number and "indefinite" stays unset (NaN).
 */
class EffectPointMapper
{
	/**
	 * Adds a point for each entry of the list that has a value; a null list adds nothing.
	 */
	static void applyPoints(IPointCollection points, AnimateValueList list)
	{
		if (list == null)
			return;
		for (AnimateValue entry : list.getValueArray())
		{
			float time = Float.NaN;
			String tm = entry.getTime();
			if (StringExtensions.isNullOrEmpty(tm))
				time = 0.0f;
			else if (tm.charAt(tm.length() - 1) == '%')
				time = (float) NumberParser.parseDouble(StringExtensions.substring(tm, 0, tm.length() - 1));
			else if (!AnimateValue.INDEFINITE.equals(tm))
				time = NumberParser.parseFloat(tm) / 1000;
			String formula = entry.getFormula() == null ? "" : entry.getFormula();
			if (entry.getValue() != null)
				((PointCollection) points).addPoint(new Point(time, DataValueHelper.getValue(entry.getValue()), formula));
		}
	}

	/**
	 * Appends one entry per point to the list; a NaN time leaves the entry's time unset, other
	 * times are written as whole milliseconds rounded half to even.
	 */
	static void readPoints(IPointCollection points, AnimateValueList list)
	{
		for (IPoint point : points)
		{
			AnimateValue entry = list.getValueFactory().supply();
			if (!FloatChecker.isNaN(point.getTime()))
				entry.setTime(NumberParser.format(
						ValueConverter.toInt32(IndexMath.roundToEven(point.getTime() * 1000), 14)));
			entry.setFormula(point.getFormula());
			DataValueHelper.setValue(point.getValue(), entry.getValueFactory().invoke());
		}
	}
}
