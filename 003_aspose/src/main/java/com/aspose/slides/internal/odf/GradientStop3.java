/*
 * Reads and writes one gradient stop. The reading constructor fills position from the pos
 * attribute and color from a color child, and writeTo sends both back in that order. The empty
 * constructor, setPosition and addColor build a stop in code instead, with addColor usable only
 * while no color is set. The color is stored as a NamedElement, so the element name chosen on
 * reading or in addColor decides which class writeTo casts to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One DrawingML gradient stop a:gs: a position ("pos", a percentage, "50%" or 50000 both give 50)
 * and one color child, stored with its element name so writeTo casts to the class that read it.
 */
public class GradientStop3 extends ElementReader
{
	private float position;
	private NamedElement color;

	/**
	 * The attribute name takes index 0 and the color child names 1-6; the switches depend on this
	 * order.
	 */
	private static final NameIndex NAMES = new NameIndex("pos",
		"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	public GradientStop3(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
				case 0:
					// A trailing '%' marks a percentage and is parsed as is. Otherwise the value
					// is in thousandths, so "50000" becomes 50000 / 1000 = 50 and "25%" becomes
					// 25.
					position = value.charAt(value.length() - 1) == '%'
						? (float)NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1))
						: NumberParser.parseFloat(value) / 1000f;
					return true;
				}
				// Any attribute other than pos is reported as not handled.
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
				// Each color name is bound to one class here. The casts in writeTo use the same
				// pairs, so a change to one must be made in the other.
				case 1: color = new NamedElement("scrgbClr", new SrgbColor(reader)); break;
				case 2: color = new NamedElement("srgbClr", new ColorTransforms(reader)); break;
				case 3: color = new NamedElement("hslClr", new ColorTransform2(reader)); break;
				case 4: color = new NamedElement("sysClr", new SysColor(reader)); break;
				case 5: color = new NamedElement("schemeClr", new ColorTransformList(reader)); break;
				case 6: color = new NamedElement("prstClr", new PresetColor(reader)); break;
				// Children that are not color elements are reported as not handled.
				default: return false;
				}
				return true;
			}
		});
	}

	/**
	 * Position starts at 0 and color at null, so a stop written right away has only pos.
	 */
	public GradientStop3()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// pos is required, so it is always written: the "NN%" form when mapping, otherwise
		// thousandths, 50 becoming "50000".
		if (writer.mapUris)
			writer.writeUriAttribute("pos", StringExtensions.concat(NumberParser.formatFloat(position), "%"));
		else
			writer.writeUriAttribute("pos", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(position * 1000f), 14)));
		// Without a color the stop is written as pos alone.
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
	 * Creates an empty color of the given name for the caller to fill. A second call throws even
	 * for the same name, and a name outside indices 1-6, including "pos", throws too.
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
	 * The stop position as a percentage, 0 to 100.
	 */
	public final float getPosition()
	{
		return position;
	}

	public final void setPosition(float value)
	{
		position = value;
	}

	public final NamedElement getColor()
	{
		return color;
	}
}
