/*
 * Holds one icon choice, made of an icon set code and an icon id, read from attributes and written
 * back by writeTo. The icon set is always written, while the id is written only when it differs
 * from 4294967295, the default set by initDefaults.
 */
package com.aspose.slides.internal.odf;

public class CfIcon extends ElementReader
{
	public CfIcon(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					iconSet = IconSetType.parse(value);
					return true;
				case 1:
					iconId = parseUnsignedInt(value);
					return true;
				default:
					return false;
			}
		});
		skipChildren(reader);
	}

	public CfIcon()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		iconSet = 0;
		iconId = 4294967295L;
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("iconSet", IconSetType.format(iconSet));
		// Masking to the low 32 bits compares the id as an unsigned 32-bit value, so an id of
		// 4294967295 read from input counts as the default and is left out.
		if ((iconId & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("iconId", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(iconId));
		writer.writeEndElement();
	}

	private int iconSet;
	private long iconId;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"iconSet",
			"iconId")
	;
}
