/*
 * Wraps one number, read from the v attribute with parseUnsignedInt and written back as v through
 * NumberParser.formatLong. v is written even when no value was read; in that case the field's Java
 * default of 0 is written.
 */
package com.aspose.slides.internal.odf;

public class LongValue3 extends ElementReader
{
	public LongValue3(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					this.value = parseUnsignedInt(value);
					return true;
				default:
					return false;
			}
		});
		skipChildren(reader);
	}

	public LongValue3()
	{
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("v", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(value));
		writer.writeEndElement();
	}

	private long value;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"v")
	;
}
