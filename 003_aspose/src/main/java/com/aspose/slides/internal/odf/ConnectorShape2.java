/*
 * Reads a connector shape element and writes it back: non-visual properties, shape properties, an
 * optional style and an optional extension list. The reading constructor fills whichever children
 * it finds. The default constructor supplies the two parts that writeTo always writes. createStyle
 * and setExtensionList add the optional parts afterwards.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorShape2 extends ShapeElementBase
{
	private ConnectorNonVisualProperties nonVisualProps;
	private ShapeProperties2 shapeProperties;
	private ShapeStyle style;
	private ExtensionContainer extensionList;
	/**
	 * All four names are child elements; the connector has no attributes of its own here.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("nvCxnSpPr", "spPr", "style", "extLst");

	public ConnectorShape2(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 0:
						nonVisualProps = new ConnectorNonVisualProperties(reader);
						break;
					case 1:
						shapeProperties = new ShapeProperties2(reader);
						break;
					case 2:
						style = new ShapeStyle(reader);
						break;
					case 3:
						extensionList = new ExtensionContainer(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public ConnectorShape2()
	{
		// Style and extension list stay null until createStyle or setExtensionList is called, and
		// writeTo skips them while null.
		nonVisualProps = new ConnectorNonVisualProperties();
		shapeProperties = new ShapeProperties2();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// These two are written unconditionally; the optional style and extLst follow only when
		// set.
		nonVisualProps.writeTo("p", writer, "nvCxnSpPr");

		shapeProperties.writeTo("p", writer, "spPr");

		if (null != style)
			style.writeTo("p", writer, "style");

		if (null != extensionList)
			extensionList.writeTo("p", writer, "extLst");

		writer.endElement();
	}

	@Override
	public ShapeStyle createStyle()
	{
		// A second call throws, so a style that is already set is never replaced.
		if (null != style)
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		style = new ShapeStyle();
		return style;
	}

	@Override
	public void setExtensionList(Extension value)
	{
		// The cast throws ClassCastException if value is not an ExtensionContainer.
		extensionList = (ExtensionContainer) value;
	}

	@Override
	public NonVisualPropertiesBase getNonVisualProps()
	{
		return nonVisualProps;
	}

	@Override
	public ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	@Override
	public ShapeStyle getStyle()
	{
		return style;
	}

	@Override
	public Extension getExtensionList()
	{
		return extensionList;
	}
}
