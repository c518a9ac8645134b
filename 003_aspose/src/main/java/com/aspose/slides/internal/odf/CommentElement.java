/*
 * Reads one comment element from XML into fields and writes it back out: the author id, an
 * optional date, an index, a position, the text and an optional extension list. The reading
 * constructor first sets defaults, then fills attributes, then walks the child elements. writeTo
 * emits the same parts in a fixed order. The date uses MIN_DATE as an "absent" marker, so a
 * comment with no dt attribute is written without one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class CommentElement extends ElementReader
{
	private long authorId;
	/**
	 * Only ever filled in place through copyTo, never reassigned, so it always holds its own
	 * DateTime instance.
	 */
	private DateTime dateTime = new DateTime();

	private long index;
	private Position2D positionElement;
	private String text;
	private ExtensionContainer extensionList;
	/**
	 * Shared marker for a missing dt attribute. writeTo compares against it, so a comment dated
	 * exactly at this value is written without dt.
	 */
	public static final DateTime MIN_DATE = DateTime.MIN_VALUE.copy();
	/**
	 * Positions 0–2 are attribute names and 3–5 are child element names. Both handlers switch on
	 * these same positions, so reordering the list breaks reading.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("authorId", "dt", "idx", "pos", "text", "extLst");

	public CommentElement(XmlReader reader)
	{
		initDateTime();
		// A comment without a pos child is placed at 0,0: the unset NaN would be written as an
		// out-of-range coordinate.
		positionElement = new Position2D();
		positionElement.setX(0);
		positionElement.setY(0);
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTR_NAMES.getIndex(name))
				{
					case 0:
						authorId = CommentElement.parseLong(value);
						return true;
					case 1:
						// Parsed with the invariant culture so the result does not depend on the
						// machine's locale. copyTo fills the existing field instead of replacing
						// it.
						DateTime.parse(value, CultureInfo.getInvariant(), 16).copyTo(dateTime);
						return true;
					case 2:
						index = CommentElement.parseLong(value);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 3:
						positionElement = new Position2D(reader);
						break;
					case 4:
						// The first readString gives the leading text. For a non-empty element,
						// the loop then steps one node at a time and appends each further
						// readString result until the end tag, joining text split over several
						// nodes into one string.
						text = reader.readString();
						if (reader.isEmptyElement())
							break;
						// read and append text until the element ends
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							text = StringExtensions.concat(text, reader.readString());
						}
						break;
					case 5:
						extensionList = new ExtensionContainer(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public CommentElement()
	{
		initDateTime();
		// Both constructors create a default position, so a comment with no pos child still has
		// one to write.
		positionElement = new Position2D();
	}

	/**
	 * Copies the marker into this instance's own DateTime, so later edits to dateTime can never
	 * change the shared MIN_DATE.
	 */
	private void initDateTime()
	{
		MIN_DATE.copyTo(dateTime);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// Every attribute is written before the first child element, as an XML writer requires.
		// The element opened here is closed by endElement at the end.
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("authorId", NumberParser.formatLong(authorId));

		if (DateTime.notEquals(dateTime, MIN_DATE))
			writer.writeUriAttribute("dt", NumberParser.formatDateTime(dateTime.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		writer.writeUriAttribute("idx", NumberParser.formatLong(index));
		positionElement.writeTo("p", writer, "pos");
		writeStringElement("p", writer, "text", text, false);

		if (null != extensionList)
			extensionList.writeTo("p", writer, "extLst");

		writer.endElement();
	}

	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionContainer) value;
	}

	public final long getAuthorId()
	{
		return authorId;
	}

	public final void setAuthorId(long value)
	{
		authorId = value;
	}

	/**
	 * Returns the live field, so a caller's changes to it alter this comment.
	 */
	public final DateTime getDateTime()
	{
		return dateTime;
	}

	/**
	 * Copies the caller's value into the existing field; the caller keeps its own instance.
	 */
	public final void copyDateTime(DateTime value)
	{
		value.copyTo(dateTime);
	}

	public final long getIndex()
	{
		return index;
	}

	public final void setIndex(long value)
	{
		index = value;
	}

	public final Position2D getPositionElement()
	{
		return positionElement;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}
}
