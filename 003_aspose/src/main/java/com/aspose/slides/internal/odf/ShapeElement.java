/*
 * Reads and writes a drawing shape element: its position, style and anchoring attributes, optional
 * creator, date and date-string text, and an ordered list of p and list children. The reading
 * constructor reads attributes first and then children, matching both against one shared name
 * table. Text children are joined from consecutive node values, and p and list children are
 * wrapped as NamedElement so their order survives. initFields gives unset fields marker values.
 * writeTo emits only attributes and text children that differ from those markers or are non-null,
 * then the children in stored order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ShapeElement extends ElementReader
{
	/**
	 * Holds -1 when the attribute is absent, otherwise the byte from ElementReader.parseBoolean;
	 * writeTo writes "true" only when the value equals 1.
	 */
	private byte displayFlag;
	private String captionPointX;
	private String captionPointY;
	private String cornerRadius;
	private String svgX;
	private String svgY;
	private String svgWidth;
	private String svgHeight;
	/**
	 * Held in a long so the full unsigned 32-bit range fits; initFields sets it to 4294967295, the
	 * value writeTo treats as unset.
	 */
	private long zIndex;
	private String drawId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String drawName;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	/**
	 * Set from AnchorTypeConverter.parse and written back with AnchorTypeConverter.format; the
	 * value 0 is skipped on write.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String creator;
	private String date;
	private String dateString;

	/**
	 * Keeps the p and list children in input order; each entry's stored name is the key writeTo
	 * uses to choose the cast and the writer.
	 */
	private List<NamedElement> children;

	/**
	 * Shared by the attribute and child switches: entries 0 to 23 are prefixed attribute names and
	 * entries 24 to 28 are child local names. Inserting an entry shifts every later case number in
	 * both switches and in writeTo.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"office:display",
		"draw:caption-point-x",
		"draw:caption-point-y",
		"draw:corner-radius",
		"svg:x",
		"svg:y",
		"svg:width",
		"svg:height",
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
		"draw:text-style-name",
		"creator",
		"date",
		"date-string",
		"p",
		"list"
	);
	
	public ShapeElement(XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						displayFlag = ElementReader.parseBoolean(value);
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
						drawName = value;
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
						textStyleName = value;
						return true;
					// Any other name is not taken as an attribute, including the child names from
					// index 24 on.
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				// Children are matched by local name, which carries no prefix, so entries 0 to 23
				// (all prefixed) cannot match and only cases 24 to 28 are reachable here.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 24:
						creator = reader.getValue();
						// For a non-empty element, each readNext appends the next node's value
						// until the closing tag; for example, a text node followed by a CDATA
						// section is joined into one string, and the reader is left on the
						// EndElement.
						if (!reader.isEmptyElement())
						{
							// 15 is the end element node type
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								creator = StringExtensions.concat(creator, reader.getValue());
							}
						}
						break;
					case 25:
						date = reader.getValue();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								date = StringExtensions.concat(date, reader.getValue());
							}
						}
						break;
					case 26:
						dateString = reader.getValue();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								dateString = StringExtensions.concat(dateString, reader.getValue());
							}
						}
						break;
					// Wrapped under the name "p" so that writeTo maps it back to index 27 and
					// casts it to OdfTextContainer.
					case 27:
						OdfTextContainer par = new OdfTextContainer(reader);
						children.addItem(new NamedElement("p", par));
						break;
					case 28:
						OdfList list = new OdfList(reader);
						children.addItem(new NamedElement("list", list));
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public ShapeElement()
	{
		initFields();
	}

	// -1, 0 and 4294967295 mark unset values
	private void initFields()
	{
		this.displayFlag = -1;
		this.zIndex = 4294967295L;
		this.tableBackground = -1;
		this.anchorType = 0;
		this.anchorPageNumber = 4294967295L;
		// The children list is created here so both constructors can append to it and writeTo can
		// iterate it without a null check.
		this.children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String nameSpace, UriMappingXmlReader writer, String elemName)
	{
		writer.writeAttribute(nameSpace, elemName, null);

		if (this.displayFlag != -1)
			writer.writeUriAttribute("office:display", displayFlag == 1 ? "true" : "false");
		if (this.captionPointX != null)
			writer.writeUriAttribute("draw:caption-point-x", captionPointX);
		if (this.captionPointY != null)
			writer.writeUriAttribute("draw:caption-point-y", captionPointY);
		if (this.cornerRadius != null)
			writer.writeUriAttribute("draw:corner-radius", cornerRadius);
		if (this.svgX != null)
			writer.writeUriAttribute("svg:x", svgX);
		if (this.svgY != null)
			writer.writeUriAttribute("svg:y", svgY);
		if (this.svgWidth != null)
			writer.writeUriAttribute("svg:width", svgWidth);
		if (this.svgHeight != null)
			writer.writeUriAttribute("svg:height", svgHeight);
		// The mask keeps the low 32 bits, so both the marker 4294967295 and a stored -1 count as
		// unset; for example, a z-index of 3 masks to 3 and is written.
		if ((this.zIndex & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("draw:z-index", NumberParser.formatUnsigned(zIndex));
		if (this.drawId != null)
			writer.writeUriAttribute("draw:id", drawId);
		if (this.layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		if (this.styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		if (this.classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		if (this.presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		if (this.presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		if (this.transform != null)
			writer.writeUriAttribute("draw:transform", transform);
		if (this.drawName != null)
			writer.writeUriAttribute("draw:name", drawName);
		if (this.endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		if (this.endX != null)
			writer.writeUriAttribute("table:end-x", endX);
		if (this.endY != null)
			writer.writeUriAttribute("table:end-y", endY);
		if (this.tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		if (this.anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		if ((this.anchorPageNumber & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUnsigned(anchorPageNumber));
		if (this.textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		// The three text children are written after all attributes and before the p and list
		// children, each only when it was read.
		if (this.creator != null)
			writeStringElement("dc", writer, "creator", creator, false);
		if (this.date != null)
			writeStringElement("dc", writer, "date", date, false);
		if (this.dateString != null)
			writeStringElement("meta", writer, "date-string", dateString, false);
		
		// Children are written in the order they were read, with p and list entries interleaved as
		// in the input.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement elem = (NamedElement) iterator.next();
				// Only the reading constructor adds entries, always named "p" or "list", so the
				// index here is 27 or 28.
				switch(attributeNames.indexOf(elem.getName()))
				{
	            case 27:
					((OdfTextContainer)elem.getElement()).writeTo("text", writer, elem.getName());
	            	break;
	            case 28:
					((OdfList)elem.getElement()).writeTo("text", writer, elem.getName());
	            	break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, even if writing a child
			// throws.
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.endElement();
	}
	
}
