/*
 * Reads and writes a single form property whose value sits in one of several typed attributes.
 * resetDefaults sets each typed field to a marker: NaN, minDate, minTime, -1 or null. writeTo
 * emits a typed attribute only when its field differs from that marker, while form:property-name
 * and office:value-type are written on every call. Child elements are skipped, so the property
 * carries attributes only.
 */
package com.aspose.slides.internal.odf;

public class FormProperty2 extends ElementReader
{
	private String propertyName;

	private int valueType;

	private double value;

	private String currency;

	/**
	 * Initialised here because field initialisers run before the constructor, so resetDefaults and
	 * the date handler can copy into an existing object.
	 */
	private com.aspose.slides.ms.System.DateTime dateValue = new com.aspose.slides.ms.System.DateTime();

	private com.aspose.slides.ms.convert.Duration timeValue = new com.aspose.slides.ms.convert.Duration();

	/**
	 * Three states: -1 means not read, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte booleanValue;

	private String stringValue;

	public FormProperty2()
	{
		resetDefaults();
	}

	public FormProperty2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)

			{
				switch (attributeNames.indexOf(attributeName))
				{
					case 0:
						propertyName = attributeValue;
						return true;
					case 1:
						// The value type is held as an int code, and ValueType.format turns it
						// back into text in writeTo.
						valueType = ValueType.parse(attributeValue);
						return true;
					case 2:
						value = parseDouble(attributeValue);
						return true;
					case 3:
						currency = attributeValue;
						return true;
					case 4:
						// Parses with the invariant culture and copies the result into the
						// existing dateValue rather than replacing the field.
						com.aspose.slides.ms.System.DateTime.parse(attributeValue, com.aspose.slides.ms.globalization.CultureInfo.invariant(), 16).copyTo(dateValue);
						return true;
					case 5:
						parseIsoDuration(attributeValue).copyTo(timeValue);
						return true;
					case 6:
						booleanValue = parseBoolean(attributeValue);
						return true;
					case 7:
						stringValue = attributeValue;
						return true;
				}
				return false;
			}
		});
		// Child content is passed over, and nothing below this element is kept.
		skipChildren(reader);
	}

	private void resetDefaults()
	{
		valueType = 0;
		value = Double.NaN;
		minDate.copyTo(dateValue);
		minTime.copyTo(timeValue);
		booleanValue = -1;
	}

	@Override
	public void writeTo(java.lang.String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, java.lang.String localName)

	{
		writer.writeAttribute(prefix, localName, null);
		// Required value
		writer.writeUriAttribute("form:property-name", propertyName);

		// Required
		writer.writeUriAttribute("office:value-type", ValueType.format(valueType));

		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(value))
			// Optional value
			writer.writeUriAttribute("office:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));

		if (currency != null)
			// Optional value
			writer.writeUriAttribute("office:currency", currency);
		// A date that parses to exactly minDate counts as unset and is left out.
		if (com.aspose.slides.ms.System.DateTime.notEquals(dateValue, minDate))
			writer.writeUriAttribute("office:date-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		if (com.aspose.slides.ms.convert.Duration.notEquals(timeValue, minTime))
			writer.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.copy()));

		if (booleanValue != -1)
			writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");

		if (stringValue != null)
			// Optional value
			writer.writeUriAttribute("office:string-value", stringValue);

		writer.writeEndElement();
	}

	/**
	 * Shared markers that resetDefaults copies in and writeTo compares against.
	 */
	public static final com.aspose.slides.ms.System.DateTime minDate = com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy();
	public static final com.aspose.slides.ms.convert.Duration minTime = com.aspose.slides.ms.convert.Duration.MIN_VALUE.copy();

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex("form:property-name", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");
}
