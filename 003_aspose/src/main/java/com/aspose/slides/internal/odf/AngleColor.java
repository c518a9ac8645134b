package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML glow effect a:glow: a radius ("rad", in EMU on disk, kept in points) and one color
 * child, stored with its element name so writeTo casts to the class that read it. The radius
 * defaults to 0, which is not written.
 */
public class AngleColor extends ElementReader
{
	private double angle;
	private NamedElement color;

	/**
	 * The attribute name takes index 0 and the color child names 1-6; the switches depend on this
	 * order.
	 */
	private static final NameIndex NAMES = new NameIndex("rad",
		"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	public AngleColor(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
				case 0:
					// EMU to points: 12700 EMU becomes 1.0.
					angle = NumberParser.parseDouble(value) / 12700.0;
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A second color child replaces the first.
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 1: color = new NamedElement("scrgbClr", new SrgbColor(reader)); break;
				case 2: color = new NamedElement("srgbClr", new ColorTransforms(reader)); break;
				case 3: color = new NamedElement("hslClr", new ColorTransform2(reader)); break;
				case 4: color = new NamedElement("sysClr", new SysColor(reader)); break;
				case 5: color = new NamedElement("schemeClr", new ColorTransformList(reader)); break;
				case 6: color = new NamedElement("prstClr", new PresetColor(reader)); break;
				default: return false;
				}
				return true;
			}
		});
	}

	public AngleColor()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Points back to EMU with rounding: 1.0 becomes 12700.
		if (angle != 0.0)
			writer.writeUriAttribute("rad", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(angle * 12700.0), 14)));
		if (color != null)
		{
			switch (NAMES.indexOf(color.getName()))
			{
			case 1: ((SrgbColor)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 2: ((ColorTransforms)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 3: ((ColorTransform2)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 4: ((SysColor)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 5: ((ColorTransformList)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 6: ((PresetColor)color.getElement()).writeTo("a", writer, color.getName()); break;
			default: break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates the single color child. Throws if one already exists, or if the name is not one of
	 * the six color names.
	 */
	public final NamedElement addColor(String name)
	{
		if (color != null)
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		switch (NAMES.indexOf(name))
		{
		case 1: color = new NamedElement("scrgbClr", new SrgbColor()); break;
		case 2: color = new NamedElement("srgbClr", new ColorTransforms()); break;
		case 3: color = new NamedElement("hslClr", new ColorTransform2()); break;
		case 4: color = new NamedElement("sysClr", new SysColor()); break;
		case 5: color = new NamedElement("schemeClr", new ColorTransformList()); break;
		case 6: color = new NamedElement("prstClr", new PresetColor()); break;
		default: throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return color;
	}

	/**
	 * The glow radius in points.
	 */
	public final double getAngle()
	{
		return angle;
	}

	public final void setAngle(double value)
	{
		angle = value;
	}

	public final NamedElement getColor()
	{
		return color;
	}
}
