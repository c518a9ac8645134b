/*
 * Models a line shape: the reader constructor stores its endpoints and other attributes, then
 * reads title and description text, event listeners, glue points and paragraph or list content
 * from its children, and writeTo writes all of it back in a fixed order. One NameIndex serves both
 * steps, with indices 0 to 20 for prefixed attributes and 21 to 26 for child local names.
 * initFields must run before reading, because it creates the lists that the child handler appends
 * to. It also sets the markers that writeTo uses to skip unset values. Paragraphs and lists share
 * one list, so their mixed order is kept on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LineShape extends ElementReader
{
	public LineShape(XmlReader reader)
	{
		initFields();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String value)
			{
				// Most values are kept as raw strings. z-index and anchor page number go through
				// parseUnsignedInt, table-background through parseBoolean and anchor-type through
				// AnchorTypeConverter, each replacing its marker from initFields.
				switch (attributeNames.indexOf(attrName))
				{
					case 0:
					{ // x1
						x1 = value;
						return true;
					}
					case 1:
					{ // y1
						y1 = value;
						return true;
					}
					case 2:
					{ // x2
						x2 = value;
						return true;
					}
					case 3:
					{ // y2
						y2 = value;
						return true;
					}
					case 4:
					{ // z-index
						zIndex = parseUnsignedInt(value);
						return true;
					}
					case 5:
					{ // id
						id = value;
						return true;
					}
					case 6:
					{ // layer
						layer = value;
						return true;
					}
					case 7:
					{ // style-name
						styleName = value;
						return true;
					}
					case 8:
					{ // class-names
						classNames = value;
						return true;
					}
					case 9:
					{ // style-name
						presentationStyleName = value;
						return true;
					}
					case 10:
					{ // class-names
						presentationClassNames = value;
						return true;
					}
					case 11:
					{ // transform
						transform = value;
						return true;
					}
					case 12:
					{ // name
						name = value;
						return true;
					}
					case 13:
					{ // end-cell-address
						endCellAddress = value;
						return true;
					}
					case 14:
					{ // end-x
						endX = value;
						return true;
					}
					case 15:
					{ // end-y
						endY = value;
						return true;
					}
					case 16:
					{ // table-background
						tableBackground = parseBoolean(value);
						return true;
					}
					case 17:
					{ // anchor-type
						anchorType = AnchorTypeConverter.parse(value);
						return true;
					}
					case 18:
					{ // anchor-page-number
						anchorPageNumber = parseUnsignedInt(value);
						return true;
					}
					case 19:
					{ // text-style-name
						textStyleName = value;
						return true;
					}
					case 20:
					{ // caption-id
						captionId = value;
						return true;
					}
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Matching uses the reader's local name, so a child is found by its unprefixed
				// entry; default returns false to mark an unrecognized child as not handled, and
				// every handled case breaks to return true.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 21: { // title
						// The text is gathered as for desc: a non-empty element's text pieces are
						// appended until the end tag. Because the field is reassigned first, a
						// second title element replaces the first rather than extending it.
						title = reader.readText();
						if (reader.isEmptyElement())
							break;
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							title = StringExtensions.concat(title, reader.readText());
						}
						break;
					}
					case 22: { // desc
						desc = reader.readText();
						if (reader.isEmptyElement())
							break;
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							desc = StringExtensions.concat(desc, reader.readText());
						}
						break;
					}
					case 23: { // event-listeners
						// Only one listener set is kept; a later event-listeners child replaces an
						// earlier one.
						eventListeners = new EventListeners(reader);
						break;
					}
					case 24: { // glue-point
						GluePoint gluePoint = new GluePoint(reader);
						// Glue points accumulate in document order and are written back in that
						// order.
						gluePoints.addItem(gluePoint);
						break;
					}
					case 25: { // p
						OdfTextContainer container = new OdfTextContainer(reader);
						// Paragraphs and lists go into the shared children list tagged with their
						// local name, which writeTo later uses to choose the cast and to write
						// them under the text prefix.
						children.addItem(new NamedElement("p", container));
						break;
					}
					case 26: { // list
						OdfList odfList = new OdfList(reader);
						children.addItem(new NamedElement("list", odfList));
						break;
					}
					
					default:
					{
						return false;
					}
				}
				
				return true;
			}
		});
	}
	
	public LineShape()
	{
		initFields();
	}
	
	private void initFields()
	{
		// 0xffffffffL, with all 32 low bits set, marks an unset unsigned value; writeTo skips
		// z-index and anchor page number while they hold it.
		zIndex = 0xffffffffL;
		// -1 means the table-background attribute is absent; writeTo writes "true" for 1 and
		// "false" for any other value.
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xffffffffL;
		gluePoints = new List<GluePoint>();
		children = new List<NamedElement>();
	}
	
	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String elementName)
	{
		// svg:x1 to svg:y2 are written even when null; every other attribute is written only when
		// it is non-null or differs from its initFields marker. The z-index test masks to 32 bits,
		// so a stored 3 is written as "3" while 0xffffffffL is skipped.
		writer.writeAttribute(nsPrefix, elementName, null);
		// svg:x1
		writer.writeUriAttribute("svg:x1", x1);
		// svg:y1
		writer.writeUriAttribute("svg:y1", y1);
		// svg:x2
		writer.writeUriAttribute("svg:x2", x2);
		// svg:y2
		writer.writeUriAttribute("svg:y2", y2);
		// draw:z-index
		if ((zIndex & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("draw:z-index", NumberParser.toString(zIndex));
		// draw:id
		if (id != null)
			writer.writeUriAttribute("draw:id", id);
		// draw:layer
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		// draw:style-name
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		// draw:class-names
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		// presentation:style-name
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		// presentation:class-names
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		// draw:transform
		if (transform != null)
			writer.writeUriAttribute("draw:transform", transform);
		// draw:name
		if (name != null)
			writer.writeUriAttribute("draw:name", name);
		// table:end-cell-address
		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		// table:end-x
		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);
		// table:end-y
		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);
		// table:table-background
		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
		// text:anchor-type
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		// text:anchor-page-number
		if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.toString(anchorPageNumber));
		// draw:text-style-name
		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		// draw:caption-id
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);
		// svg:title
		if (title != null)
			writeStringElement("svg", writer, "title", title, false);
		// svg:desc
		if (desc != null)
			writeStringElement("svg", writer, "desc", desc, false);
		// office:event-listeners
		if (eventListeners != null)
			eventListeners.writeTo("office", writer, "event-listeners");
		// draw:glue-point
		Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
		// The finally block disposes the iterator when it is IDisposable, even if writing a glue
		// point throws.
		try
		{
			while (gluePointIterator.hasNext())
			{
				gluePointIterator.next().writeTo("draw", writer, "glue-point");
			}
		}
		finally
		{
			if (TypeCheck.isInstance(gluePointIterator, IDisposable.class))
				((IDisposable)gluePointIterator).dispose();
		}
		// text:p
		// text:list
		Iterator<NamedElement> childIterator = children.iterator();
		try
		{
			while (childIterator.hasNext())
			{
				NamedElement child = childIterator.next();
				// The stored name is looked up in the same NameIndex, so "p" (25) and "list" (26)
				// are written and a name matching neither case writes nothing.
				switch (attributeNames.indexOf(child.getName()))
				{
					case 25: { // p
						OdfTextContainer container = (OdfTextContainer)child.getElement();
						container.writeTo("text", writer, child.getName());
						break;
					}
					case 26: { // list
						OdfList odfList = (OdfList)child.getElement();
						odfList.writeTo("text", writer, child.getName());
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeCheck.isInstance(childIterator, IDisposable.class))
				((IDisposable)childIterator).dispose();
		}
		writer.endElement();
	}
	
	// attributes
	
	private String x1;
	private String y1;
	private String x2;
	private String y2;
	/**
	 * Kept as a long so an unsigned 32-bit value fits; see initFields for the unset marker.
	 */
	private long zIndex;
	private String id;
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
	private String captionId;
	
	// elements
	
	private String title;
	private String desc;
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	private List<NamedElement> children;
	
	/**
	 * Order is significant: indices 0 to 20 are attribute names and 21 to 26 are child names,
	 * matching the case labels in the constructor and writeTo.
	 */
	private static final NameIndex attributeNames = new NameIndex(
				"svg:x1",
				"svg:y1",
				"svg:x2",
				"svg:y2",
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
				"draw:caption-id",
				"title",
				"desc",
				"event-listeners",
				"glue-point",
				"p",
				"list"
			);
}
