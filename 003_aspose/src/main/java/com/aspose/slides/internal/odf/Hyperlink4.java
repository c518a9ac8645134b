/*
 * Stores the five attributes of one hyperlink as raw strings, copied unchanged from the reader and
 * written back by writeTo in a fixed order. ref is always written, and each other attribute is
 * written only when it is non-null.
 */
package com.aspose.slides.internal.odf;

public class Hyperlink4 extends ElementReader
{
	public Hyperlink4(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					ref = value;
					return true;
				case 1:
					relationId = value;
					return true;
				case 2:
					location = value;
					return true;
				case 3:
					tooltip = value;
					return true;
				case 4:
					display = value;
					return true;
				default:
					return false;
			}
		});
		skipChildren(reader);
	}

	public Hyperlink4()
	{
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("ref", ref);
		if (relationId != null)
		{
			// Before r:id is written, the relationships namespace is declared with prefix r
			// through writeQualifiedAttribute whenever resolveValue returns null for that
			// namespace URI. This binds the r prefix in the output.
			if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:id", relationId);
		}

		if (location != null)
			writer.writeUriAttribute("location", location);
		if (tooltip != null)
			writer.writeUriAttribute("tooltip", tooltip);
		if (display != null)
			writer.writeUriAttribute("display", display);
		writer.writeEndElement();
	}

	private String ref;
	private String relationId;
	private String location;
	private String tooltip;
	private String display;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"ref",
			"r:id",
			"location",
			"tooltip",
			"display")
	;
}
