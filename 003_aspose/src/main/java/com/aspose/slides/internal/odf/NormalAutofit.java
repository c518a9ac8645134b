/*
 * Holds two autofit numbers, font scale and line-spacing reduction, read from attributes and
 * written back in one of two encodings. Defaults are set before parsing, attributes overwrite
 * them, and child elements are skipped. On output, a value equal to its default is left out;
 * otherwise the writer's mapUris flag picks between a percent string and an integer in
 * thousandths.
 */
package com.aspose.slides.internal.odf;

public class NormalAutofit extends ElementReader
{
	public NormalAutofit(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults must be set first so that an absent attribute keeps 100 or 0; without this, a
		// missing fontScale would stay at Java's 0.0.
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{

			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						// A trailing '%' means a plain percentage, so "85%" gives 85.0. Otherwise
						// the value is in thousandths, so "85000" gives 85000 / 1000 = 85.0.
						fontScale = (value.charAt(value.length() - 1) == '%') ? ((float)com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1))) : (com.aspose.slides.ms.System.Xml.NumberParser.parseFloat(value) / 1000.0f);
						return true;
					case 1:
						lineSpacingReduction = (value.charAt(value.length() - 1) == '%') ? ((float)com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1))) : (com.aspose.slides.ms.System.Xml.NumberParser.parseFloat(value) / 1000.0f);
						return true;

					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public NormalAutofit()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{

		fontScale = 100.0f;
		lineSpacingReduction = 0.0f;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// This is an exact float comparison with the default, so a scale read as "100%" writes no
		// attribute.
		if (fontScale != 100.0f)
		{
			if (writer.mapUris)
			{
				// With mapUris set, 85.0 is written as the formatted float followed by "%".
				writer.writeUriAttribute("fontScale", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(fontScale), "%"));
			}
			else writer.writeUriAttribute("fontScale", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(fontScale * 1000.0f), 14)));
		}
		// Same scheme as fontScale, except the default left out is 0.
		if (lineSpacingReduction != 0.0f)
		{
			if (writer.mapUris)
			{
				writer.writeUriAttribute("lnSpcReduction", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(lineSpacingReduction), "%"));
			}
			else writer.writeUriAttribute("lnSpcReduction", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(lineSpacingReduction * 1000.0f), 14)));
		}
		writer.writeEndElement();
	}

	public final float getFontScale()
	{
		return fontScale;
	}

	public final void setFontScale(float value)
	{
		fontScale = value;
	}

	private float fontScale;

	public final float getLineSpacingReduction()
	{
		return lineSpacingReduction;
	}

	public final void setLineSpacingReduction(float value)
	{
		lineSpacingReduction = value;
	}

	private float lineSpacingReduction;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

	static
	{
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex("fontScale", "lnSpcReduction");
	}
}
