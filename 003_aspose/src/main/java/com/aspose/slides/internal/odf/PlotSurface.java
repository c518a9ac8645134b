/*
 * Holds the optional shape properties and extension list of a plot surface. The reading
 * constructor fills them from "spPr" and "extLst" children. writeTo writes back those that are
 * set, in that order, under "cx".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlotSurface extends ElementReader
{
	private ShapeProperties2 shapeProperties;
	private ExtensionListXml extensionList;

	public PlotSurface(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A second spPr child overwrites the first, while addShapeProperties
						// refuses a second instance.
						PlotSurface.this.shapeProperties = new ShapeProperties2(reader);
						break;

					case 1:
						PlotSurface.this.extensionList = new ExtensionListXml(reader);
						break;

					default:
						return false;
				}

				return true;
			}

		});
	}

	public PlotSurface()
	{
	}

	/**
	 * Creates the shape properties on the first call and throws on any later call, including when
	 * they came from the reader.
	 */
	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	public final void setExtensionList(ExtensionListXml value)
	{
		extensionList = value;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final ExtensionListXml getExtensionList()
	{
		return extensionList;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		// Unset parts are left out, so an empty surface writes only its start and end tags.
		if (shapeProperties != null)
			shapeProperties.writeTo("cx", writer, "spPr");
		if (extensionList != null)
			extensionList.writeTo("cx", writer, "extLst");

		writer.writeEndElement(); // PlotSurface
	}
	private static final NameIndex childNames = new NameIndex("spPr", "extLst");

}
