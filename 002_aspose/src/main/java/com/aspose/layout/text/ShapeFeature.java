/*
 * Plain enum of shape measures, covering the four edges, the centre, both mass-centre axes,
 * height, width, area, aspect ratio and compactness, with DEFAULT as 0. The values run from 0 to
 * 12 in sequence, so unlike the FontStyle bits they are single choices that do not combine by OR.
 */
package com.aspose.layout.text;

import com.aspose.slides.ms.convert.EnumBase;

public final class ShapeFeature extends EnumBase
{
	public static final int DEFAULT = 0;
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	public static final int CENTER = 5;
	public static final int MASS_CENTER_X = 6;
	public static final int MASS_CENTER_Y = 7;
	public static final int HEIGHT = 8;
	public static final int WIDTH = 9;
	public static final int AREA = 10;
	public static final int ASPECT_RATIO = 11;
	public static final int COMPACTNESS = 12;

	static
	{
		// Registered through PlainEnumInfo, in contrast to the FlagsEnumInfo that FontStyle uses.
		register(new PlainEnumInfo(ShapeFeature.class, Integer.class) {{
			addConstant("Default", DEFAULT);
			addConstant("Top", TOP);
			addConstant("Bottom", BOTTOM);
			addConstant("Left", LEFT);
			addConstant("Right", RIGHT);
			addConstant("Center", CENTER);
			addConstant("MassCenterX", MASS_CENTER_X);
			addConstant("MassCenterY", MASS_CENTER_Y);
			addConstant("Height", HEIGHT);
			addConstant("Width", WIDTH);
			addConstant("Area", AREA);
			addConstant("AspectRatio", ASPECT_RATIO);
			addConstant("Compactness", COMPACTNESS);
		}});
	}

	private ShapeFeature()
	{
	}
}
