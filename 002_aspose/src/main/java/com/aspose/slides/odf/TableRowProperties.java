/*
 * Reads a style:table-row-properties element in two passes: its attributes, matched by qualified
 * name, into text, flag and code fields, and then its child elements up to its own end tag. A
 * background-image child gets its own field, and every other child is kept in a list in the order
 * it was read. reset gives the unset values that writeElement tests for: null strings,
 * OPTIMAL_UNSET and code 0. writeElement writes the set attributes in a fixed order, then the
 * background image, then the other children.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BreakBeforeValues;
import com.aspose.slides.internal.odf.KeepTogetherValues;

/**
 * Row-level properties of a table row style (style:table-row-properties): heights, the
 * optimal-height flag, background colour, breaks and keep-together, an optional background
 * image, and other child elements kept as read. Unset values are left out when written.
 */
public class TableRowProperties extends ElementBase2
{
	/**
	 * Height and colour values are kept as the strings read, units included; null means the
	 * attribute was absent, and it is then not written.
	 */
	private String rowHeight;
	private String minRowHeight;
	private byte useOptimalRowHeight;
	private String backgroundColor;
	/**
	 * Codes come from BreakBeforeValues, and keepTogether's from KeepTogetherValues. reset sets 0
	 * and writeElement skips 0, so a parsed code of 0 is not written back either.
	 */
	private int breakBefore;
	private int breakAfter;
	private int keepTogether;
	private BackgroundImageElement backgroundImage;
	private List<ChildElement> children;

	/**
	 * Parsing stores only 1 or 0, so -1 keeps "attribute absent" apart from an explicit false.
	 */
	public static final byte OPTIMAL_UNSET = (byte)-1;

	/**
	 * Positions are the case numbers below; the last name is looked up for child elements only.
	 */
	private static final StringSwitchMap NAMES = new StringSwitchMap("style:row-height", "style:min-row-height",
			"style:use-optimal-row-height", "fo:background-color", "fo:break-before", "fo:break-after",
			"fo:keep-together", "background-image");

	public TableRowProperties(XmlReader reader)
	{
		super(reader);
	}

	public TableRowProperties()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		// The full name, prefix included, is what the child loop compares end tags against to find
		// where this element ends.
		String startName = reader.getName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String value = reader.getValue();
			// A name outside the first seven entries matches no case, so that attribute is neither
			// kept nor written back.
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					rowHeight = value;
					break;
				case 1:
					minRowHeight = value;
					break;
				case 2:
					// A value that parseBoolean reads as true is stored as 1 and anything else as
					// 0, so "true" is written back as "true".
					useOptimalRowHeight = NumberParser.parseBoolean(value) ? (byte)1 : 0;
					break;
				case 3:
					backgroundColor = value;
					break;
				case 4:
					breakBefore = BreakBeforeValues.parse(value);
					break;
				case 5:
					// break-after shares the value table of break-before.
					breakAfter = BreakBeforeValues.parse(value);
					break;
				case 6:
					keepTogether = KeepTogetherValues.parse(value);
					break;
			}
		}
		// This returns the reader from its last attribute to the element, so isEmptyElement and
		// read act on the element itself.
		reader.moveToElement();
		// An empty element has no children and no end tag, so reading stops here.
		if (reader.isEmptyElement())
			return;
		while (reader.read())
		{
			int nodeType = reader.getNodeType();
			if (nodeType == XmlNodeType.Element)
			{
				// A repeated background-image replaces the earlier one.
				if (NAMES.indexOf(reader.getName()) == 7)
					backgroundImage = new BackgroundImageElement(reader);
				else
					children.addItem(new ChildElement(reader));
			}
			else if (nodeType == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
			{
				// Returning on the element's own end tag leaves the reader there for its owner.
				return;
			}
		}
	}

	@Override
	protected void reset()
	{
		useOptimalRowHeight = OPTIMAL_UNSET;
		breakBefore = 0;
		breakAfter = 0;
		keepTogether = 0;
		// readElement appends to this list and writeElement iterates it, so it must not be null.
		children = new List<ChildElement>();
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Attributes go out in this fixed order, whatever order they were read in.
		if (rowHeight != null)
			writer.writeAttributeString("style:row-height", rowHeight);
		if (minRowHeight != null)
			writer.writeAttributeString("style:min-row-height", minRowHeight);
		if (useOptimalRowHeight != OPTIMAL_UNSET)
			writer.writeAttributeString("style:use-optimal-row-height", useOptimalRowHeight == 1 ? "true" : "false");
		if (backgroundColor != null)
			writer.writeAttributeString("fo:background-color", backgroundColor);
		if (breakBefore != 0)
			writer.writeAttributeString("fo:break-before", BreakBeforeValues.format(breakBefore));
		if (breakAfter != 0)
			writer.writeAttributeString("fo:break-after", BreakBeforeValues.format(breakAfter));
		if (keepTogether != 0)
			writer.writeAttributeString("fo:keep-together", KeepTogetherValues.format(keepTogether));
		// The image is always written with the style prefix and comes before the other children.
		if (backgroundImage != null)
			backgroundImage.writeElement("style", writer, "background-image");
		for (ChildElement child : children)
			child.write("", writer, "");
		writer.writeEndElement();
	}

	/**
	 * Writes the element; the same as writeElement.
	 */
	public void serialize(String prefix, XmlWriter writer, String name)
	{
		writeElement(prefix, writer, name);
	}
}
