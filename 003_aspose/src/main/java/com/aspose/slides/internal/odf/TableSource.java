/*
 * Describes a linked table source: the table name, the last spanned column and row, the link type,
 * actuate code and href, the filter name and options, and a refresh delay. The constructor reads
 * these from attributes and skips children. writeTo always writes the name, both spans, the href
 * and the refresh delay. It writes the link codes only when they differ from their defaults, and
 * the filter fields only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableSource extends ElementReader
{
	private String tableName;
	private long lastColumnSpanned;
	private long lastRowSpanned;
	private int linkType;
	private int linkActuate;
	private String linkHref;
	private String filterName;
	private String filterOptions;
	/**
	 * This Duration object is created once and later overwritten in place through copyTo, so it
	 * stays the same object for the life of the instance.
	 */
	private Duration refreshDelay = new Duration();

	public static final int defaultType = XlinkTypeConverter.parse("simple");

	private static final NameIndex attributes = new NameIndex
	(
		"table:name",
		"table:last-column-spanned",
		"table:last-row-spanned",
		"xlink:type",
		"xlink:actuate",
		"xlink:href",
		"table:filter-name",
		"table:filter-options",
		"table:refresh-delay"
	);

	public TableSource(XmlReader reader)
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
						tableName = value;
						return true;
					case 1:
						// parseLong is an inherited helper. When the attribute is absent, a span
						// stays 0 and is written as 0.
						lastColumnSpanned = parseLong(value);
						return true;
					case 2:
						lastRowSpanned = parseLong(value);
						return true;
					case 3:
						linkType = XlinkTypeConverter.parse(value);
						return true;
					case 4:
						linkActuate = ActuateCodes.parse(value);
						return true;
					case 5:
						linkHref = value;
						return true;
					case 6:
						filterName = value;
						return true;
					case 7:
						filterOptions = value;
						return true;
					case 8:
						parseIsoDuration(value).copyTo(refreshDelay);
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public TableSource()
	{
		initFields();
	}

	private void initFields()
	{
		linkType = defaultType;
		linkActuate = 0;

		// The field initializer has already run, so refreshDelay is non-null when ZERO is copied
		// into it. An absent attribute is therefore written as a zero duration.
		Duration.ZERO.copyTo(refreshDelay);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			writer.writeUriAttribute("table:name", tableName);

			writer.writeUriAttribute("table:last-column-spanned", NumberParser.format(lastColumnSpanned));
			writer.writeUriAttribute("table:last-row-spanned", NumberParser.format(lastRowSpanned));

			if (linkType != defaultType)
				writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));

			if (linkActuate != 0)
				writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(linkActuate));

			writer.writeUriAttribute("xlink:href", linkHref);

			if (filterName != null)
				writer.writeUriAttribute("table:filter-name", filterName);

			if (filterOptions != null)
				writer.writeUriAttribute("table:filter-options", filterOptions);
			
			// The formatter receives a copy of the duration rather than the field itself.
			writer.writeUriAttribute("table:refresh-delay", formatIsoDuration(refreshDelay.copy()));
		}

		writer.writeEndElement();
	}		
}
