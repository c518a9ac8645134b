/*
 * Reads and writes an element's xlink attributes: href, type, actuate, title, and a meta:date
 * timestamp. Each optional field has a default that marks it as unset. For type, that default is
 * the code parsed from "simple"; for actuate it is 0; for the date it is DateTime.MIN_VALUE.
 * writeTo emits an attribute only when its field differs from that default, except href, which is
 * always written. The static block sets both shared defaults before any instance exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XLink extends ElementReader
{
	private String href;
	private int type;
	private int actuate;
	private String title;
	/**
	 * Initialised here so cloneTo in resetDefaults and the parser always has a target instance.
	 */
	private DateTime date = new DateTime();

	/**
	 * The type code for "simple"; a link whose type equals it gets no xlink:type attribute on
	 * write.
	 */
	public static final int defaultType;
    /**
     * DateTime.MIN_VALUE, used as the "no date" marker.
     */
    public static final DateTime emptyDate;

	private static final NameIndex attributeNames = new NameIndex(
		"xlink:href",
		"xlink:type",
		"xlink:actuate",
		"xlink:title",
		"meta:date");

	public XLink(XmlReader reader)
	{
		resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        href = value;
                        return true;
                    case 1:
                        type = XlinkTypeConverter.parse(value);
                        return true;
                    case 2:
                        actuate = ActuateCodes.parse(value);
                        return true;
                    case 3:
                        title = value;
                        return true;
                    case 4:
                        // The parsed value is copied into the existing date object instead of
                        // replacing the reference.
                        DateTime.parse(value, CultureInfo.getInvariantCulture(), 0x10).cloneTo(date);
                        return true;
                    default:
                        return false;
                }
            }
        });

		skipChildren(reader);
	}

	public XLink()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		type = defaultType;
		actuate = 0;
		// Copies the marker's value into this instance's own date, so no instance shares the
		// static emptyDate.
		emptyDate.cloneTo(date);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		writer.writeUriAttribute("xlink:href", href);
		if (type != defaultType)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		if (actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
		if (title != null)
			writer.writeUriAttribute("xlink:title", title);
		// Only a date that differs from MIN_VALUE is written, as a round-trip timestamp with seven
		// fractional digits and the offset.
		if (DateTime.notEquals(date, emptyDate))
			writer.writeUriAttribute("meta:date", NumberParser.formatDateTime(date.clone(),
				"yyyy-MM-ddTHH:mm:ss.fffffffK"));

		writer.writeEndElement();
	}

	/**
	 * Runs once at class load, before any constructor reads defaultType or emptyDate.
	 */
	static
	{
		defaultType = XlinkTypeConverter.parse("simple");

		emptyDate = DateTime.MIN_VALUE.clone();
	}
}
