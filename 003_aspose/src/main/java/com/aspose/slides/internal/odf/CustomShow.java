/*
 * Reads and writes one custom show element with a show name and its page list. The reading
 * constructor keeps both recognised attribute values as raw strings and ignores child content.
 * writeTo emits the two values back under the prefix and local name it is given.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomShow extends ElementReader {
	public CustomShow(XmlReader reader)
	{
readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name))
				{
				case 0:
					CustomShow.this.name = value;
					return true;
				case 1:
					pages = value;
					return true;
				}
				return false;
			}
		});
		// Child content is not kept, and skipping it is the only handling this element gives
		// nested elements.
		skipChildren(reader);
	}

	public CustomShow()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("presentation:name", name);
		writer.writeUriAttribute("presentation:pages", pages);
		writer.endElement();
	}

	private String name;
	private String pages;

	private static final NameIndex attributeNames = new NameIndex("presentation:name", "presentation:pages");

}
