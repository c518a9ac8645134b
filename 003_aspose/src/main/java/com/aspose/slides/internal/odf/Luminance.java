/*
 * Reads and writes an element with bright and contrast values, each held as a float and read from
 * either a percentage or a thousandths integer. Both default to 0, and writeTo treats 0 as absent,
 * so a zero value is never written even when the input had it. The writer's mapUris flag picks the
 * output form for each value, regardless of how it was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.internal.conversion.ValueConverter;

public class Luminance extends ElementReader
{
	private float brightness;

	private float contrast;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
		"bright", "contrast"
	});

	public Luminance(XmlReader xmlReader)
	{
		reset();
		XmlReader reader = xmlReader;
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// A trailing '%' marks a percentage; otherwise the value is in thousandths
				switch (attributeNames.indexOf(name))
				{
					case 0:
						// value must be non-empty for charAt to succeed. Example: "-25%" gives
						// -25.0 and "-25000" gives -25000 / 1000 = -25.0.
						Luminance.this.brightness = value.charAt(value.length() - 1) == '%' ?
								(float)NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1)) : (NumberParser.parseInt(value) / 1000f);
						return true;
					case 1:
						Luminance.this.contrast = value.charAt(value.length() - 1) == '%' ?
								(float)NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1)) : (NumberParser.parseInt(value) / 1000f);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public Luminance()
	{
		reset();
	}

	private void reset()
	{
		// Zero marks a value as unset, unlike the NaN in LimitEffect, so a zero read from input
		// cannot be told apart from an absent attribute.
		brightness = 0;
		contrast = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nodeName)
	{
		writer.writeAttribute(prefix, nodeName, null);
		if (brightness != 0)
		{
			if (writer.mapUris)
			{
				writer.writeUriAttribute("bright", StringExtensions.concat(NumberParser.formatSingle(brightness), "%"));
			}
			else
			{
				// Example: a brightness of 12.5 gives round(12.5 * 1000) = 12500. With mapUris
				// set, the same value is written as the formatted number followed by "%".
				writer.writeUriAttribute("bright", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(brightness * 1000f), 14)));
			}
		}
		// contrast is checked and written separately from bright, so either attribute can appear
		// without the other.
		if (contrast != 0)
		{
			if (writer.mapUris)
			{
				writer.writeUriAttribute("contrast", StringExtensions.concat(NumberParser.formatSingle(contrast), "%"));
			}
			else
			{
				writer.writeUriAttribute("contrast", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(contrast * 1000f), 14)));
			}
		}
		writer.endElement();
	}

	public final float getBrightness()
	{
		return brightness;
	}
	public final void setBrightness(float brightness)
	{
		this.brightness = brightness;
	}

	public final float getContrast()
	{
		return contrast;
	}
	public final void setContrast(float contrast)
	{
		this.contrast = contrast;
	}
}
