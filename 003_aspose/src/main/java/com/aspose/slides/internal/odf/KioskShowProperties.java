/*
 * Holds the restart attribute of an element as an unsigned 32-bit timeout, with a default of
 * 300000. Reading parses the text with parseUnsignedInt into a long and skips any children.
 * writeTo emits restart only when the value's low 32 bits differ from the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class KioskShowProperties extends ElementReader
{
	public KioskShowProperties(XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						restartTimeout = parseUnsignedInt(value);
						return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public KioskShowProperties()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// This value applies when the attribute is absent, and writeTo compares against the same
		// number to decide whether to omit restart.
		restartTimeout = 300000L;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// The value is an unsigned 32-bit number; only non-default values are written
		if ((restartTimeout & 0xFFFFFFFFL) != 300000L)
			writer.writeUriAttribute("restart", NumberParser.formatLong(restartTimeout));
		writer.writeEndElement();
	}

	/**
	 * Kept in a long so that every unsigned 32-bit value stays non-negative.
	 */
	private long restartTimeout;

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"restart"
	);
}
