package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The title of an extended chart (cx:title): pos, align and overlay attributes and the children
 * tx, spPr, txPr and extLst, each at most once.
 */
public final class ExChartTitleXml extends ElementReader
{
	public static final int defaultPosition = ChartPositionType.parse("t");
	public static final int defaultAlignment = ChartAlignType.parse("ctr");

	private int position;
	private int alignment;
	private boolean overlay;
	private TextContent text;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private ExtensionListXml extensionList;

	public ExChartTitleXml(final XmlReader reader)
	{
		this();

		readAttributes(reader, new AttributeHandler()
		{
			@Override public boolean handle(String name, String value)
			{
				switch (childNames.indexOf(name))
				{
					case 0:
						ExChartTitleXml.this.position = ChartPositionType.parse(value);
						break;
					case 1:
						ExChartTitleXml.this.alignment = ChartAlignType.parse(value);
						break;
					case 2:
						ExChartTitleXml.this.overlay = NumberParser.toBoolean(value);
						break;
					default:
						return false;
				}
				return true;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 3:
						ExChartTitleXml.this.text = new TextContent(reader);
						break;
					case 4:
						ExChartTitleXml.this.shapeProperties = new ShapeProperties2(reader);
						break;
					case 5:
						ExChartTitleXml.this.textProperties = new TextBody(reader);
						break;
					case 6:
						ExChartTitleXml.this.extensionList = new ExtensionListXml(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public ExChartTitleXml()
	{
		position = defaultPosition;
		alignment = defaultAlignment;
		overlay = false;
	}

	public final boolean getOverlay()
	{
		return overlay;
	}

	public final void setOverlay(boolean value)
	{
		overlay = value;
	}

	/**
	 * The title position (pos attribute) as a ChartPositionType code.
	 */
	public final int getLayoutMode()
	{
		return position;
	}

	public final void setLayoutMode(int value)
	{
		position = value;
	}

	/**
	 * The title alignment (align attribute) as a ChartAlignType code.
	 */
	public final int getOverlayFlag()
	{
		return alignment;
	}

	public final void setOverlayFlag(int value)
	{
		alignment = value;
	}

	/**
	 * The tx child as read; null when the title has no text element.
	 */
	public final TextContent getTitleText()
	{
		return text;
	}

	/**
	 * The tx child, created empty when absent, for writing.
	 */
	public final TextContent getTextElement()
	{
		if (text == null)
			text = new TextContent();
		return text;
	}

	/**
	 * The spPr child as read; null when absent.
	 */
	public final ShapeProperties2 getFormat()
	{
		return shapeProperties;
	}

	/**
	 * The spPr child, created empty when absent, for writing.
	 */
	public final ShapeProperties2 getSpPr()
	{
		if (shapeProperties == null)
			shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * The txPr child as read; null when absent.
	 */
	public final TextBody getTextBodyProperties()
	{
		return textProperties;
	}

	/**
	 * The txPr child, created empty when absent, for writing.
	 */
	public final TextBody getTextProperties()
	{
		if (textProperties == null)
			textProperties = new TextBody();
		return textProperties;
	}

	public final ExtensionListXml getExtensionList()
	{
		return extensionList;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (position != defaultPosition)
			writer.writeAttribute("pos", ChartPositionType.format(position));
		if (alignment != defaultAlignment && alignment != 0)
			writer.writeAttribute("align", ChartAlignType.format(alignment));
		if (overlay)
			writer.writeAttribute("overlay", "1");

		// Children go out in schema order: tx, spPr, txPr, extLst.
		if (text != null)
			text.writeTo("cx", writer, "tx");
		if (shapeProperties != null)
			shapeProperties.writeTo("cx", writer, "spPr");
		if (textProperties != null)
			textProperties.writeTo("cx", writer, "txPr");
		if (extensionList != null)
			extensionList.writeTo("cx", writer, "extLst");

		writer.writeEndElement();
	}

	private static final NameIndex childNames = new NameIndex("pos", "align", "overlay", "tx", "spPr", "txPr", "extLst");
}
