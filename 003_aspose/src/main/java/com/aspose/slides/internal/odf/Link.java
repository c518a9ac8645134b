/*
 * Holds a link: an href plus the link type and actuate codes read from attributes. Child content
 * is skipped on read, so writeTo writes only those attributes inside the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Link extends ElementReader
{
	private String href;
	private int linkType;
	private int linkActuate;

	public static final int defaultType = XlinkTypeConverter.parse("simple");

	private static final NameIndex attributes = new NameIndex
	(
		"xlink:href",
		"xlink:type",
		"xlink:actuate"
	);

	public Link(XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributes.indexOf(name))
				{
					case 0:
						href = value;
						return true;
					case 1:
						linkType = XlinkTypeConverter.parse(value);
						return true;
					case 2:
						linkActuate = ActuateCodes.parse(value);
						return true;
					default:
						return false;
				}
			}
		});

		// Children are read past without being stored, so they are lost on a read-then-write round
		// trip.
		skipChildren(reader);
	}

	public Link()
	{
		initFields();
	}

	/**
	 * An actuate code of 0 means no actuate attribute, so writeTo skips it. The type is likewise
	 * skipped while it equals defaultType.
	 */
	private void initFields()
	{
		linkType = defaultType;
		linkActuate = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			writer.writeUriAttribute("xlink:href", href);
			
			if (linkType != defaultType)
				writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));

			if (linkActuate != 0)
				writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(linkActuate));
		}

		writer.writeEndElement();
	}
}
