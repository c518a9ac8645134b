/*
 * Holds a percentage from the val attribute as a float in percent units; the value is NaN until it
 * is read or set. On reading, text ending in "%" is taken as a percent directly, and a bare number
 * is treated as thousandths and divided by 1000. writeTo picks the output form from the writer's
 * mapUris flag: "NN%" text, or the value times 1000 rounded to an integer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PercentageValue extends ElementReader
{
	public PercentageValue(XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					// Example: "50%" parses as 50, and "50000" parses as 50000 / 1000 = 50. The
					// qualified this is needed because the handler's parameter named value hides
					// the field.
					case 0:
						// Either a "NN%" string or a number in thousandths
						PercentageValue.this.value =
							value.charAt((value.length() - 1)) == '%' ? NumberParser.parseFloat(StringExtensions
							.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000f;
						return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public PercentageValue()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// NaN marks a value that has not been set; because NaN never equals itself, test it with
		// Float.isNaN.
		value = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Example: a value of 12.5 is written as "12.5%" when mapUris is set, and otherwise as
		// round(12.5 * 1000) = 12500.
		if (writer.mapUris)
			writer.writeUriAttribute("val", StringExtensions.append(NumberParser.formatFloat(value), "%"));
		else
			writer.writeUriAttribute("val", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(value * 1000f),
				14)));
		writer.writeEndElement();
	}

	private float value;

	public final float getValue()
	{
		return value;
	}

	public final void setValue(float value)
	{
		this.value = value;
	}

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"val"
	);
}
