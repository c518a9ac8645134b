/*
 * Reads and writes the common attributes and child elements of an ODF drawing shape. The
 * constructor first sets sentinel defaults, then maps attributes through one name index, then
 * reads the title, desc and glue-point children using the same index. writeTo writes only what
 * differs from a sentinel or is non-null, in a fixed order, then the title, desc and glue points,
 * then closes the element. Both constructors need initFields before anything else, because the
 * glue-point list and the "unset" sentinels come from there.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ShapeElement5 extends ElementReader
{
	private String controlName;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private long zOrder;
	private String shapeId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String shapeName;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String description;
	private List<GluePoint> gluePoints;

	/**
	 * Entries 0 to 21 are attribute names and match the attribute cases. Entries 22 to 24 have no
	 * prefix and are matched against child local names, which carry no colon, so only these three
	 * can match a child.
	 */
	private final static NameIndex attributeIndex = new NameIndex("draw:control",
			"svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
			"draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name",
			"table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
			"text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "glue-point");

	public ShapeElement5(XmlReader reader)
	{
		// Must run before reading, so that absent attributes keep their sentinels and glue points
		// have a list to go into.
		initFields();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeIndex.indexOf(name))
				{
				case 0:
					controlName = value;
					return true;
				case 1:
					positionX = value;
					return true;
				case 2:
					positionY = value;
					return true;
				case 3:
					width = value;
					return true;
				case 4:
					height = value;
					return true;
				case 5:
					zOrder = parseLong(value);
					return true;
				case 6:
					shapeId = value;
					return true;
				case 7:
					layer = value;
					return true;
				case 8:
					styleName = value;
					return true;
				case 9:
					classNames = value;
					return true;
				case 10:
					presentationStyleName = value;
					return true;
				case 11:
					presentationClassNames = value;
					return true;
				case 12:
					transform = value;
					return true;
				case 13:
					shapeName = value;
					return true;
				case 14:
					endCellAddress = value;
					return true;
				case 15:
					endX = value;
					return true;
				case 16:
					endY = value;
					return true;
				case 17:
					tableBackground = parseBoolean(value);
					return true;
				case 18:
					anchorType = AnchorTypeConverter.parse(value);
					return true;
				case 19:
					anchorPageNumber = parseLong(value);
					return true;
				case 20:
					textStyleName = value;
					return true;
				case 21:
					captionId = value;
					return true;
				}

				// Attribute names that are not among the 22 handled ones are reported as
				// unhandled.
				return false;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				// The lookup uses the local name, so a child "svg:title" matches the unprefixed
				// "title" at index 22.
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
				case 22:
					// The first text is taken, and a non-empty element is then read node by node,
					// appending each node's text until the end element. Mixed content is joined
					// into one string.
					title = reader.readText();

					if (reader.isEmpty())
						break;

					while(reader.getNodeType() != XmlNodeType.EndElement)
					{
						reader.advance();
						title = StringExtensions.concat(title, reader.readText());
					}
					break;
				case 23:
					description = reader.readText();
					if (reader.isEmpty())
					{
						break;
					}

					while (reader.getNodeType() != XmlNodeType.EndElement)
					{
						reader.advance();
						description = StringExtensions.concat(description, reader.readText());
					}

					break;
				// Each glue-point child is parsed by GluePoint itself and kept in document order.
				case 24:
					GluePoint glue = new GluePoint(reader);
					gluePoints.addItem(glue);
					break;
				default:
					// Other children are left unhandled.
					return false;
				}

				return true;
			}
		});
	}

	public ShapeElement5()
	{
		initFields();
	}

	private void initFields()
	{
		// 0xFFFFFFFF marks an unset z-index or page number. writeTo compares only the low 32 bits
		// against it.
		zOrder = 0xFFFFFFFFl;
		// -1 means no table-background attribute. writeTo writes "true" for 1 and "false" for any
		// other value.
		tableBackground = -1;
		// 0 means no anchor type, so writeTo omits the attribute.
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFl;
		gluePoints = new List<GluePoint>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localNamespace)
	{
		writer.writeAttribute(prefix, localNamespace, null);

		// Written even when null, unlike the optional attributes below.
		writer.writeUriAttribute("draw:control", controlName);
		if (positionX != null)
			writer.writeUriAttribute("svg:x", positionX);
		if (positionY != null)
			writer.writeUriAttribute("svg:y", positionY);
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		// For example, a z-index of "3" parses to 3. Its low 32 bits differ from the sentinel, so
		// it is written as "3".
		if ((zOrder & 0xFFFFFFFFl) != 0xFFFFFFFFl)
			writer.writeUriAttribute("draw:z-index", NumberParser.formatUnsigned(zOrder));
		if (shapeId != null)
			writer.writeUriAttribute("draw:id", shapeId);
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		if (transform != null)
			writer.writeUriAttribute("draw:transform", transform);
		if (shapeName != null)
			writer.writeUriAttribute("draw:name", shapeName);
		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);
		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);

		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		if ((anchorPageNumber & 0xFFFFFFFFl) != 0xFFFFFFFFl)
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUnsigned(anchorPageNumber));
		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);

		if (title != null)
			writeStringElement("svg", writer, "title", title, false);

		if (description != null)
			writeStringElement("svg", writer, "desc", description, false);

		// The finally block disposes the iterator if it is IDisposable, even when a glue point's
		// writeTo throws.
		Iterator iterator = gluePoints.iterator();
		try
		{
			while (iterator.hasNext())
				((GluePoint) iterator.next()).writeTo("draw", writer, "glue-point");
		}
		finally
		{
			if (TypeChecks.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writer.writeEndElement();
	}
}
