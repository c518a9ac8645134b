/*
 * Reads and writes one placeholder area element. Reading turns the object attribute into a
 * PlaceholderTypes index, keeps position and size as raw strings, and skips children. writeTo
 * writes all five attributes every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationObject extends ElementReader {
	public PresentationObject(XmlReader reader)
	{
		initDefaults();
readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name))
				{
				case 0:
					// The type is kept as an index and turned back into text by
					// PlaceholderTypes.nameOf in writeTo, so the output carries the name mapped to
					// that index.
					objectType = PlaceholderTypes.indexOfName(value);
					return true;
				case 1:
					left = value;
					return true;
				case 2:
					top = value;
					return true;
				case 3:
					width = value;
					return true;
				case 4:
					height = value;
					return true;
				}
				return false;
			}
		});

		skipChildren(reader);
	}

	public PresentationObject()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// An object read without a presentation:object attribute keeps index 0, so writeTo emits
		// the name PlaceholderTypes.nameOf gives for 0.
		objectType = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("presentation:object", PlaceholderTypes.nameOf(objectType));
		writer.writeUriAttribute("svg:x", left);
		writer.writeUriAttribute("svg:y", top);
		writer.writeUriAttribute("svg:width", width);
		writer.writeUriAttribute("svg:height", height);
		writer.endElement();
	}

	private int objectType;
	private String left;
	private String top;
	private String width;
	private String height;

	private static final NameIndex attributeNames = new NameIndex("presentation:object", "svg:x", "svg:y", "svg:width", "svg:height");

}
