/*
 * Holds the three non-visual parts of a connector and reads them from the matching child elements.
 * Any child that is not recognised is left to the reader base. writeTo always writes all three, in
 * the order cNvPr, cNvCxnSpPr, nvPr, and the three overrides hand them to code that works with the
 * base type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorNonVisualProperties extends NonVisualPropertiesBase
{
	private ShapeNonVisualProperties nonVisualDrawingProps;
	private ConnectorNonVisualProperties2 connectorNonVisual;
	private MediaProperties applicationProps;
	private static final NameIndex ATTR_NAMES = new NameIndex("cNvPr", "cNvCxnSpPr", "nvPr");

	public ConnectorNonVisualProperties(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 0:
						nonVisualDrawingProps = new ShapeNonVisualProperties(reader);
						break;
					case 1:
						connectorNonVisual = new ConnectorNonVisualProperties2(reader);
						break;
					case 2:
						applicationProps = new MediaProperties(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public ConnectorNonVisualProperties()
	{
		// All three parts are created here because writeTo writes each one without a null check.
		nonVisualDrawingProps = new ShapeNonVisualProperties();
		connectorNonVisual = new ConnectorNonVisualProperties2();
		applicationProps = new MediaProperties();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// The write order is fixed whatever order the children arrived in.
		nonVisualDrawingProps.writeTo("p", writer, "cNvPr");
		connectorNonVisual.writeTo("p", writer, "cNvCxnSpPr");
		applicationProps.writeTo("p", writer, "nvPr");
		writer.endElement();
	}

	@Override
	public ShapeNonVisualProperties getDrawingProperties()
	{
		return nonVisualDrawingProps;
	}

	@Override
	public ConnectorNonVisualProperties2 getConnectorProperties()
	{
		return connectorNonVisual;
	}

	@Override
	public MediaProperties getApplicationProperties()
	{
		return applicationProps;
	}
}
