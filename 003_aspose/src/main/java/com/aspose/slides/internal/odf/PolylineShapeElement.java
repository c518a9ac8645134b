/*
 * Holds the attributes of an ODF polyline shape, whose geometry is kept as the raw draw:points
 * string. The constructor fills the fields from the attributes through the name index and skips
 * all children. writeTo writes them back with width and height only when they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PolylineShapeElement extends ElementReader
{
	private boolean recreateOnEdit;
	private String width;
	private String height;
	private String viewBox;
	private String points;

	/**
	 * Case labels below are positions in this list: 0 is draw:recreate-on-edit and 4 is
	 * draw:points.
	 */
	private final static NameIndex attributeIndex = new NameIndex("draw:recreate-on-edit",
			"svg:width", "svg:height", "svg:viewBox", "draw:points");

	public PolylineShapeElement(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeIndex.indexOf(name))
				{
				case 0:
					recreateOnEdit = NumberParser.parseBoolean(value);
					return true;
				case 1:
					width = value;
					return true;
				case 2:
					height = value;
					return true;
				case 3:
					viewBox = value;
					return true;
				case 4:
					points = value;
					return true;
				}

				// Returned for every attribute name not in the index.
				return false;
			}
		});

		// Children are skipped, so none are kept for writeTo.
		skipChildren(reader);
	}

	public PolylineShapeElement()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localNamespace)
	{
		writer.writeAttribute(prefix, localNamespace, null);

		// Written even when absent from the input, as "false".
		writer.writeUriAttribute("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		writer.writeUriAttribute("svg:viewBox", viewBox);
		writer.writeUriAttribute("draw:points", points);

		writer.writeEndElement();
	}
}
