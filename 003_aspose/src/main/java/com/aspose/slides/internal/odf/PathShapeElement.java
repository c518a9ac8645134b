/*
 * Holds the attributes of an ODF path shape and writes them back out. The constructor routes each
 * attribute through the shared name index into a field and skips any child content. writeTo emits
 * the kept values between writeAttribute and writeEndElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PathShapeElement extends ElementReader
{
	private boolean	recreateOnEdit;
	private String	width;
	private String	height;
	private String	viewBox;
	private String	pathData;

	/**
	 * The position of each name here is the case label used by the handler below, from 0 for
	 * draw:recreate-on-edit to 4 for svg:d, so the two must be reordered together.
	 */
	private final static NameIndex attributeIndex = new NameIndex("draw:recreate-on-edit",
			"svg:width", "svg:height", "svg:viewBox", "svg:d");

	public PathShapeElement(XmlReader reader)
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
					pathData = value;
					return true;
				}

				// Any name outside the five indexed ones is reported as not handled.
				return false;
			}
		});

		// Child nodes are skipped, so nothing nested inside the element survives a read and write.
		skipChildren(reader);
	}

	public PathShapeElement()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localNamespace)
	{
		writer.writeAttribute(prefix, localNamespace, null);

		// Always written, so a source without the attribute comes out as "false", the field's
		// default.
		writer.writeUriAttribute("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		writer.writeUriAttribute("svg:viewBox", viewBox);
		writer.writeUriAttribute("svg:d", pathData);

		writer.writeEndElement();
	}
}
