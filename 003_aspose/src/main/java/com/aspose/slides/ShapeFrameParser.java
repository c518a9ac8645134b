/*
 * Turns a CSS-like style string such as "left:10pt;top:5pt;width:100pt;flip:x" into a shape frame,
 * and writes a frame back in the same form. parseStyleDictionary splits the string into key/value
 * pairs. parseFrame reads position, size, rotation and flip from those pairs. writeFrameStyle
 * emits "flip:" with " x" and " y" tokens, which parseFrame reads back.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.openxml.CssValueParser;
import com.aspose.slides.internal.odf.DrawingElement;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

class ShapeFrameParser
{
	public static void setShapeFrame(IShape shape, String cssStyle)
	{
		((Shape) shape).setRawFrame(parseFrame(cssStyle));
	}

	public static void setControlFrame(IControl control, String cssStyle)
	{
		control.setFrame(parseFrame(cssStyle));
	}

	/**
	 * Any missing coordinate or rotation becomes 0. Flips start at -1, which leaves them unset.
	 * Only the tokens x and y set a flip to 1; other identifiers are ignored.
	 */
	public static ShapeFrame parseFrame(String cssStyle)
	{
		Dictionary<String, String> dict = parseStyleDictionary(cssStyle);

		float offsetX = getFloatProperty(dict, "left");
		float offsetY = getFloatProperty(dict, "top");
		float extentCx = getFloatProperty(dict, "width");
		float extentCy = getFloatProperty(dict, "height");
		float rotation = getRotationProperty(dict, "rotation");
		byte flipHorizontal = -1;
		byte flipVertical = -1;

		String[] flipPattern = { null };
		if (dict.tryGetValue("flip", flipPattern))
		{
			CssValueParser parser = new CssValueParser(flipPattern[0]);
			String token;
			// The loop stops when the parser returns an empty identifier. For example, "x y" sets
			// both flips, and "y" sets only the vertical one.
			while (!"".equals(token = parser.readIdentifier()))
			{
				if ("x".equals(token))
				{
					flipHorizontal = 1;
				}
				else if ("y".equals(token))
				{
					flipVertical = 1;
				}
			}
		}

		return new ShapeFrame(offsetX, offsetY, extentCx, extentCy, flipHorizontal, flipVertical, rotation);
	}

	/**
	 * Every part whose value is NaN is left out, and rotation is also left out when it is 0. A
	 * frame at (10, 5) sized 100 by 50 with a horizontal flip gives
	 * "position:absolute;left:10pt;top:5pt;width:100pt;height:50pt;flip: x", with each number
	 * written by NumberParser.formatNumber.
	 */
	public static void writeFrameStyle(DrawingElement pictureFrameElement, IShapeFrame frame)
	{
		StringAccumulator style = new StringAccumulator("position:absolute");
		if (!FloatChecker.isNaN(frame.getX()))
		{
			style.appendFormat(";left:{0}pt", NumberParser.formatNumber(frame.getX()));
		}
		if (!FloatChecker.isNaN(frame.getY()))
		{
			style.appendFormat(";top:{0}pt", NumberParser.formatNumber(frame.getY()));
		}
		if (!FloatChecker.isNaN(frame.getWidth()))
		{
			style.appendFormat(";width:{0}pt", NumberParser.formatNumber(frame.getWidth()));
		}
		if (!FloatChecker.isNaN(frame.getHeight()))
		{
			style.appendFormat(";height:{0}pt", NumberParser.formatNumber(frame.getHeight()));
		}
		if (!FloatChecker.isNaN(frame.getRotation()) && frame.getRotation() != 0.0)
		{
			style.appendFormat(";rotation:{0}", NumberParser.formatNumber(frame.getRotation()));
		}
		// The flip part is written only when at least one flip is True. Unset and False flips
		// produce nothing.
		if (frame.getFlipH() == NullableBool.True || frame.getFlipV() == NullableBool.True)
		{
			style.append(";flip:");
			if (frame.getFlipH() == NullableBool.True)
			{
				style.append(" x");
			}
			if (frame.getFlipV() == NullableBool.True)
			{
				style.append(" y");
			}
		}
		pictureFrameElement.setPrefix(style.toString());
	}

	/**
	 * Scans the string once, and any character at or below a space counts as whitespace. Keys end
	 * at ':' or ';', while values run to the next ';', so "a: b:c ;d" yields a -> "b:c". Entries
	 * with no colon, an empty key or an empty value are dropped. Later duplicates replace earlier
	 * ones.
	 */
	public static Dictionary<String, String> parseStyleDictionary(String styleStr)
	{
		Dictionary<String, String> dic = new Dictionary<String, String>();

		for (int i = 0; i < styleStr.length(); i++)
		{
			while (i < styleStr.length() && styleStr.charAt(i) <= ' ')
			{
				i++;
			}

			int keyStart = i;
			while (i < styleStr.length() && styleStr.charAt(i) != ':' && styleStr.charAt(i) != ';')
			{
				i++;
			}

			// An entry without a value is skipped
			if (i >= styleStr.length() || styleStr.charAt(i) == ';')
			{
				// Here i rests on the ';' or at the end, and the for loop's increment steps past
				// it.
				continue;
			}
			else
			{
				int keyEnd = i;
				while (keyStart < keyEnd && styleStr.charAt(keyEnd - 1) <= ' ')
				{
					keyEnd--;
				}

				// Steps over the ':' and then over the whitespace that precedes the value.
				i++;
				while (i < styleStr.length() && styleStr.charAt(i) <= ' ')
				{
					i++;
				}

				int valueStart = i;
				while (i < styleStr.length() && styleStr.charAt(i) != ';')
				{
					i++;
				}

				int valueEnd = i;
				while (valueStart < valueEnd && styleStr.charAt(valueEnd - 1) <= ' ')
				{
					valueEnd--;
				}

				// Both ends are already trimmed, so ": 5" (empty key) and "left: ;" (empty value)
				// add nothing.
				if (keyStart < keyEnd && valueStart < valueEnd)
				{
					dic.set_Item(StringExtensions.trim(StringExtensions.substring(styleStr, keyStart, keyEnd - keyStart)), StringExtensions.substring(styleStr, valueStart, valueEnd - valueStart));
				}
			}
		}

		return dic;
	}

	/**
	 * The value is read as a coordinate by CssValueParser. An absent key gives 0 rather than NaN.
	 */
	private static float getFloatProperty(Dictionary<String, String> dic, String key)
	{
		if (dic.containsKey(key))
		{
			CssValueParser parser = new CssValueParser(dic.get_Item(key));
			return parser.readCoordinate();
		}

		return 0.0f;
	}

	/**
	 * The rotation is read as a plain number, so no unit is expected.
	 */
	private static float getRotationProperty(Dictionary<String, String> dic, String key)
	{
		if (dic.containsKey(key))
		{
			CssValueParser parser = new CssValueParser(dic.get_Item(key));
			return parser.readNumber();
		}

		return 0.0f;
	}
}
