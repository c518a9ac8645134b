/*
 * Reads, holds and writes an outer shadow element: a blur radius, a distance, a direction and at
 * most one color child. The reading constructor first zeroes the numbers. It then parses the three
 * attributes, turning EMUs into points and 60000ths of a degree into degrees, and reads color
 * children into one NamedElement. writeTo reverses the conversions and writes only nonzero values,
 * then the color child under prefix "a". A single key list, colorKeys, holds the attribute names
 * at indices 0–2 and the color element names at 3–8, so every switch dispatches on a position in
 * that list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OuterShadowEffect extends ElementReader
{
	public OuterShadowEffect(XmlReader reader)
	{
		reset();
		this.readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (colorKeys.indexOf(name))
				{
					// For example, blurRad="50800" gives 50800 / 12700 = 4.0 points.
					case 0:
						// EMUs to points
						blurRadius = NumberParser.parseDouble(value) / 12700;
						return true;
					case 1:
						distance = NumberParser.parseDouble(value) / 12700;
						return true;
					// For example, dir="5400000" gives 90 degrees, stored as a float.
					case 2:
						// 60000ths of a degree to degrees
						direction = NumberParser.parseFloat(value) / 60000;
						return true;
					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Each matching child replaces the stored color, so only the last color child read
				// is kept; any other child returns false.
				switch (colorKeys.indexOf(reader.getLocalName()))
				{
					case 3:
						color = new NamedElement("scrgbClr", new SrgbColor(reader));
						break;
					case 4:
						color = new NamedElement("srgbClr", new ColorTransforms(reader));
						break;
					case 5:
						color = new NamedElement("hslClr", new ColorTransform2(reader));
						break;
					case 6:
						color = new NamedElement("sysClr", new SysColor(reader));
						break;
					case 7:
						color = new NamedElement("schemeClr", new ColorTransformList(reader));
						break;
					case 8:
						color = new NamedElement("prstClr", new PresetColor(reader));
						break;

					default:
						return false;
				}

				return true;
			}
		});
	}

	public OuterShadowEffect()
	{
		reset();
	}

	private void reset()
	{
		// Zero marks a value as unset, because writeTo skips any field equal to zero.
		blurRadius = 0;
		distance = 0;
		direction = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// A blurRadius of 4.0 is written as 4.0 * 12700 = 50800.
		if (blurRadius != 0)
		{
			writer.writeUriAttribute("blurRad",
				NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(blurRadius * 12700),
					14)));
		}

		if (distance != 0)
		{
			writer.writeUriAttribute("dist",
				NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(distance * 12700),
					14)));
		}

		if (direction != 0)
		{
			// A direction of 90 is written as 90 * 60000 = 5400000.
			writer.writeUriAttribute("dir",
				NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.roundToInt(direction * 60000),
					14)));
		}

		if (color != null)
		{
			// The stored name is one set by the reading constructor or by createColor, and each of
			// those names maps to one case here. The value is cast back to the type stored with
			// that name.
			switch (colorKeys.indexOf(color.getName()))
			{
				case 3:
					((SrgbColor) color.getValue()).writeTo("a", writer, color.getName());
					break;
				case 4:
					((ColorTransforms) color.getValue()).writeTo("a", writer, color.getName());
					break;
				case 5:
					((ColorTransform2) color.getValue()).writeTo("a", writer, color.getName());
					break;
				case 6:
					((SysColor) color.getValue()).writeTo("a", writer, color.getName());
					break;
				case 7:
					((ColorTransformList) color.getValue()).writeTo("a", writer, color.getName());
					break;
				case 8:
					((PresetColor) color.getValue()).writeTo("a", writer, color.getName());
					break;

			}

		}

		// Pairs with the writeAttribute call at the start of the method.
		writer.writeEndElement();
	}


	/**
	 * Throws if a color is already present, so an effect holds at most one. An unknown name throws
	 * with that name in the message. Otherwise it returns the new empty element so the caller can
	 * fill it in.
	 */
	public final NamedElement createColor(String name)
	{
		if (color != null)
		{
			throw new Exception("Color already is initialized.");
		}

		switch (colorKeys.indexOf(name))
		{
			case 3:
				color = new NamedElement("scrgbClr", new SrgbColor());
				break;
			case 4:
				color = new NamedElement("srgbClr", new ColorTransforms());
				break;

			case 5:
				color = new NamedElement("hslClr", new ColorTransform2());
				break;
			case 6:
				color = new NamedElement("sysClr", new SysColor());
				break;
			case 7:
				color = new NamedElement("schemeClr", new ColorTransformList());
				break;
			case 8:
				color = new NamedElement("prstClr", new PresetColor());
				break;

			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		return color;
	}

	/**
	 * Stored in points; zero means it is not written.
	 */
	private double blurRadius;

	public final double getBlurRadius()
	{
		return blurRadius;
	}

	public final void setBlurRadius(double value)
	{
		blurRadius = value;
	}

	private double distance;

	public final double getDistance()
	{
		return distance;
	}

	public final void setDistance(double value)
	{
		distance = value;
	}

	/**
	 * Stored in degrees as a float.
	 */
	private float direction;

	public final float getDirection()
	{
		return direction;
	}

	public final void setDirection(float value)
	{
		direction = value;
	}

	/**
	 * Stays null until a color child is read or createColor is called.
	 */
	private NamedElement color;

	public final NamedElement getColor()
	{
		return color;
	}

	/**
	 * The positions must match the case labels above: 0–2 are attributes and 3–8 are color
	 * elements.
	 */
	private static final NameIndex colorKeys =
		new NameIndex("blurRad", "dist", "dir", "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
}
