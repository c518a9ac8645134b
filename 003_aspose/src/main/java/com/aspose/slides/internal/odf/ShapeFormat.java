/*
 * Holds optional shape properties and an optional extension list. The reading constructor fills
 * them from "spPr" and "extLst" children, and writeTo writes those that are set under "cx". The
 * extension list can only come from reading; no setter or getter exposes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeFormat extends ElementReader
{
	private ShapeProperties2 shapeProperties;
	private ExtensionListXml extensionList;

	public ShapeFormat(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated spPr child replaces the earlier one.
						ShapeFormat.this.shapeProperties = new ShapeProperties2(reader);
						break;

					case 1:
						ShapeFormat.this.extensionList = new ExtensionListXml(reader);
						break;

					default:
						return false;
				}

				return true;
			}

		});
	}

	public ShapeFormat()
	{
	}

	/**
	 * Allows one shape-properties instance; a second call throws, even if the first came from the
	 * reader.
	 */
	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		// Unset parts are left out; shape properties are written before the extension list.
		if (shapeProperties != null)
			shapeProperties.writeTo("cx", writer, "spPr");
		if (extensionList != null)
			extensionList.writeTo("cx", writer, "extLst");

		writer.writeEndElement(); // ShapeFormat
	}
	private static final NameIndex childNames = new NameIndex("spPr", "extLst");

}
