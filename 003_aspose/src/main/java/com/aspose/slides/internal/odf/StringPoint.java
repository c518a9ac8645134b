/*
 * Holds one string point: an index from the idx attribute and a text value from the v child. The
 * constructor reads attributes first, then children. Both handlers share attrNames, where idx is
 * position 0 and v is position 1, so each handler matches only its own entry. writeTo writes idx
 * back as a number, then v, under the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringPoint extends ElementReader
{
	public StringPoint(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attrNames.indexOf(name))
				{
					case 0:
						// The index is kept in a long. For example, idx="3" gives index 3, and
						// without idx the index stays 0.
						index = parseUnsignedInt(value);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				String localName = reader.getLocalName();
				switch (attrNames.indexOf(localName))
				{
					case 1:
						// Text is accumulated as in a formula, until an end tag is reached, so
						// content that arrives in pieces is joined in order.
						value = reader.readElementString();
						if (reader.isEmptyElement())
							return true;

						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							value = StringExtensions.concat(value, reader.readElementString());
						}
						return true;
					default:
						return false;
				}
			}
		});
	}

	public StringPoint()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("idx", NumberParser.toString(index));
		writeStringElement("c", writer, "v", value, false);
		writer.writeEndElement();
	}

	public final long getIndex()
	{
		return index;
	}

	public final void setIndex(long  value)
	{
		index = value;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String  value)
	{
		this.value = value;
	}


	private long index;

	private String value;

	private final static NameIndex attrNames = new NameIndex("idx", "v");

}
