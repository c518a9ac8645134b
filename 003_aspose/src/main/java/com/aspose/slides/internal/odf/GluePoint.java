package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF element draw:glue-point, a point of a shape that connectors can attach to: its position
 * (svg:x, svg:y), id (draw:id), alignment (draw:align) and escape direction
 * (draw:escape-direction), each kept as the text read and written back when present.
 */
public class GluePoint extends ElementReader
{
	/**
	 * The attribute values, in the order of NAMES; null when absent.
	 */
	private final String[] values;

	private static final NameIndex NAMES = new NameIndex(
		"svg:x", "svg:y", "draw:id", "draw:align", "draw:escape-direction");

	public GluePoint(XmlReader reader)
	{
		values = new String[NAMES_COUNT];
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				int index = NAMES.indexOf(name);
				if (index < 0)
					return false;
				values[index] = value;
				return true;
			}
		});
		skipChildren(reader);
	}

	private static final int NAMES_COUNT = 5;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < NAMES_COUNT; i++)
		{
			if (values[i] != null)
				writer.writeUriAttribute(NAMES.getName(i), values[i]);
		}
		writer.writeEndElement();
	}
}
