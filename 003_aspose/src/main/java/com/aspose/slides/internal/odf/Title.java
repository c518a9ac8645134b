/*
 * Holds a chart title's position, alignment and overlay flag, read from attributes, plus optional
 * shape properties, text properties and an extension list, read from children. The reading
 * constructor runs the default constructor first, so absent attributes keep their defaults.
 * writeTo always writes the position, writes alignment and overlay only when they are not at their
 * defaults, and writes the children under "cx" in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class Title extends ElementReader
{
	private int position;
	private int alignment;
	private boolean overlay;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private ExtensionListXml extensionList;

	public Title(final XmlReader reader)
	{
		// Must run first; otherwise absent attributes would leave position and alignment at 0
		// instead of the parsed defaults.
		this();

		readAttributes(reader, new AttributeHandler()
		{
			@Override public boolean handle(String name, String value1)
			{
				// Indices 0 to 2 are attribute names and indices 3 to 5 are child names, following
				// the order of the shared table.
				switch (childNames.indexOf(name))
				{
					case 0:
						Title.this.position = ChartPositionType.parse(value1);
						break;

					case 1:
						Title.this.alignment = ChartAlignType.parse(value1);
						break;

					case 2:
						Title.this.overlay = NumberParser.toBoolean(value1);
						break;

					default:
						return false;
				}

				return true;
			}

		});

		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 3:
						// A repeated child of the same kind replaces the earlier one, while the
						// add methods throw on a second instance.
						Title.this.shapeProperties = new ShapeProperties2(reader);
						break;

					case 4:
						Title.this.textProperties = new TextBody(reader);
						break;

					case 5:
						Title.this.extensionList = new ExtensionListXml(reader);
						break;

					default:
						return false;
				}

				return true;
			}

		});
	}
	/**
	 * The defaults are the parsed codes of "r" and "ctr", computed once when the class loads;
	 * write-time comparisons depend on them.
	 */
	public static final int defaultPosition = ChartPositionType.parse("r");
	public static final int defaultAlignment = ChartAlignType.parse("ctr");

	public Title()
	{
		position = defaultPosition;
		alignment = defaultAlignment;
		overlay = false;
	}

	/**
	 * Throws when shape properties already exist from reading or from an earlier call.
	 */
	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * Follows the same single-instance rule for the "txPr" text properties.
	 */
	public final TextBody addTextProperties()
	{
		if (textProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");

		textProperties = new TextBody();
		return textProperties;
	}

	public final void setExtensionList(ExtensionListXml value)
	{
		extensionList = value;
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(int value)
	{
		position = value;
	}

	public final int getAlignment()
	{
		return alignment;
	}

	public final void setAlignment(int value)
	{
		alignment = value;
	}

	public final boolean isOverlay()
	{
		return overlay;
	}

	public final void setOverlay(boolean value)
	{
		overlay = value;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final TextBody getTextProperties()
	{
		return textProperties;
	}

	public final ExtensionListXml getExtensionList()
	{
		return extensionList;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		// The position is written even when it equals the default.
		writer.writeAttribute("pos", ChartPositionType.format(position));

		// Alignment is left out when it equals the default or is 0. For example, a title read with
		// align="ctr" writes no align attribute.
		if (alignment != defaultAlignment && alignment != 0)
			writer.writeAttribute("align", ChartAlignType.format(alignment));

		// Only a true value is written, as "1"; false is the default and is left out.
		if (overlay == true)
			writer.writeAttribute("overlay", overlay ? "1" : "0");

		// Children are written as spPr, txPr, then extLst, and any unset child is skipped.
		if (shapeProperties != null)
			shapeProperties.writeTo("cx", writer, "spPr");
		if (textProperties != null)
			textProperties.writeTo("cx", writer, "txPr");
		if (extensionList != null)
			extensionList.writeTo("cx", writer, "extLst");

		writer.writeEndElement(); // Title
	}
	private static final NameIndex childNames = new NameIndex("pos", "align", "overlay", "spPr", "txPr", "extLst");

}
