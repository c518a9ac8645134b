/*
 * Reads a target-frame element's frame name and xlink:show code, ignoring its content, and writes
 * them back. A show code of 0 serves as "not set" in both the reset and writeTo, so an unset code
 * is never written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TargetFrame extends ElementReader
{
	private String targetFrameName;
	/**
	 * Holds the code from LinkShowConverter.parse, or 0 when xlink:show was not read.
	 */
	private int show;

	private static final NameIndex attributeNames = new NameIndex(
		"office:target-frame-name",
		"xlink:show");

	public TargetFrame(XmlReader reader)
	{
		resetShow();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        targetFrameName = value;
                        return true;
                    case 1:
                        show = LinkShowConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

		// The element's content is skipped, so only the two attributes are kept.
		skipChildren(reader);
	}

	public TargetFrame()
	{
		resetShow();
	}

	private void resetShow()
	{
		show = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (targetFrameName != null)
			writer.writeUriAttribute("office:target-frame-name", targetFrameName);
		// A parsed code that equals 0 is also omitted here.
		if (show != 0)
			writer.writeUriAttribute("xlink:show", LinkShowConverter.format(show));

		writer.writeEndElement();
	}
}
