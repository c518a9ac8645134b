package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Represents Pie Chart Series.
 * <p>
 */
abstract class PieChartSeries extends ChartElement
{
	/**
	 * A precision (number of decimal places) used when rounding the normalized point values.
	 * In a case with several values displayed the rounded values are adjusted so that their sum stays at 100%.
	 * <p>
	 */
	protected byte precision = 2;
	
	/**
	 * The sum of the absolute values of the points.
	 * <p>
	 */
	private double sum;    
	
	/**
	 * The sum of the absolute values of the points.
	 * <p>
	 */
	public final double getSum()
	{
		return sum;
	}
	protected final void setSum(double value)
	{
		sum = value;
	}
	
	/**
	 * The total the point values are divided by when they are normalized.
	 * <p>
	 */
	protected double total;    
	
	/**
	 * Pie series number format string.
	 * <p>
	 */
	private String numberFormat;
			
	/**
	 * The points of this series.
	 * <p>
	 */
	protected abstract PieSegment[] getPoints();

	/**
	 * Layouts this series.
	 * Recalculates and stores the displayed values for the Pie Chart to be equal 100%
	 * With a specified precision.
	 * <p>
	 */
	public final void layout(double totalAreaSize)
	{
		layoutPoints(totalAreaSize, getPoints());
	}
		    
	/**
	 * Sets the pie series number format string and takes the precision from it.
	 * <p>
	 */
	public final void setNumberFormat(String value)
	{
		numberFormat = value;
			  		    
		parseNumberFormat(numberFormat);
	}

	/**
	 * Determines whether this series is empty.
	 * <p>
	 */
	public final boolean isEmpty()
	{
		return getPoints().length == 0;
	}    
    
	/**
	 * Determines the total of the absolute series values.
	 * <p>
	 */
	public static double sumValues(IGenericEnumerable<DataPoint> values)
	{
		double sum = 0;

		// The iterator is disposed in finally so it is released even when a value fails to cast.
		Iterator iterator = values.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Negative values count by their magnitude, matching how each slice is measured in
				// layoutPoints.
				sum += com.aspose.slides.ms.System.IndexMath.abs(((DataPoint) iterator.next()).getYValue2());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return sum;
	}    
    
	/**
	 * Layouts the points of this series for Pie Chart
	 * <p>
	 */
	protected void layoutPoints(double totalAreaSize, PieSegment[] points)
	{
		// The sum is reset here, so calling layout again does not add to the sum from an earlier
		// call.
		total = totalAreaSize;
		setSum(0);
	
		double actualSum = 0;
		for (int i = 0; i < points.length; i++)
		{
			PieSegment slice = points[i];
	        double value = com.aspose.slides.ms.System.IndexMath.abs(slice.getValue());
			setSum(getSum() + value);
			
			// The point is divided by the given total, not by the sum built in this loop, so the
			// normalized values add up to 1 only when the caller passes the series sum.
			slice.setNormalizedValue(value / total);			
			
			
			// This rounded copy is used only for the total check; the stored normalized value
			// stays unrounded until a correction picks the point.
			double roundedNormalizedValue = com.aspose.slides.ms.System.IndexMath.round(slice.getNormalizedValue(), precision & 0xff, (short)1);
			actualSum += roundedNormalizedValue;    
		}
		
		if (actualSum > 1.0)
		{
			// The excess over 100% is counted in units of the last decimal place (rounded, as the
			// sum carries float error), so each selected point loses one such unit; e.g. rounded
			// values 0.34 + 0.34 + 0.33 sum to 1.01, giving one point to lower.
			int select = ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round((actualSum - 1.0) * com.aspose.slides.ms.System.IndexMath.pow(10.0, precision & 0xff), (short)1), 14);
			// Points below 0.01 are skipped here, so a tiny slice is never pushed to zero or
			// negative.
			PieSegment[] selected = selectPoints(select, points, false);
			for (PieSegment slice : selected)
			{
				if (slice == null)
				{
					continue;
				}
				// Rounding first makes the step below land exactly on the precision grid.
				slice.setNormalizedValue(com.aspose.slides.ms.System.IndexMath.round(slice.getNormalizedValue(), precision & 0xff, (short)1));
				slice.setNormalizedValue(com.aspose.slides.ms.System.IndexMath.round(slice.getNormalizedValue() - com.aspose.slides.ms.System.IndexMath.pow(0.1, precision & 0xff), precision & 0xff));					
			}
		}
		
		// The upward correction runs only for precision 0 to 2; at higher precision a shortfall is
		// left as it is.
		if (actualSum < 1.0 && (precision & 0xff) < 3)
		{
			// The shortfall is counted in hundredths; e.g. 0.33 + 0.33 + 0.33 sums to 0.99, giving
			// one point to raise.
			int select = ValueConverter.toInt32((1.0 - actualSum) * 100, 14);
			PieSegment[] selected = selectPoints(select, points, true);
			for (PieSegment slice : selected)
			{
				slice.setNormalizedValue(com.aspose.slides.ms.System.IndexMath.round(slice.getNormalizedValue(), precision & 0xff, (short)1));
				slice.setNormalizedValue(com.aspose.slides.ms.System.IndexMath.round(slice.getNormalizedValue() + com.aspose.slides.ms.System.IndexMath.pow(0.1, precision & 0xff), precision & 0xff));					
			}
		}
	}
	
	/**
	 * Selects the points whose rounding remainder is the smallest (or the largest when closestAbove is set).
	 * <p>
	 */
	private PieSegment[] selectPoints(int countToSelect, PieSegment[] points, boolean closestAbove)
	{
		// Slots are left null when fewer points qualify than requested, so callers may meet null
		// entries.
		PieSegment[] selected = new PieSegment[countToSelect];
		
		for (PieSegment pointToConsider : points)
		{
			if (pointToConsider.getNormalizedValue() < 0.01 && !closestAbove)
			{
				continue;
			}
			
			for (int i = 0; i < countToSelect; i++)
			{
				if (selected[i] == null)
				{	
					selected[i] = pointToConsider;
					break;
				}

				double r2 = fractionalPart(pointToConsider.getNormalizedValue());
				double r1 = fractionalPart(selected[i].getNormalizedValue());
				
				// This is an insertion into a list kept sorted by remainder: the new point takes
				// slot i and the later entries shift one place down, with the last one dropped
				// once the array is full.
				if (closestAbove && r2 > r1 || !closestAbove && r2 < r1)
				{
					PieSegment ps1 = pointToConsider;
					PieSegment ps2;
					for (int j = i; j < countToSelect; j++)
					{
						if (selected[j] == null)
						{
							selected[j] = ps1;
							break;
						}
						else
						{
							ps2 = selected[j];
							selected[j] = ps1;
							ps1 = ps2;
						}
					}
					
					break;
				}
			}
		}
		
		return selected;
	}
	
	
	/**
	 * This returns the signed remainder left after rounding to the current precision, for example
	 * 0.3349 - 0.33 = 0.0049 at precision 2.
	 */
	private double fractionalPart(double r)
	{
	    return r - com.aspose.slides.ms.System.IndexMath.round(r, precision & 0xff, (short)1);
	}
	
	private void parseNumberFormat(String value)
	{
		// A format without both a percent sign and a separator leaves the earlier precision
		// unchanged.
		if (value == null || !StringExtensions.contains(value, "%")
		      || !StringExtensions.contains(value, "."))
		{
		    return;
		}

		// With "0.00%", the separator is at 1 and the percent sign at 4, so 4 - 1 + 1 = 4 is
		// stored.
		int pos_after_separator = StringExtensions.indexOf(value, ".");
		int pos_of_percent_sign = StringExtensions.indexOf(value, "%");	
		byte decimals = (byte)(pos_of_percent_sign - pos_after_separator + 1);	
		precision = decimals;		 
	}
}
