/*
 * Holds a rotation animation element whose by, from and to angles are kept as float degrees, plus
 * a p14:bounceEnd percentage and a single cBhvr child. Reading divides stored 60000ths by 60000,
 * and writeTo multiplies back and rounds. Unset angles are NaN and are left out of the output, so
 * a round trip writes only the attributes that were present or set.
 */
package com.aspose.slides.internal.odf;

public class AnimateRotationElement extends ElementReader
{
	public AnimateRotationElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public final boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						// angles are stored in 60000ths of a degree
						byValue = com.aspose.slides.ms.System.Xml.NumberParser.toInt64(value) / 60000.0f;
						return true;
					// from and to use the same scale as by: "-2700000" becomes -45.0 degrees. The
					// values are parsed as 64-bit integers before the division.
					case 1:
						fromValue = com.aspose.slides.ms.System.Xml.NumberParser.toInt64(value) / 60000.0f;
						return true;
					case 2:
						toValue = com.aspose.slides.ms.System.Xml.NumberParser.toInt64(value) / 60000.0f;
						return true;
					case 3:
						// a trailing '%' marks a percentage, otherwise the value is in thousandths
						bounceEnd = value.charAt(value.length() - 1) == '%'? (float)com.aspose.slides.ms.System.Xml.NumberParser.toDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)): com.aspose.slides.ms.System.Xml.NumberParser.toInt32(value) / 1000.0f;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Only cBhvr, at position 4, is accepted as a child. Names at positions 0 to 3 are
				// attribute names and return false here.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 4:
						behavior = new AnimateBehavior(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public AnimateRotationElement()
	{
		resetDefaults();
		behavior = new AnimateBehavior();
	}

	private void resetDefaults()
	{
		// All four values default to NaN because 0 is a meaningful angle or percentage that must
		// still be written.
		byValue = Float.NaN;
		fromValue = Float.NaN;
		toValue = Float.NaN;
		bounceEnd = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String tagName)
	{
		writer.writeAttribute(prefix, tagName, null);

		// 45.5 degrees is written as round(45.5 * 60000) = 2730000. Fractions finer than a 60000th
		// of a degree are lost to rounding.
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(byValue))
			writer.writeUriAttribute("by", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(byValue * 60000), 14)));

		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(fromValue))
			writer.writeUriAttribute("from", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(fromValue * 60000), 14)));

		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(toValue))
			writer.writeUriAttribute("to", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(toValue * 60000), 14)));

		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(bounceEnd))
		{
			// With mapUris, 75.0 is written as a formatted float plus "%"; otherwise it becomes
			// round(75.0 * 1000) = 75000.
			if (writer.mapUris)
				writer.writeUriAttribute("p14:bounceEnd", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(bounceEnd), "%"));
			else
				writer.writeUriAttribute("p14:bounceEnd", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(bounceEnd * 1000), 14)));
		}

		// cBhvr is written after every attribute and is the element's only child.
		behavior.writeTo("p", writer, "cBhvr");
		writer.writeEndElement();
	}
	public final float getByValue()
	{
		return byValue;
	}

	public final void setByValue(float byValue)
	{
		this.byValue = byValue;
	}
	public final float getFromValue()
	{
		return fromValue;
	}

	public final void setFromValue(float fromValue)
	{
		this.fromValue = fromValue;
	}
	public final float getToValue()
	{
		return toValue;
	}

	public final void setToValue(float toValue)
	{
		this.toValue = toValue;
	}

	private float byValue;
	private float fromValue;
	private float toValue;
	private float bounceEnd;

	public final AnimateBehavior getBehavior()
	{
		return behavior;
	}

	private AnimateBehavior behavior;


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex
	(
		"by",
		"from",
		"to", "p14:bounceEnd",
		"cBhvr"
	);
}
