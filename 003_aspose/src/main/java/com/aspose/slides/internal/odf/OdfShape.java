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

/**
 * Reads and writes an ODF drawing shape: its attributes and its title, desc, event-listeners,
 * glue-point, p and list children. A single table, attributeKeys, maps both attribute names and
 * child element names to the case numbers used when reading and writing.
 */
public class OdfShape extends ElementReader
{
	/**
	 Specifies the concavity of a shape element.
	*/
	private int concave;
	/**
	 Specifies the size of the turned corners of the notes.
	*/
	private String sharpness;
	/**
	 Specifies the number of corners for polygon and star shapes.
	*/
	private long corners;
	/**
	 Specifies the x-coordinate of the anchor point of a shape.
	*/
	private String x;
	/**
	 Specifies the y-coordinate of the anchor point of a shape.
	*/
	private String y;
	/**
	 Specifies the width of a shape or a graphic object.
	*/
	private String width;
	/**
	 Specifies the height of a shape or a graphic object.
	*/
	private String height;
	/**
	 Specifies the z order of an object.
	*/
	private long zIndex;
	/**
	 Specifies the id of an object.
	*/
	private String id;
	/**
	 Specifies the layer to which this drawing shape belongs.
	*/
	private String layer;
	/**
	 Specifies the name of a style for a drawing shape
	*/
	private String styleName;
	/**
	 Contains a whitespace-separated list of style names which can be members of classes 'graphic' or 'presentation'.
	*/
	private String classNames;
	/**
	 Specifies the name of a style attached to a presentation shape.
	*/
	private String presentationStyleName;
	/**
	 Contains a whitespace-separated list of style names which can be members of classes 'graphic' or 'presentation'.
	*/
	private String presentationClassNames;
	/**
	 Specifies a list of transformations which are applied sequentially to a shape.
	*/
	private String transform;
	/**
	 Specifies a name for a drawing shape.
	*/
	private String name;
	/**
	 Specifies the cell address to which a shape is bound.
	*/
	private String endCellAddress;
	/**
	 Specifies the x-coordinate of the position within a cell where a floating frame is anchored.
	*/
	private String endX;
	/**
	 Specifies the y-coordinate of the position within a cell where a floating frame is anchored.
	*/
	private String endY;
	/**
	 Specifies whether the table background is visible on a frame.
	*/
	private byte tableBackground;
	/**
	 Specifies how the shape is anchored.
	*/
	private int anchorType;
	/**
	 Specifies the number of the page on which a frame is anchored.
	*/
	private long anchorPageNumber;
	/**
	 Specifies the name of the text style to be used in drawing shapes.
	*/
	private String textStyleName;
	/**
	 Specifies the caption shape to be used with this shape.
	*/
	private String captionId;
	/**
	 Contains a title for an object.
	*/
	private String title;
	/**
	 Contains a description for an object.
	*/
	private String desc;
	/**
	 Contains event listeners.
	*/
	private EventListeners eventListeners;
	/**
	 Each shape can have a list of connection glue points.
	*/
	private List<GluePoint> gluePoints;
	/**
	 Paragraphs and lists contained in the shape.
	*/
	private List<NamedElement> paragraphs;

	public OdfShape()
	{
		resetDefaults();
	}

	/**
	 * Both constructors call this, so a shape that is never read from XML has the same defaults as
	 * a parsed one. 0xffffffff marks an unset unsigned 32-bit value, and -1 marks an unset
	 * tri-state boolean.
	 */
	private void resetDefaults()
	{
		concave = 0;
		// The writer omits draw:corners while it holds this unset value.
		corners = 0xffffffffL;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xffffffffL;
		gluePoints = new List<GluePoint>();
		paragraphs = new List<NamedElement>();
	}

	/**
	 * The order of this table is part of the contract. Indexes 0 to 23 are attributes and 24 to 29
	 * are child element local names, and both switch statements below and the paragraph writer use
	 * these numbers. Inserting a name anywhere shifts every case that follows it.
	 */
	private static final NameIndex attributeKeys = new NameIndex("draw:concave", "draw:sharpness", "draw:corners", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "event-listeners", "glue-point", "p", "list");

	public OdfShape(XmlReader reader)
	{
		resetDefaults();
		// Returning false leaves an unrecognised attribute to the base class.
		readAttributes(reader, new AttributeHandler() {
			@Override
            public boolean handle(String attributeName, String attributeValue)
			{
				switch (attributeKeys.indexOf(attributeName))
				{
					case 0:
						concave = ConcaveConverter.parse(attributeValue);
						return true;
					case 1:
						sharpness = attributeValue;
						return true;
					case 2:
						// Parsed as unsigned 32-bit and stored in a long, so values up to
						// 4294967295 fit without turning negative.
						corners = parseUnsignedInt(attributeValue);
						return true;
					case 3:
						x = attributeValue;
						return true;
					case 4:
						y = attributeValue;
						return true;
					case 5:
						width = attributeValue;
						return true;
					case 6:
						height = attributeValue;
						return true;
					case 7:
						// zIndex has no default in resetDefaults, so an unread value stays 0 and
						// is written out as draw:z-index="0".
						zIndex = parseUnsignedInt(attributeValue);
						return true;
					case 8:
						id = attributeValue;
						return true;
					case 9:
						layer = attributeValue;
						return true;
					case 10:
						styleName = attributeValue;
						return true;
					case 11:
						classNames = attributeValue;
						return true;
					case 12:
						presentationStyleName = attributeValue;
						return true;
					case 13:
						presentationClassNames = attributeValue;
						return true;
					case 14:
						transform = attributeValue;
						return true;
					case 15:
						name = attributeValue;
						return true;
					case 16:
						endCellAddress = attributeValue;
						return true;
					case 17:
						endX = attributeValue;
						return true;
					case 18:
						endY = attributeValue;
						return true;
					case 19:
						// This is stored as a tri-state: -1 when absent, 1 when true, and any
						// other value when false, which is how writeTo reads it.
						tableBackground = parseBoolean(attributeValue);
						return true;
					case 20:
						anchorType = AnchorTypeConverter.parse(attributeValue);
						return true;
					case 21:
						anchorPageNumber = parseUnsignedInt(attributeValue);
						return true;
					case 22:
						textStyleName = attributeValue;
						return true;
					case 23:
						captionId = attributeValue;
						return true;
				}
				return false;
			}
        });
		readChildren(reader, new ChildHandler2() {
			@Override
            public boolean handle(XmlReader childReader)
			{
				// Child names are looked up by local name, so any namespace prefix on title, desc,
				// p or list is ignored here.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					// The text is gathered piece by piece until the reader sits on an end element,
					// so mixed content such as text split by a comment is concatenated. An empty
					// element has no end tag, so it returns immediately to avoid reading past the
					// element.
					case 24:
						title = reader.readString();
						if (reader.isEmptyElement())
						{
							return true;
						}
						// Collect the text up to the closing element (node type 15)
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							title = StringExtensions.concat(title, reader.readString());
						}
						return true;
					case 25:
						desc = reader.readString();
						if (reader.isEmptyElement())
						{
							return true;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							desc = StringExtensions.concat(desc, reader.readString());
						}
						return true;
					case 26:
						eventListeners = new EventListeners(reader);
						return true;
					case 27:
					{
						GluePoint glue = new GluePoint(reader);
						gluePoints.addItem(glue);
						return true;
					}
					// Glue points, paragraphs and lists keep document order. Paragraphs and lists
					// share one list, each tagged with its element name, so their mutual order
					// survives writing.
					case 28:
					{
						OdfTextContainer container = new OdfTextContainer(reader);
						paragraphs.addItem(new NamedElement("p", container));
						return true;
					}
					case 29:
					{
						OdfList list = new OdfList(reader);
						paragraphs.addItem(new NamedElement("list", list));
						return true;
					}
				}
				return false;
			}
        });
	}
	@Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Starts the element whose attributes follow. Every attribute has to be written before the
		// first child element below.
		writer.writeAttribute(prefix, name, null);
		{
			// concave is always written, even at its default of 0.
			writer.writeUriAttribute("draw:concave", ConcaveConverter.format(concave));
		}
		if (sharpness != null)
		{
			writer.writeUriAttribute("draw:sharpness", sharpness);
		}
		if ((corners & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeUriAttribute("draw:corners", NumberParser.formatUInt32(corners));
		}
		if (x != null)
		{
			writer.writeUriAttribute("svg:x", x);
		}
		if (y != null)
		{
			writer.writeUriAttribute("svg:y", y);
		}
		if (width != null)
		{
			writer.writeUriAttribute("svg:width", width);
		}
		if (height != null)
		{
			writer.writeUriAttribute("svg:height", height);
		}
		// Only the low 32 bits are compared, so any value whose low 32 bits are all ones counts as
		// unset and is skipped.
		if ((zIndex & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeUriAttribute("draw:z-index", NumberParser.formatUInt32(zIndex));
		}
		if (id != null)
		{
			writer.writeUriAttribute("draw:id", id);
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
		if (this.name != null)
		{
			writer.writeUriAttribute("draw:name", this.name);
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
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		// 0 is the unset anchor type, so the attribute is omitted for it.
		if (anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUInt32(anchorPageNumber));
		}
		if (textStyleName != null)
		{
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null)
		{
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		// Title and desc are written under the svg prefix, while the other children use office,
		// draw and text.
		if (title != null)
		{
			writeStringElement("svg", writer, "title", title, false);
		}
		if (desc != null)
		{
			writeStringElement("svg", writer, "desc", desc, false);
		}
		if (eventListeners != null)
		{
			eventListeners.writeTo("office", writer, "event-listeners");
		}
		Iterator enumerator0 = gluePoints.iterator();
        try
		{
			while (enumerator0.hasNext())
			{
				GluePoint element = (GluePoint)enumerator0.next();
				element.writeTo("draw", writer, "glue-point");
			}
		}
		finally
		{
                if (ValueConverter.isDisposableIterator(enumerator0, IDisposable.class))
			{
				((IDisposable)enumerator0).dispose();
			}
		}
		Iterator enumerator1 = paragraphs.iterator();
        try
		{
			while (enumerator1.hasNext())
			{
				NamedElement element = (NamedElement)enumerator1.next();
				// The stored name is mapped back through the same table. An entry whose name is
				// neither "p" nor "list" is written as nothing.
				switch (attributeKeys.indexOf(element.getName()))
				{
					case 28:
						((OdfTextContainer)element.getValue()).writeTo("text", writer, element.getName());
						break;
					case 29:
						((OdfList)element.getValue()).writeTo("text", writer, element.getName());
						break;
				}
			}
		}
		finally
		{
                if (ValueConverter.isDisposableIterator(enumerator1, IDisposable.class))
			{
				((IDisposable)enumerator1).dispose();
			}
		}
		writer.writeEndElement();
	}
}
