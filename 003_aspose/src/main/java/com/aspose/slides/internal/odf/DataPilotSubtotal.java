/*
 * Holds the table:function text of one subtotal element as a raw string rather than a parsed code;
 * the reader constructor reads it and skips children, and writeTo writes it back even when it is
 * null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSubtotal extends ElementReader
{
/**
 The function that is used to calculate the subtotal.
*/
	private String function;

	public DataPilotSubtotal()
	{
	}

	public DataPilotSubtotal(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						// The value is stored without validation, so any text round-trips
						// unchanged.
						DataPilotSubtotal.this.function = value;
						return true;
				}

				return false;
			}
		});
		// Children are discarded, so they do not survive a round trip.
		skipChildren(reader);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("table:function", function);
		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("table:function");
}
