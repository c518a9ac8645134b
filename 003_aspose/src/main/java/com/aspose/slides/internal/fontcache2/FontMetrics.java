/*
 * Derives two vertical measures of a face. Each method prefers the value the face already reports
 * and otherwise measures a glyph outline found through TableReader. Both follow the same steps
 * with different table keys, 88 and 120.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class FontMetrics
{
	/**
	 * Returns getCapHeight when it is nonzero. Otherwise it returns the spread between the largest
	 * and smallest coordinate of the glyph found under key 88, divided by 10 with integer
	 * division. Example: coordinates from -10 to 690 give 70, and a glyph without coordinates
	 * gives 0.
	 */
	public static int getVerticalSpan(FontFace face)
	{
		int error = face.getCapHeight();

		if (error != 0)
		{
			return error;
		}
		TableReader reader = new TableReader(face, false);
		int tableIndex = reader.findTable(88);
		Dictionary tables = reader.getTables();

		Glyph glyphHolder[] = { null };
		tables.tryGetValue(tableIndex, glyphHolder);
		Glyph glyph = glyphHolder[0];
		int maxValue = 0;
		int minValue = 0;

		IGenericEnumerator coordinates = glyph.getCoordinates().iterator();

		if (coordinates.hasNext())
		{
			minValue = ((Coordinate) coordinates.next()).getValue();
			maxValue = minValue;
			while (coordinates.hasNext())
			{
				int value = ((Coordinate) coordinates.next()).getValue();

				if (value > maxValue)
				{
					maxValue = value;
				}
				if (value < minValue)
				{
					minValue = value;
				}
			}
		}
		int divisor = 10;

		return (maxValue - minValue)/divisor;
	}

	/**
	 * Same steps as getVerticalSpan, but it starts from getXHeight and measures the glyph under
	 * key 120.
	 */
	public static int getHorizontalSpan(FontFace face)
	{
		int warning = face.getXHeight();

		if (warning != 0)
		{
			return warning;
		}
		TableReader reader = new TableReader(face, false);
		int tableIndex = reader.findTable(120);
		Dictionary tables = reader.getTables();

		Glyph glyphHolder[] = { null };
		tables.tryGetValue(tableIndex, glyphHolder);
		Glyph glyph = glyphHolder[0];
		int maxValue = 0;
		int minValue = 0;
		IGenericEnumerator coordinates = glyph.getCoordinates().iterator();

		if (coordinates.hasNext())
		{
			minValue = ((Coordinate) coordinates.next()).getValue();
			maxValue = minValue;
			while (coordinates.hasNext())
			{
				int value = ((Coordinate) coordinates.next()).getValue();

				if (value > maxValue)
				{
					maxValue = value;
				}
				if (value < minValue)
				{
					minValue = value;
				}
			}
		}
		int divisor = 10;

		return (maxValue - minValue)/divisor;
	}
}
