/*
 * Converts animation points to and from ODF time-condition lists. Reading parses each condition's
 * time text into a float in seconds or percent and skips conditions without a value. Writing adds
 * one condition per point, with the time in whole milliseconds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

class PointCollectionConverter {
	public static void readPoints(IPointCollection points, TimeConditionList cl) {
		if (cl == null)
			return;
		// Time text rules: null or empty gives 0, "50%" gives 50 with no scaling, "indefinite"
		// leaves NaN, and anything else is read as milliseconds, so "1500" gives 1.5.
		for (TimeCondition cnd : cl.getConditions()) {
			float timeVal = Float.NaN;
			if (StringExtensions.isNullOrEmpty(cnd.getTimeValue()))
				timeVal = 0.0f;
			else if (cnd.getTimeValue().charAt(cnd.getTimeValue().length() - 1) == '%')
				timeVal = (float) NumberParser
						.parseDouble(StringExtensions.substring(cnd.getTimeValue(), 0, cnd.getTimeValue().length() - 1));
			else if (!"indefinite".equals(cnd.getTimeValue()))
				timeVal = NumberParser.parseFloat(cnd.getTimeValue()) / 1000;
			String formula = cnd.getFormula() == null ? "" : cnd.getFormula();
			// Conditions with a null value are skipped, and the collection must be a
			// PointCollection for the cast to succeed.
			if (cnd.getValue() != null)
				((PointCollection) points)
						.addPoint(new Point(timeVal, ColorValueConverter.getValue(cnd.getValue()), formula));
		}
	}

	public static void writePoints(IPointCollection points, TimeConditionList cl) {
		Iterator<IPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				IPoint pt = iterator.next();
				TimeCondition tc = cl.addCondition();
				// A NaN time leaves the time value unset. Otherwise seconds become milliseconds
				// rounded half to even, so 1.5 gives "1500" and 0.0025 gives "2".
				if (!FloatChecker.isNaN(pt.getTime()))
					tc.setTimeValue(NumberParser.format(
							ValueConverter.toInt32(IndexMath.roundToEven(pt.getTime() * 1000), 14)));
				tc.setFormula(pt.getFormula());
				ColorValueConverter.setValue(pt.getValue(), tc.createValue());
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}
}
