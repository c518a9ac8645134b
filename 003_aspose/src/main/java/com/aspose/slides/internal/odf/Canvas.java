/*
 * Reads and writes an ink canvas element. The reader constructor fills an optional id and
 * trace-format reference from attributes, and an optional nested traceFormat from child elements.
 * writeTo emits them back in that order and leaves out whatever is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Canvas extends ElementReader
{
	private String xmlId;

	private String traceFormatRef;

	private ChannelsElement traceFormat;

	/**
	 * One table serves both passes: indices 0 and 1 are attribute names, and index 2 is the child
	 * element name.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("xml:id",
			"traceFormatRef", "traceFormat");

	public Canvas()
	{
	}

	public Canvas(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
				case 0:
					xmlId = value;
					return true;

				case 1:
					traceFormatRef = value;
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Only a traceFormat child is kept; if several appear, the last one read replaces
				// the earlier ones.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
				case 2:
					traceFormat = new ChannelsElement(reader);
					return true;
				}
				return false;
			}
		});
	}

	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String value)
	{
		xmlId = value;
	}

	public final String getTraceFormatRef()
	{
		return traceFormatRef;
	}

	public final void setTraceFormatRef(String value)
	{
		traceFormatRef = value;
	}

	public final ChannelsElement getTraceFormat()
	{
		return traceFormat;
	}

	public final void setTraceFormat(ChannelsElement value)
	{
		traceFormat = value;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// This opening call is matched by writeEndElement below, so the attributes are written
		// first and the nested traceFormat after them.
		writer.writeAttribute(prefix, name, null);
		if (xmlId != null)
		{
			writer.writeAttributeString("xml:id", xmlId);
		}

		if (traceFormatRef != null)
		{
			writer.writeAttributeString("traceFormatRef", traceFormatRef);
		}

		if (traceFormat != null)
		{
			traceFormat.writeTo("inkml", writer, "traceFormat");
		}

		writer.writeEndElement();
	}
}
