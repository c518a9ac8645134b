/*
 * Represents a units label element with optional text, shape properties, text properties and an
 * extension list, either read from an XmlReader or built empty. Text and the extension list are
 * assigned through setters, while shape and text properties are created once through add methods.
 * writeTo writes the non-null children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UnitsLabel extends ElementReader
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

	public UnitsLabel(final XmlReader reader)
	{
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				// A repeated child overwrites the earlier one, and names outside the list return
				// false to readChildren.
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
	 * Initializes a new instance of the UnitsLabel class.
	 */
	public UnitsLabel()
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
		// Opens the element that endElement later closes; with no children set, only the empty
		// element is written.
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
	 * Replaces the text outright with no once-only check, unlike the add methods below.
	 */
	public final void setText(TextContent value)
	{
		this.text = value;
	}

	/**
	 * Add or initialize child object of units label.
	 *
	 * @return child object
	 */
	public final ShapeProperties2 addShapeProperties()
	{
		// Throws on a second call, so the caller must keep the first instance or fetch it again
		// through getShapeProperties.
		if (shapeProperties != null)
			throw new Exception("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * @see UnitsLabel#addShapeProperties()
	 */
	public final TextBody addTextProperties()
	{
		if (textProperties != null)
			throw new Exception("Only one <txPr> element can be added.");
		textProperties = new TextBody();
		return textProperties;
	}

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
