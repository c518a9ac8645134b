/*
 * Reads and writes one list-level properties element. The reader constructor fills typed fields
 * from the element's attributes and keeps each child element as an AnyElement, and writeTo emits
 * them back in a fixed order. Text alignment, vertical relation and vertical position are held as
 * ints where 0 means absent; the other attributes are raw strings where null means absent. As a
 * result, only attributes that were read or set get written. Both constructors call resetDefaults
 * first, which also creates the children list that writeTo iterates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

public class ListLevelProperties extends ElementReader
{
	public ListLevelProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Must run before readAttributes so that attributes missing from the element keep their 0
		// or null defaults and children is non-null.
		resetDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// The case numbers are positions in attributeNames, so reordering that list
				// changes which field each attribute lands in; names not in it fall through to
				// return false.
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{

						textAlign = TextAlign.parse(value);
						return true;
					}

					case 1:
					{

						spaceBefore = value;
						return true;
					}

					case 2:
					{

						minLabelWidth = value;
						return true;
					}

					case 3:
					{

						minLabelDistance = value;
						return true;
					}

					case 4:
					{

						fontName = value;
						return true;
					}

					case 5:
					{

						width = value;
						return true;
					}

					case 6:
					{

						height = value;
						return true;
					}

					case 7:
					{

						verticalRel = TextAnchorType.parse(value);
						return true;
					}

					case 8:
					{

						verticalPos = VerticalPositionCodec.parse(value);
						return true;
					}

					case 9:
					{

						y = value;
						return true;
					}
				}
				return false;
			}
		});

		// A self-closing element has no children, so the child loop is skipped and children stays
		// empty.
		if (reader.isEmptyElement())
		{
			return;
		}

		String endName = reader.getName();

		boolean skipFirst = false;
		// Java's short-circuit means hasNext is only consulted when skipFirst is false or the
		// reader is at an element end, so after a child has been read the node the reader now sits
		// on is examined first.
		while ((skipFirst && !reader.isEndOfElement() || reader.hasNext()))
		{
			// node type 15 is the end of an element
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper
					.isSameName(reader.getName(), endName))
			{
				break;
			}

			skipFirst = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					// The switch has only a default, so every child element, whatever its name, is
					// kept as an AnyElement; text and other node kinds fall outside the outer
					// switch and are dropped.
					switch (attributeNames.indexOf(reader.getName()))
					{

						default:
						{
							AnyElement child = new AnyElement(reader);
							children.addItem(child);
							// The AnyElement constructor has consumed the child, so the next pass
							// looks at the current node rather than advancing past it.
							skipFirst = true;
							break;
						}
					}
				}
				break;

			}
		}
	}

	public ListLevelProperties()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// 0 marks the three int fields as unset; writeTo tests against 0 to decide whether to emit
		// them.
		textAlign = 0;
		verticalRel = 0;
		verticalPos = 0;

		children = new List<AnyElement>();
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		// Paired with writeEndElement at the end; the attributes come in between, in the same
		// order as attributeNames.
		writer.writeAttribute(prefix, localName, null);

		if (textAlign != 0)
		{
			writer.writeUriAttribute("fo:text-align", TextAlign.format(textAlign));
		}

		if (spaceBefore != null)
		{
			writer.writeUriAttribute("text:space-before", spaceBefore);
		}

		if (minLabelWidth != null)
		{
			writer.writeUriAttribute("text:min-label-width", minLabelWidth);
		}

		if (minLabelDistance != null)
		{
			writer.writeUriAttribute("text:min-label-distance", minLabelDistance);
		}

		if (fontName != null)
		{
			writer.writeUriAttribute("style:font-name", fontName);
		}

		if (width != null)
		{
			writer.writeUriAttribute("fo:width", width);
		}

		if (height != null)
		{
			writer.writeUriAttribute("fo:height", height);
		}

		if (verticalRel != 0)
		{
			writer.writeUriAttribute("style:vertical-rel", TextAnchorType.format(verticalRel));
		}

		if (verticalPos != 0)
		{
			writer.writeUriAttribute("style:vertical-pos", VerticalPositionCodec.format(verticalPos));
		}

		if (y != null)
		{
			writer.writeUriAttribute("svg:y", y);
		}

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Children are written back in the order they were read, with an empty prefix and
				// local name passed to each.
				AnyElement child = (AnyElement) iterator.next();
				child.writeTo("", writer, "");
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (com.aspose.slides.ms.lang.TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final String getSpaceBefore()
	{
		return spaceBefore;
	}

	public final void setSpaceBefore(String value)
	{
		spaceBefore = value;
	}

	public final String getMinLabelWidth()
	{
		return minLabelWidth;
	}

	public final void setMinLabelWidth(String value)
	{
		minLabelWidth = value;
	}

	public final String getWidth()
	{
		return width;
	}

	public final void setWidth(String value)
	{
		width = value;
	}

	public final void setHeight(String value)
	{
		height = value;
	}

	public final void setVerticalRel(int value)
	{
		verticalRel = value;
	}

	public final void setVerticalPos(int value)
	{
		verticalPos = value;
	}

	private int textAlign;
	private String spaceBefore;
	private String minLabelWidth;
	private String minLabelDistance;
	private String fontName;
	private String width;
	private String height;
	private int verticalRel;
	private int verticalPos;
	private String y;
	private List<AnyElement> children;

	private static final NameIndex attributeNames = new NameIndex("fo:text-align", "text:space-before", "text:min-label-width", "text:min-label-distance", "style:font-name", "fo:width", "fo:height", "style:vertical-rel", "style:vertical-pos", "svg:y");
}
