/*
 * Models a canvas transform with an optional id, an invertible flag and a mapping child. It is
 * built either empty or from an XmlReader, and writeTo writes it back, always including the
 * mapping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CanvasTransform extends ElementReader
{
	private String xmlId;

	private boolean invertible;

	private MappingElement mapping;

	private static final NameIndex ATTRIBUTES = new NameIndex("xml:id",
			"invertible", "mapping");

	public CanvasTransform()
	{
		initInvertible();
		// The empty constructor creates a fresh MappingElement so writeTo has a mapping to write;
		// the reader constructor sets one only when a mapping child is present.
		mapping = new MappingElement();
	}

	private void initInvertible()
	{
		invertible = false;
	}

	public CanvasTransform(final XmlReader reader)
	{
		initInvertible();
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
					// NumberParser turns the attribute text into a boolean; when the attribute is
					// absent, the flag stays false from initInvertible.
					invertible = NumberParser.parseBoolean(value);
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
				case 2:
					mapping = new MappingElement(reader);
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

	public final boolean isInvertible()
	{
		return invertible;
	}

	public final void setInvertible(boolean value)
	{
		invertible = value;
	}

	public final MappingElement getMapping()
	{
		return mapping;
	}

	public final void setMapping(MappingElement value)
	{
		mapping = value;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (xmlId != null)
		{
			writer.writeAttributeString("xml:id", xmlId);
		}

		// The flag is written only when true, so a false value is carried by leaving the attribute
		// out.
		if (invertible)
		{
			writer.writeAttributeString("invertible", invertible ? "1" : "0");
		}

		mapping.writeTo("inkml", writer, "mapping");
		writer.writeEndElement();
	}
}
