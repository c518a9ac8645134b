/*
 * Reads and writes a page-thumbnail drawing element. The reading constructor first resets the
 * unset markers, then maps each of the 24 known attributes to a field by its position in
 * ATTRIBUTE_NAMES, parsing page numbers, z-index, booleans, presentation class and anchor type. It
 * then collects the text of title and desc children. writeTo emits each attribute only when it
 * differs from its unset marker, then writes title and desc as svg child elements. The attribute
 * switch, the child switch and writeTo all rely on the NameIndex positions, so reordering that
 * list changes which field each name fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageThumbnailElement extends ElementReader
{
	/**
	 * Unsigned 32-bit value kept in a long; only its low 32 bits are compared against the unset
	 * marker in writeTo.
	 */
	private long pageNumber;
	private String svgX;
	private String svgY;
	private String svgWidth;
	private String svgHeight;
	/**
	 * Index returned by PlaceholderTypes.indexOfName; writeTo turns it back into a name with
	 * nameOf and skips it when it is 0.
	 */
	private int presentationClass;
	/**
	 * Tri-state byte: -1 is unset, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte placeholder;
	private byte userTransformed;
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
	private String captionId;
	private String title;
	private String description;

	/**
	 * Positions 0 to 23 are attribute names matched in the attribute handler, and positions 24 and
	 * 25 are the child local names "title" and "desc" matched in the child handler.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"draw:page-number",
		"svg:x",
		"svg:y",
		"svg:width",
		"svg:height",
		"presentation:class",
		"presentation:placeholder",
		"presentation:user-transformed",
		"draw:z-index",
		"draw:id",
		"draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:transform",
		"draw:name",
		"table:end-cell-address",
		"table:end-x",
		"table:end-y",
		"table:table-background",
		"text:anchor-type",
		"text:anchor-page-number",
		"draw:caption-id",
		"title",
		"desc");


	public PageThumbnailElement(XmlReader reader)
	{
		// Reset runs before attributes are read, so any attribute missing from the input keeps its
		// unset marker and is not written back.
		resetDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// An unknown name returns false so readAttributes sees it as not handled; names at
				// 24 and 25 also fall through here because they are child names, not attributes.
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						pageNumber = ElementReader.parseUnsignedInt(value);
						return true;
					case 1:
						svgX = value;
						return true;
					case 2:
						svgY = value;
						return true;
					case 3:
						svgWidth = value;
						return true;
					case 4:
						svgHeight = value;
						return true;
					case 5:
						presentationClass = PlaceholderTypes.indexOfName(value);
						return true;
					case 6:
						placeholder = ElementReader.parseBoolean(value);
						return true;
					case 7:
						userTransformed = ElementReader.parseBoolean(value);
						return true;
					case 8:
						zIndex = ElementReader.parseUnsignedInt(value);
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
						PageThumbnailElement.this.name = value;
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
						tableBackground = ElementReader.parseBoolean(value);
						return true;
					case 21:
						anchorType = AnchorTypeConverter.parse(value);
						return true;
					case 22:
						anchorPageNumber = ElementReader.parseUnsignedInt(value);
						return true;
					case 23:
						captionId = value;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				// Matches the outer reader's local name, so "title" and "desc" are recognised
				// whatever namespace prefix they carry; a local name never contains a colon, so
				// positions 0 to 23 cannot match here.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 24:
							// The first readString gives the leading text. For a non-empty element
							// the loop keeps advancing and appending each readString result until
							// the end tag, so text split across several nodes ends up as one
							// string.
							title = reader.readString();
							if (reader.isEmptyElement())
							{
								break;
							}
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								title = StringExtensions.concat(title, reader.readString());
							}
							break;
					case 25:
						// Same collection loop as for title: an empty element stops after the
						// first readString, otherwise text is appended until the end tag.
						description = reader.readString();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							description = StringExtensions.concat(description, reader.readString());
						}
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public PageThumbnailElement()
	{
		resetDefaults();
	}

	// 0xFFFFFFFF, -1 and 0 mark values that are not set and are not written
	private void resetDefaults()
	{
		// 0xFFFF_FFFFL is 4294967295, the largest unsigned 32-bit value, and serves as the unset
		// marker for the three number fields.
		pageNumber = 0xFFFF_FFFFL;
		presentationClass = 0;
		placeholder = -1;
		userTransformed = -1;
		zIndex = 0xFFFF_FFFFL;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xFFFF_FFFFL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Masking keeps only the low 32 bits, so both 4294967295 and -1L count as unset. A page
		// number of 5 passes the test and is written as "5" by formatUnsigned.
		if ((pageNumber & 0xFFFF_FFFFL) != 0xFFFF_FFFFL)
		{
			writer.writeUriAttribute("draw:page-number", NumberParser.formatUnsigned(pageNumber));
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
		if (presentationClass != 0)
		{
			writer.writeUriAttribute("presentation:class", PlaceholderTypes.nameOf(presentationClass));
		}
		if (placeholder != -1)
		{
			// With placeholder equal to 0, the test passes because 0 is not -1, and "false" is
			// written.
			writer.writeUriAttribute("presentation:placeholder", placeholder == 1 ? "true" : "false");
		}
		if (userTransformed != -1)
		{
			writer.writeUriAttribute("presentation:user-transformed", userTransformed == 1 ? "true" : "false");
		}
		if ((zIndex & 0xFFFF_FFFFL) != 0xFFFF_FFFFL)
		{
			writer.writeUriAttribute("draw:z-index", NumberParser.formatUnsigned(zIndex));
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
		if (anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 0xFFFF_FFFFL) != 0xFFFF_FFFFL)
		{
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUnsigned(anchorPageNumber));
		}
		if (captionId != null)
		{
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		// title and desc are written after every attribute has been emitted, as child elements
		// with the "svg" prefix.
		if (title != null)
		{
			writeStringElement("svg", writer, "title", title, false);
		}
		if (description != null)
		{
			writeStringElement("svg", writer, "desc", description, false);
		}
		// Closes the element started by the writeAttribute call with a null value at the top of
		// this method.
		writer.writeEndElement();
	}
}
