/*
 * Holds a font reference made of a typeface name, a panose string, a pitch-family byte and a
 * charset byte, read from attributes with child elements skipped. Defaults are pitchFamily 0 and
 * charset 1. writeTo always writes typeface, but leaves out panose when null and each byte when it
 * equals its default.
 */
package com.aspose.slides.internal.odf;

public class TypefaceElement extends ElementReader
{
	public TypefaceElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{

			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						typeface = value;
						return true;
					case 1:
						panose = value;
						return true;
					case 2:
						// The raw attribute text is parsed straight into a byte; pitch family and
						// charset share this handling.
						pitchFamily = com.aspose.slides.ms.System.Xml.NumberParser.parseByte(value);
						return true;
					case 3:
						charset = com.aspose.slides.ms.System.Xml.NumberParser.parseByte(value);
						return true;

					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public TypefaceElement()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{

		// Applied before attributes are read so that absent ones keep these values; these are the
		// same defaults that writeTo leaves out.
		pitchFamily = 0;
		charset = 1;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// typeface is written without the null check that guards panose.
		writer.writeUriAttribute("typeface", typeface);
		if (panose != null)
			writer.writeUriAttribute("panose", panose);
		if (pitchFamily != 0)
			writer.writeUriAttribute("pitchFamily", com.aspose.slides.ms.System.Xml.NumberParser.formatByte(pitchFamily));
		// A charset read as "1" is not written back, the same as when it was absent, so the value
		// survives a round trip even though the explicit attribute does not.
		if (charset != 1)
			writer.writeUriAttribute("charset", com.aspose.slides.ms.System.Xml.NumberParser.formatByte(charset));
		writer.writeEndElement();
	}

	public final String getTypeface()
	{
		return typeface;
	}

	public final void setTypeface(String value)
	{
		typeface = value;
	}

	private String typeface;

	public final String getPanose()
	{
		return panose;
	}

	public final void setPanose(String value)
	{
		panose = value;
	}

	private String panose;

	public final byte getPitchFamily()
	{
		return pitchFamily;
	}

	public final void setPitchFamily(byte value)
	{
		pitchFamily = value;
	}

	private byte pitchFamily;

	public final byte getCharset()
	{
		return charset;
	}

	public final void setCharset(byte value)
	{
		charset = value;
	}

	private byte charset;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

	static
	{
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex("typeface", "panose", "pitchFamily", "charset");
	}

}
