/*
 * Holds the four anchor settings of one element. The reader constructor fills them from matching
 * attributes through the AnchorType, AnchorSide, AnchorXRef and AnchorYRef parsers, and writeTo
 * turns them back into attributes through the matching format methods. Each setting is an int code
 * that starts at 0, and a code of 0 means its attribute is left out on output.
 */
package com.aspose.slides.internal.odf;

public class Anchor extends ElementReader
{
	public Anchor(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults are set before attributes are read so that an absent attribute stays at 0 and
		// is not written back.
		initDefaults();
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					anchorType = AnchorType.parse(value);
					return true;
				case 1:
					side = AnchorSide.parse(value);
					return true;
				case 2:
					anchorX = AnchorXRef.parse(value);
					return true;
				case 3:
					anchorY = AnchorYRef.parse(value);
					return true;
				default:
					return false;
			}
		});
		skipChildren(reader);
	}

	public Anchor()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		anchorType = 0;
		side = 0;
		anchorX = 0;
		anchorY = 0;
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (anchorType != 0)
			writer.writeUriAttribute("type", AnchorType.format(anchorType));
		if (side != 0)
			writer.writeUriAttribute("side", AnchorSide.format(side));
		if (anchorX != 0)
			writer.writeUriAttribute("anchorx", AnchorXRef.format(anchorX));
		if (anchorY != 0)
			writer.writeUriAttribute("anchory", AnchorYRef.format(anchorY));
		writer.writeEndElement();
	}

	private int anchorType;
	private int side;
	private int anchorX;
	private int anchorY;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"type",
			"side",
			"anchorx",
			"anchory")
	;
}
