/*
 * Models an axis title element with at most one each of text, shape properties, text properties
 * and an extension list. One constructor parses these children from an XmlReader by name. The
 * other starts empty so the title can be built through the add methods and setExtLst. writeTo
 * writes whichever children are non-null, in a fixed order, inside the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisTitle extends ElementReader
{
	private TextContent text;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private ExtensionListXml extLst;

	/**
	 * The case numbers in the constructor follow this order, from tx at 0 to extLst at 3.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
			"tx",
			"spPr",
			"txPr",
			"extLst"
			);

	public AxisTitle(final XmlReader reader)
	{
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				// A repeated child replaces the earlier one, and unknown names return false for
				// readChildren to handle.
				switch(CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0: {text = new TextContent(reader); break;}
					case 1: {shapeProperties = new ShapeProperties2(reader); break;}
					case 2: {textProperties = new TextBody(reader); break;}
					case 3: {extLst = new ExtensionListXml(reader); break;}
					default:
						return false;
				}
				return true;
			}});
	}

	/**
	 * Initializes a new instance of the AxisTitle class.
	 */
	public AxisTitle()
	{
		return;
	}

	/**
	 * Writes this element and its children.
	 *
	 * @param  childAlias prefix of the element.
	 * @param  writer target writer.
	 * @param  localName local name of the element.
	 */
	@Override
	public void writeTo(String childAlias, UriMappingXmlReader writer, String localName)
	{
		// Opens the element closed by the final endElement. Null children are skipped, so an empty
		// title writes just the bare element.
		writer.writeAttribute(childAlias, localName, null);
		if (text != null)
			text.writeTo("cx", writer, "tx");
		if (shapeProperties != null)
			shapeProperties.writeTo("cx", writer, "spPr");
		if (textProperties != null)
			textProperties.writeTo("cx", writer, "txPr");
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Add or initialize child object of axis title.
	 *
	 * @return child object
	 */
	public final TextContent addText()
	{
		// Each add method throws if its child already exists, so a second addText call fails
		// instead of discarding the first text.
		if (this.text != null)
			throw new Exception("Only one <tx> element can be added.");
		this.text = new TextContent();
		return this.text;
	}

	/**
	 * @see AxisTitle#addText()
	 */
	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
			throw new Exception("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * @see AxisTitle#addText()
	 */
	public final TextBody addTextProperties()
	{
		if (textProperties != null)
			throw new Exception("Only one <txPr> element can be added.");
		textProperties = new TextBody();
		return textProperties;
	}

	/**
	 * setExtLst overwrites without any check, and null removes the list from the output.
	 */
	public final void setExtLst(ExtensionListXml value)
	{
		this.extLst = value;
	}

	public final TextContent getText()
	{
		return text;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final TextBody getTextProperties()
	{
		return textProperties;
	}

	public final ExtensionListXml getExtLst()
	{
		return extLst;
	}
}
