/*
 * Reads text-placement settings for a shape from an algorithm's typed parameters. The constructor
 * first sets defaults, then walks the parameters in order and overwrites the setting for each
 * recognized type code, ignoring unknown codes. When a type repeats, the last value wins.
 * Afterwards any horizontal or vertical alignment still at 0 gets a default. The parse helpers and
 * the setType and setAlignment targets belong to FormulaBase.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.IntegerParser;

class ShapeTextOptions extends FormulaBase
{
	/**
	 * The default of 1 equals what parseMode returns for upr.
	 */
	private int mode = 1;
	public final int getMode()
	{
		return mode;
	}

	private double topInset = 15.0;
	public final double getTopInset()
	{
		return topInset;
	}

	private double bottomInset = 35.0;
	public final double getBottomInset()
	{
		return bottomInset;
	}

	private double leftRotation = 90.0;
	public final double getLeftRotation()
	{
		return leftRotation;
	}

	private double rightRotation = 90.0;
	public final double getRightRotation()
	{
		return rightRotation;
	}

	private int columns;

	private boolean vertical;

	private boolean centered;

	private boolean rotationCentered;

	private int horizontalAnchor = 2;
	public final int getHorizontalAnchor()
	{
		return horizontalAnchor;
	}

	private int verticalAnchor = 2;

	private int horizontalAlign = 0;
	public final int getHorizontalAlign()
	{
		return horizontalAlign;
	}

	private int verticalAlign = 0;

	private int verticalAlignMode;

	private int vertOverflow;

	public final int getColumns()
	{
		return columns;
	}
	public final int getVerticalAnchor()
	{
		return verticalAlignMode;
	}
	public final int getVertOverflow()
	{
		return vertOverflow;
	}
	public final boolean getVertical()
	{
		return vertical;
	}

	public final boolean getCentered()
	{
		return centered;
	}

	public final boolean getRotationCentered()
	{
		return rotationCentered;
	}

	public ShapeTextOptions(Algorithm alg)
	{
		// These three defaults differ from the field initializers' zero values and hold when no
		// parameter of the matching type appears.
		this.columns = 2;
		this.verticalAlignMode = 2;
		this.vertOverflow = 1;
		this.vertical = false;
		this.centered = false;
		this.rotationCentered = false;
		for (TypeValueElement2 param : alg.getParams())
		{
			switch (param.getType())
			{
				case 2:
					this.mode = parseMode(param.getVal());
					break;
				case 21:
					this.setType(parseHAlign(param.getVal()));
					break;
				case 23:
					this.topInset = parseDoubleOrDefault(param.getVal(), 15.0);
					break;
				case 24:
					this.bottomInset = parseDoubleOrDefault(param.getVal(), 35.0);
					break;
				case 25:
					this.leftRotation = parseDoubleOrDefault(param.getVal(), 90.0);
					break;
				case 26:
					this.rightRotation = parseDoubleOrDefault(param.getVal(), 90.0);
					break;
				// Sets the anchor and copies it into horizontalAlign. A type 41 parameter that
				// comes later overrides that copy, while one that comes earlier is overwritten by
				// it.
				case 30:
					this.horizontalAnchor = parseHAlign(param.getVal());
					horizontalAlign = horizontalAnchor;
					break;
				case 31:
					// Same pairing as type 30, feeding verticalAlign, which type 42 can override
					// depending on order.
					this.verticalAnchor = parseHAlign(param.getVal());
					verticalAlign = verticalAnchor;
					break;
				case 41:
					this.horizontalAlign = parseHAlign(param.getVal());
					break;
				case 42:
					this.verticalAlign = parseHAlign(param.getVal());
					break;
				case 46:
					this.columns = IntegerParser.parseInt(param.getVal());
					break;
				case 48:
					// Only the exact string ctr gives true; any other value, including a different
					// letter case, gives false.
					this.centered = "ctr".equals(param.getVal());
					break;
				case 49:
					this.rotationCentered = "ctr".equals(param.getVal());
					break;
				case 50:
					this.verticalAlignMode = parseVAlign(param.getVal());
					break;
				case 51:
					this.vertOverflow = parseVAlign(param.getVal());
					break;
				case 52:
					// Only the exact string vert turns vertical on.
					this.vertical = "vert".equals(param.getVal());
					break;
				case 54:
					this.setAlignment(parseVAlign(param.getVal()));
					break;
				default:
					break;
			}
		}
		// A parsed alignment of 0 counts the same as no parameter, so horizontal falls back to 1
		// and vertical to 3.
		if (horizontalAlign == 0)
		{
			horizontalAlign = 1;
		}
		if (verticalAlign == 0)
		{
			verticalAlign = 3;
		}
	}

	private static final NameIndex modeLookup = new NameIndex("upr", "grav");

	/**
	 * Lookup index 0 maps to 1 and index 1 to 2. Any other index, including an unknown value, maps
	 * to 0.
	 */
	private int parseMode(String val)
	{
		switch (modeLookup.indexOf(val))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}
}
