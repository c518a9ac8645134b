/*
 * Reads and writes an element whose only attribute, showScrollbar, is a boolean that defaults to
 * true. The reading constructor first restores the default. It then lets readAttributes pass each
 * attribute to the handler, which looks the name up in ATTRIBUTES, and finally skips any child
 * content. writeTo emits the attribute only when it differs from the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BrowseShowProperties extends ElementReader
{
	public BrowseShowProperties(XmlReader reader)
	{
		// Defaults are set before attributes are read, so an element without showScrollbar ends up
		// true.
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						showScrollbar = NumberParser.parseBoolean(value);
						return true;
				}

				return false;
			}
		});
		// Children are not modelled; skipping them moves the reader past the whole element.
		skipChildren(reader);
	}

	public BrowseShowProperties()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		showScrollbar = true;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Only the non-default value is written, so the output is always "0"; on reading, a
		// missing attribute falls back to true.
		if (!showScrollbar)
			writer.writeUriAttribute("showScrollbar", showScrollbar ? "1" : "0");
		writer.writeEndElement();
	}

	private boolean showScrollbar;

	public final boolean getShowScrollbar()
	{
		return showScrollbar;
	}

	public final void setShowScrollbar(boolean value)
	{
		showScrollbar = value;
	}

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"showScrollbar"
	);
}
