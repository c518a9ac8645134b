/*
 * Reads an element by skipping all its children and keeps no data; writing emits an empty element,
 * passing the DrawingML namespace URI only when that namespace does not already resolve to the
 * prefix a.
 */
package com.aspose.slides.internal.odf;

public class DrawingMlElement extends ElementReader
{
	public DrawingMlElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		skipChildren(reader);
	}

	public DrawingMlElement()
	{
	}
	
	@Override
	public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(namespaceURI, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
	    else
	    {
	    	writer.writeAttribute(namespaceURI, name, null);
	    }

	    writer.endElement();
	}
}
