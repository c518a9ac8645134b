/*
 * Maps an ODF form control element to fields and back. The reader constructor first calls
 * resetDefaults. readAttributes then passes each attribute to a handler that finds its slot in the
 * shared attributeNames index, and readChildren passes child elements to a second handler that
 * builds a FormPropertyList or EventListeners. writeTo writes the four numeric values and form:id
 * on every call, and writes each other attribute only when it is set or differs from its default.
 * One NameIndex serves both handlers: indices 0 to 16 are attributes and 17 to 18 are child
 * element names.
 */
package com.aspose.slides.internal.odf;

public class FormControl2 extends ElementReader
{
	private String controlImplementation;

	private String id;

	private String bind;

	private boolean disabled;

	private long maxLength;

	private boolean printable;

	private boolean readonly;

	private long tabIndex;

	private boolean tabStop;

	private String title;

	private boolean convertEmptyToNull;

	private String dataField;

	private FormPropertyList properties;

	private EventListeners eventListeners;

	public FormControl2()
	{
		// These defaults match what writeTo treats as absent, so a control built without a reader
		// writes only the four numbers and form:id.
		resetDefaults();
	}

	public FormControl2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();
		// Final alias that lets the anonymous child handler read the current node's name; the
		// handler reads names from it rather than from its childReader argument.
		final com.aspose.slides.ms.System.Xml.XmlReader reader1 = reader;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)

			{
				// Any index without a case here, including the child names at 17 and 18, falls
				// through to return false.
				switch (attributeNames.indexOf(attributeName))
				{
					case 0:
						value = parseDouble(attributeValue);
						return true;
					case 1:
						currentValue = parseDouble(attributeValue);
						return true;
					case 2:
						minValue = parseDouble(attributeValue);
						return true;
					case 3:
						maxValue = parseDouble(attributeValue);
						return true;
					case 4:
						name = attributeValue;
						return true;
					case 5:
						controlImplementation = attributeValue;
						return true;
					case 6:
						id = attributeValue;
						return true;
					case 7:
						bind = attributeValue;
						return true;
					case 8:
						disabled = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 9:
						maxLength = parseLong(attributeValue);
						return true;
					case 10:
						printable = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 11:
						readonly = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 12:
						tabIndex = parseLong(attributeValue);
						return true;
					case 13:
						tabStop = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 14:
						title = attributeValue;
						return true;
					case 15:
						convertEmptyToNull = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 16:
						dataField = attributeValue;
						return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader)

			{
				// Only index 17 ("properties") and index 18 ("event-listeners") are taken. A
				// repeated child replaces the earlier object, and any other name returns false.
				switch (attributeNames.indexOf(reader1.getName()))
				{
					case 17:
						properties = new FormPropertyList(reader1);
						break;
					case 18:
						eventListeners = new EventListeners(reader1);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	private double value;
	private double currentValue;
	private double minValue;
	private double maxValue;
	private String name;

	private void resetDefaults()
	{
		// NaN marks the four numbers as not yet read, but writeTo still writes them on every call.
		value = Double.NaN;
		currentValue = Double.NaN;
		minValue = Double.NaN;
		maxValue = Double.NaN;
		disabled = false;
		// 4294967295 equals 0xFFFFFFFF, the value writeTo reads as no limit set, so
		// form:max-length is left out unless a different value is read.
		maxLength = 4294967295L;
		printable = true;
		readonly = false;
		tabIndex = 0;
		tabStop = true;
		convertEmptyToNull = false;
	}

	@Override
	public void writeTo(java.lang.String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, java.lang.String localName)

	{
		// Paired with writeEndElement at the end; every attribute and child below must be written
		// between the two calls.
		writer.writeAttribute(prefix, localName, null);

		// Required value
		writer.writeUriAttribute("form:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));

		// Required value
		writer.writeUriAttribute("form:current-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(currentValue));

		// Required value
		writer.writeUriAttribute("form:min-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(minValue));

		// Required value
		writer.writeUriAttribute("form:max-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(maxValue));

		if (name != null)
			// Optional value
			writer.writeUriAttribute("form:name", name);

		if (controlImplementation != null)
			// Optional value
			writer.writeUriAttribute("form:control-implementation", controlImplementation);

		// Required value
		writer.writeUriAttribute("form:id", id);

		if (bind != null)
			// Optional value
			writer.writeUriAttribute("xforms:bind", bind);
		// Each boolean is written only when it differs from its default, so the ternary always
		// yields the non-default text, here "true".
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");

		// Only the low 32 bits are compared: 100 is written as "100", while 0x1FFFFFFFF masks to
		// 0xFFFFFFFF and is left out like the default.
		if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(maxLength));

		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");

		if (readonly)
			writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");

		// tabIndex uses the same masking: 5 is written, but 4294967296 masks to 0 and is omitted.
		if ((tabIndex & 0xFFFFFFFFL) != 0L)
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(tabIndex));

		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");

		if (title != null)
			writer.writeUriAttribute("form:title", title);
		if (convertEmptyToNull)
			writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");

		if (dataField != null)
			writer.writeUriAttribute("form:data-field", dataField);
		// Children come after all attributes and use the fixed prefixes "form" and "office", not
		// the prefix passed in.
		if (properties != null)
		{
			properties.writeTo("form", writer, "properties");
		}

		if (eventListeners != null)
		{
			eventListeners.writeTo("office", writer, "event-listeners");
		}

		writer.writeEndElement();
	}

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex("form:value", "form:current-value", "form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field", "properties", "event-listeners");
}
