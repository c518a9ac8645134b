/*
 * Reads and writes one arrow-head element with three optional attributes, type, w and len. Each
 * codec turns its attribute's text into a byte on read and turns the byte back into text on write.
 * A field at -1 means the attribute was absent or never set, and writeTo omits it, so setting -1
 * through a setter drops that attribute from the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ArrowHead extends ElementReader
{
	private byte type;

	private byte width;

	private byte length;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
		"type", "w", "len"
	});

	public ArrowHead(XmlReader xmlReader)
	{
		// reset runs before the attributes are read so any attribute missing from the input stays
		// at -1.
		reset();
		XmlReader reader = xmlReader;
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						ArrowHead.this.type = ArrowTypeCodec.parse(value);
						return true;
					case 1:
						ArrowHead.this.width = ArrowWidthCodec.parse(value);
						return true;
					case 2:
						ArrowHead.this.length = ArrowLengthCodec.parse(value);
						return true;
					default:
						// Returning false reports an attribute other than type, w or len as not
						// handled by this element.
						return false;
				}
			}
		});
		// The element carries no content of its own, so any child nodes are passed over.
		skipChildren(reader);
	}

	public ArrowHead()
	{
		reset();
	}

	private void reset()
	{
		type = -1;
		width = -1;
		length = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nodeName)
	{
		// Opens the element under the given prefix; endElement at the end closes it, so every
		// attribute must be written between those two calls.
		writer.writeAttribute(prefix, nodeName, null);
		if (type != -1)
		{
			writer.writeUriAttribute("type", ArrowTypeCodec.format(type));
		}
		if (width != -1)
		{
			writer.writeUriAttribute("w", ArrowWidthCodec.format(width));
		}
		if (length != -1)
		{
			writer.writeUriAttribute("len", ArrowLengthCodec.format(length));
		}
		writer.endElement();
	}

	public final byte getType()
	{
		return type;
	}
	public final void setType(byte type)
	{
		this.type = type;
	}

	public final byte getWidth()
	{
		return width;
	}
	public final void setWidth(byte width)
	{
		this.width = width;
	}

	public final byte getLength()
	{
		return length;
	}
	public final void setLength(byte length)
	{
		this.length = length;
	}
}
