/*
 * Holds the attributes of one list level as fields, reading them from the element and writing each
 * back only when set, with any child elements carried as ChildElement objects after them.
 * readElement matches each attribute name against NAMES, keeps lengths and names as the raw
 * strings, and turns alignment and vertical placement into integer codes through the codec
 * classes, which format them again on output. reset must run before readElement, since it creates
 * the children list that reading appends to.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.TextAlignCodec;
import com.aspose.slides.internal.odf.TextAnchorType;
import com.aspose.slides.internal.odf.VerticalPositionCodec;

/**
 * The properties of one list level (style:list-level-properties): alignment, label spacing,
 * font and the size and position of an image bullet. Unset values (0 or null) are left out when
 * written; child elements are kept as read and written back after the attributes.
 */
public class ListLevelProperties extends ElementBase2
{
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
	private List<ChildElement> children;

	/**
	 * The case numbers in readElement are positions in this list.
	 */
	private static final StringSwitchMap NAMES = new StringSwitchMap("fo:text-align", "text:space-before",
			"text:min-label-width", "text:min-label-distance", "style:font-name", "fo:width", "fo:height",
			"style:vertical-rel", "style:vertical-pos", "svg:y");

	public ListLevelProperties(XmlReader reader)
	{
		super(reader);
	}

	public ListLevelProperties()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		// The qualified name is kept so the child loop can stop at this element's own end tag.
		String startName = reader.getName();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not properties and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String value = reader.getValue();
			// An attribute not in NAMES matches no case, so it is not kept and not written back.
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					textAlign = TextAlignCodec.parse(value);
					break;
				case 1:
					spaceBefore = value;
					break;
				case 2:
					minLabelWidth = value;
					break;
				case 3:
					minLabelDistance = value;
					break;
				case 4:
					fontName = value;
					break;
				case 5:
					width = value;
					break;
				case 6:
					height = value;
					break;
				case 7:
					verticalRel = TextAnchorType.parse(value);
					break;
				case 8:
					verticalPos = VerticalPositionCodec.parse(value);
					break;
				case 9:
					y = value;
					break;
			}
		}
		// Returns the reader from the last attribute to the element, so isEmptyElement and read
		// work from the element node.
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		while (reader.read())
		{
			int nodeType = reader.getNodeType();
			// Each child element, whatever its name, is read into a ChildElement and kept in
			// order; text and other nodes are passed over.
			if (nodeType == XmlNodeType.Element)
				children.addItem(new ChildElement(reader));
			else if (nodeType == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
				return;
		}
	}

	@Override
	protected void reset()
	{
		// 0 is the unset code for the three coded values; writeElement leaves out any of them that
		// is still 0.
		textAlign = 0;
		verticalRel = 0;
		verticalPos = 0;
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
		// String attributes are written when not null and coded ones when not 0, in the order of
		// NAMES rather than the order they were read.
		if (textAlign != 0)
			writer.writeAttributeString("fo:text-align", TextAlignCodec.format(textAlign));
		if (spaceBefore != null)
			writer.writeAttributeString("text:space-before", spaceBefore);
		if (minLabelWidth != null)
			writer.writeAttributeString("text:min-label-width", minLabelWidth);
		if (minLabelDistance != null)
			writer.writeAttributeString("text:min-label-distance", minLabelDistance);
		if (fontName != null)
			writer.writeAttributeString("style:font-name", fontName);
		if (width != null)
			writer.writeAttributeString("fo:width", width);
		if (height != null)
			writer.writeAttributeString("fo:height", height);
		if (verticalRel != 0)
			writer.writeAttributeString("style:vertical-rel", TextAnchorType.format(verticalRel));
		if (verticalPos != 0)
			writer.writeAttributeString("style:vertical-pos", VerticalPositionCodec.format(verticalPos));
		if (y != null)
			writer.writeAttributeString("svg:y", y);
		// Children follow all the attributes, each written by its ChildElement with empty prefix
		// and name arguments.
		for (ChildElement child : children)
			child.write("", writer, "");
		writer.writeEndElement();
	}

	/**
	 * Creates the level properties of a list level style.
	 */
	public static abstract class ListLevelPropertiesFactory extends MulticastDelegate
	{
		public abstract ListLevelProperties create();
	}

	/**
	 * Sets the level properties of a list level style.
	 */
	public static abstract class LevelPropertiesSetter extends MulticastDelegate
	{
		public abstract void set(ListLevelProperties properties);
	}
}
