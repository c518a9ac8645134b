/*
 * Holds an annotation element: drawing, table and text-anchor attributes, creator and date child
 * elements, and the paragraphs and lists of its body, read from an XmlReader and written back in a
 * fixed order. Absent attributes are marked by null strings or by sentinel values set in
 * resetFields, and writeTo emits only the ones that are present. A single name table serves both
 * the attribute names and the child element local names, split by position. Accessors expose the
 * position, the author, the date and the live list of body children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Annotation extends ElementReader
{
	/**
	 * This is a tri-state byte: -1 means absent, 1 is written as "true", and any other value as
	 * "false". tableBackground follows the same rule.
	 */
	private byte display;
	private String captionPointX;
	private String captionPointY;
	private String cornerRadius;
	private String svgX;
	private String svgY;
	private String svgWidth;
	private String svgHeight;
	/**
	 * This is an unsigned 32-bit value held in a long, where 4294967295 means absent.
	 * anchorPageNumber uses the same marker.
	 */
	private long zIndex;
	private String drawId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String creator;
	private String date;
	private String dateString;
	/**
	 * Holds the paragraph and list children in document order, each paired with its local name "p"
	 * or "list".
	 */
	private List<NamedElement> children;

	public Annotation(XmlReader reader)
	{
		// Sets the absent markers and creates the children list before reading, because the child
		// handler appends to that list.
		resetFields();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// KNOWN_ATTRIBUTES holds attribute names at positions 0 to 23 and child local
				// names at 24 to 28. This handler answers only the first range.
				switch (KNOWN_ATTRIBUTES.indexOf(name))
				{
					case 0:
						display = parseBoolean(value);
						return true;
					case 1:
						captionPointX = value;
						return true;
					case 2:
						captionPointY = value;
						return true;
					case 3:
						cornerRadius = value;
						return true;
					case 4:
						svgX = value;
						return true;
					case 5:
						svgY = value;
						return true;
					case 6:
						svgWidth = value;
						return true;
					case 7:
						svgHeight = value;
						return true;
					case 8:
						zIndex = parseUnsignedInt(value);
						return true;
					case 9:
						drawId = value;
						return true;
					case 10:
						layer = value;
						return true;
					case 11:
						styleName = value;
						return true;
					case 12:
						classNames = value;
						return true;
					case 13:
						presentationStyleName = value;
						return true;
					case 14:
						presentationClassNames = value;
						return true;
					case 15:
						transform = value;
						return true;
					case 16:
						// The field is qualified because the handler's parameter "name" shadows
						// it.
						Annotation.this.name = value;
						return true;
					case 17:
						endCellAddress = value;
						return true;
					case 18:
						endX = value;
						return true;
					case 19:
						endY = value;
						return true;
					case 20:
						tableBackground = parseBoolean(value);
						return true;
					case 21:
						anchorType = AnchorTypeConverter.parse(value);
						return true;
					case 22:
						anchorPageNumber = parseUnsignedInt(value);
						return true;
					case 23:
						textStyleName = value;
						return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader reader2)
			{
				// Children are matched by local name only, so the prefix of a creator, date or
				// date-string element is not checked.
				switch (KNOWN_ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 24:
						{
							// After the first read takes the element's text, a reader not left on
							// an empty element keeps advancing and appending each further read
							// until it sits on an end element. The field ends up holding the
							// joined text.
							creator = reader.readElementText();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlNodeType.EndElement)
								{
									reader.moveNext();
									creator = StringExtensions.concat(creator, reader.readElementText());
								}
							}
							break;
						}
					case 25:
						{
							date = reader.readElementText();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlNodeType.EndElement)
								{
									reader.moveNext();
									date = StringExtensions.concat(date, reader.readElementText());
								}
							}
							break;
						}
					case 26:
						{
							dateString = reader.readElementText();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlNodeType.EndElement)
								{
									reader.moveNext();
									dateString = StringExtensions.concat(dateString, reader.readElementText());
								}
							}
							break;
						}
					case 27:
						{
							// The paragraph reads its own content from the reader. It is stored
							// under "p" so that writeTo can pick the matching cast.
							OdfTextContainer item = new OdfTextContainer(reader);
							children.addItem(new NamedElement("p", item));
							break;
						}
					case 28:
						{
							OdfList item2 = new OdfList(reader);
							children.addItem(new NamedElement("list", item2));
							break;
						}
					default:
						return false;
				}
				return true;
			}
		});
	}

	public Annotation()
	{
		resetFields();
	}

	private void resetFields()
	{
		// A value of -1 marks the attribute as absent, so writeTo skips it unless the file
		// supplied a value.
		display = (byte)(-1);
		// 4294967295 marks an unset unsigned value
		zIndex = 4294967295L;
		tableBackground = (byte)(-1);
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		// The list is created here for both constructors, so getParagraphs never returns null.
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String tag, UriMappingXmlReader writer, String generationTag)
	{
		// Attributes are written first, then the creator, date and date-string elements, then the
		// paragraphs and lists. Attributes must precede any child content of the element.
		writer.writeAttribute(tag, generationTag, null);
		if (display != -1)
		{
			writer.writeUriAttribute("office:display", (display == 1) ? "true" : "false");
		}
		if (captionPointX != null)
		{
			writer.writeUriAttribute("draw:caption-point-x", captionPointX);
		}
		if (captionPointY != null)
		{
			writer.writeUriAttribute("draw:caption-point-y", captionPointY);
		}
		if (cornerRadius != null)
		{
			writer.writeUriAttribute("draw:corner-radius", cornerRadius);
		}
		if (svgX != null)
		{
			writer.writeUriAttribute("svg:x", svgX);
		}
		if (svgY != null)
		{
			writer.writeUriAttribute("svg:y", svgY);
		}
		if (svgWidth != null)
		{
			writer.writeUriAttribute("svg:width", svgWidth);
		}
		if (svgHeight != null)
		{
			writer.writeUriAttribute("svg:height", svgHeight);
		}
		// Only the low 32 bits are compared against the marker. For example, a parsed z-index of 5
		// is written as "5", while an unread one is omitted.
		if ((zIndex & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("draw:z-index", NumberParser.toUnsignedString(zIndex));
		}
		if (drawId != null)
		{
			writer.writeUriAttribute("draw:id", drawId);
		}
		if (layer != null)
		{
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null)
		{
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		if (classNames != null)
		{
			writer.writeUriAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null)
		{
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null)
		{
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null)
		{
			writer.writeUriAttribute("draw:transform", transform);
		}
		if (name != null)
		{
			writer.writeUriAttribute("draw:name", name);
		}
		if (endCellAddress != null)
		{
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}
		if (endX != null)
		{
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null)
		{
			writer.writeUriAttribute("table:end-y", endY);
		}
		if (tableBackground != -1)
		{
			writer.writeUriAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
		}
		// An anchor type of 0, the value set in resetFields, is treated as absent and not written.
		if (anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.toUnsignedString(anchorPageNumber));
		}
		if (textStyleName != null)
		{
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		// The dc and meta prefixes are fixed here, whatever prefix the source element used.
		if (creator != null)
		{
			writeStringElement("dc", writer, "creator", creator, false);
		}
		if (date != null)
		{
			writeStringElement("dc", writer, "date", date, false);
		}
		if (dateString != null)
		{
			writeStringElement("meta", writer, "date-string", dateString, false);
		}
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement namedElement = (NamedElement)iterator.next();
				// Body children are written with the "text" prefix. A stored name other than "p"
				// or "list" writes nothing.
				switch (KNOWN_ATTRIBUTES.indexOf(namedElement.getName()))
				{
					case 27:
						((OdfTextContainer)namedElement.getElement()).writeTo("text", writer, namedElement.getName());
						break;
					case 28:
						((OdfList)namedElement.getElement()).writeTo("text", writer, namedElement.getName());
						break;
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Returns the raw svg:x string, which is null when the attribute was absent. getY does the
	 * same for svg:y.
	 */
	public final String getX()
	{
		return svgX;
	}

	public final String getY()
	{
		return svgY;
	}

	public final String getAuthor()
	{
		return creator;
	}

	/**
	 * Setting null suppresses the dc:creator element on the next writeTo.
	 */
	public final void setAuthor(String value)
	{
		creator = value;
	}

	public final String getDate()
	{
		return date;
	}

	/**
	 * Returns the field itself rather than a copy, so items the caller adds or removes are written
	 * by the next writeTo.
	 */
	public final List<NamedElement> getParagraphs()
	{
		return children;
	}

	private static final NameIndex KNOWN_ATTRIBUTES = new NameIndex("office:display", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "creator", "date", "date-string", "p", "list");
}
