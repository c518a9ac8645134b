/*
 * Maps an ODF form text field element to fields and back, in the same order as the other form
 * readers: resetDefaults, then attributes through the shared attributeNames index, then child
 * elements. Indices 0 to 12 are attributes, and 13 to 14 are the "properties" and
 * "event-listeners" children. writeTo writes form:id and form:value on every call and each other
 * attribute only when it is set or differs from its default. It then writes the children and
 * closes the element.
 */
package com.aspose.slides.internal.odf;

public class FormTextField extends ElementReader
{
	private String name;

	private String controlImplementation;

	private String id;

	private String bind;

	private boolean disabled;

	private long maxLength;

	private boolean printable;

	private long tabIndex;

	private boolean tabStop;

	private String title;

	private String value;

	private boolean convertEmptyToNull;

	/**
	 * Defaults to '*' and is written only when a different character is read.
	 */
	private char echoChar;

	private FormPropertyList properties;

	private EventListeners eventListeners;

	public FormTextField()
	{
		resetDefaults();
	}

	public FormTextField(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();
		// Final alias used by the child handler, which reads the node name from it rather than
		// from childReader.
		final com.aspose.slides.ms.System.Xml.XmlReader reader1 = reader;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)

			{
				switch (attributeNames.indexOf(attributeName))
				{
					case 0:
						name = attributeValue;
						return true;
					case 1:
						controlImplementation = attributeValue;
						return true;
					case 2:
						id = attributeValue;
						return true;
					case 3:
						bind = attributeValue;
						return true;
					case 4:
						disabled = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 5:
						maxLength = parseLong(attributeValue);
						return true;
					case 6:
						printable = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 7:
						tabIndex = parseLong(attributeValue);
						return true;
					case 8:
						tabStop = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 9:
						title = attributeValue;
						return true;
					case 10:
						value = attributeValue;
						return true;
					case 11:
						convertEmptyToNull = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 12:
						echoChar = com.aspose.slides.ms.System.Xml.NumberParser.parseChar(attributeValue);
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
				// A second "properties" or "event-listeners" child replaces the first, and other
				// names return false.
				switch (attributeNames.indexOf(reader1.getName()))
				{
					case 13:
						properties = new FormPropertyList(reader1);
						break;
					case 14:
						eventListeners = new EventListeners(reader1);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	private void resetDefaults()
	{
		disabled = false;
		// 4294967295 equals 0xFFFFFFFF, the value writeTo reads as no limit, so the attribute is
		// omitted by default.
		maxLength = 4294967295L;
		printable = true;
		tabIndex = 0;
		tabStop = true;
		convertEmptyToNull = false;
		echoChar = '*';
	}

	@Override
	public void writeTo(java.lang.String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, java.lang.String localName)

	{
		// Paired with writeEndElement at the end; attributes and children must be written between
		// them.
		writer.writeAttribute(prefix, localName, null);
		if (name != null)
			writer.writeUriAttribute("form:name", name);

		if (controlImplementation != null)
			// Optional value
			writer.writeUriAttribute("form:control-implementation", controlImplementation);

		// Required value
		writer.writeUriAttribute("form:id", id);

		if (bind != null)
			// Optional value
			writer.writeUriAttribute("xforms:bind", bind);
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");

		// Compares only the low 32 bits: 250 is written, but 0x1FFFFFFFF masks to 0xFFFFFFFF and
		// is dropped like the default.
		if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(maxLength));

		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");

		// tabIndex 3 is written, while 0 is omitted, and so is 4294967296, which masks to 0.
		if ((tabIndex & 0xFFFFFFFFL) != 0L)
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(tabIndex));

		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");

		if (title != null)
			writer.writeUriAttribute("form:title", title);

		// Required value
		writer.writeUriAttribute("form:value", value);
		if (convertEmptyToNull)
			writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");

		// An echoChar of 'x' writes form:echo-char, while the default '*' writes nothing.
		if (echoChar != '*')
			writer.writeUriAttribute("form:echo-char", com.aspose.slides.ms.System.Xml.NumberParser.formatChar(echoChar));

		// Children follow all attributes and use the fixed prefixes "form" and "office" whatever
		// the prefix argument.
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

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex("form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:echo-char", "properties", "event-listeners");
}
