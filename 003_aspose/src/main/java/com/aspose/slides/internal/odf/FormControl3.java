/*
 * Models a form control element whose value attributes are date-times, together with the common
 * form attributes and optional properties and event-listeners children. The reading constructor
 * first applies defaults, then overwrites them from the attributes present, then parses the two
 * known child elements. writeTo writes the element back. It always emits the four date-times and
 * form:id. It emits most other attributes only when they are set or differ from their defaults,
 * and writes the children last.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class FormControl3 extends ElementReader
{
	/**
	 * The four date-time fields are allocated once and later filled in place by copyTo, both from
	 * MIN_VALUE in initDefaults and from parsed attributes.
	 */
	private com.aspose.slides.ms.System.DateTime value = new com.aspose.slides.ms.System.DateTime();
	private com.aspose.slides.ms.System.DateTime currentValue = new com.aspose.slides.ms.System.DateTime();
	private com.aspose.slides.ms.System.DateTime minValue = new com.aspose.slides.ms.System.DateTime();
	private com.aspose.slides.ms.System.DateTime maxValue = new com.aspose.slides.ms.System.DateTime();
	private String name;
	private String controlImplementation;
	private String controlId;
	private String bind;
	private boolean disabled;
	/**
	 * maxLength and tabIndex hold unsigned 32-bit values in longs, so the full range up to
	 * 4294967295 fits without going negative.
	 */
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
	/**
	 * Shared by attributes and children: indices 0 to 16 are qualified attribute names, and 17 and
	 * 18 are the child element local names.
	 */
	private final static com.aspose.slides.internal.conversion.NameIndex attributeNames;
	
	public FormControl3(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults must be set before reading, so that an attribute present overrides them and an
		// absent one keeps them.
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)
			{
				switch (FormControl3.attributeNames.indexOf(attributeName))
				{
				case 0:
					// The parsed DateTime is copied into the existing field rather than replacing
					// the field.
					com.aspose.slides.ms.System.DateTime.parse(attributeValue, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(value);
					return true;
				case 1:
					com.aspose.slides.ms.System.DateTime.parse(attributeValue, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(currentValue);
					return true;
				case 2:
					com.aspose.slides.ms.System.DateTime.parse(attributeValue, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(minValue);
					return true;
				case 3:
					com.aspose.slides.ms.System.DateTime.parse(attributeValue, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(maxValue);
					return true;
				case 4:
					name = attributeValue;
					return true;
				case 5:
					controlImplementation = attributeValue;
					return true;
				case 6:
					controlId = attributeValue;
					return true;
				case 7:
					bind = attributeValue;
					return true;
				case 8:
					disabled = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
					return true;
				case 9:
					maxLength = parseUnsignedInt(attributeValue);
					return true;
				case 10:
					printable = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
					return true;
				case 11:
					readonly = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
					return true;
				case 12:
					tabIndex = parseUnsignedInt(attributeValue);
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
				default:
					return false;
				}
			}
		});
		// Children are matched by local name, so the prefix on properties or event-listeners does
		// not affect the lookup; any other child makes the handler return false.
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader element)
			{
				switch (FormControl3.attributeNames.indexOf(reader.getLocalName()))
				{
				case 17:
					// A repeated child replaces the earlier one; only the last is kept.
					properties = new FormPropertyList(reader);
					break;
				case 18:
					eventListeners = new EventListeners(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}
	
	public FormControl3()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
		com.aspose.slides.ms.System.DateTime.MIN_VALUE.copyTo(value);
		com.aspose.slides.ms.System.DateTime.MIN_VALUE.copyTo(currentValue);
		com.aspose.slides.ms.System.DateTime.MIN_VALUE.copyTo(minValue);
		com.aspose.slides.ms.System.DateTime.MIN_VALUE.copyTo(maxValue);
		disabled = false;
		// This is 2^32 - 1, the largest unsigned 32-bit value, which writeTo treats as absent.
		maxLength = 4294967295L;
		printable = true;
		readonly = false;
		tabIndex = 0L;
		tabStop = true;
		convertEmptyToNull = false;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// The date-times are written even when still MIN_VALUE, as text with seven
		// fractional-second digits and the K offset specifier.
		writer.writeUriAttribute("form:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:current-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:min-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:max-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (name != null)
			writer.writeUriAttribute("form:name", name);
		if (controlImplementation != null)
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		writer.writeUriAttribute("form:id", controlId);
		if (bind != null)
			writer.writeUriAttribute("xforms:bind", bind);
		// Booleans are written only when they differ from initDefaults: disabled, readonly and
		// convert-empty-to-null when true, printable and tab-stop when false. Each written value
		// is therefore the non-default string.
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		// unsigned 32-bit values; 4294967295 is the unset default
		if ((maxLength & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(maxLength));
		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		if (readonly)
			writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
		// Masking keeps the low 32 bits; for example, tabIndex 3 writes form:tab-index as 3, while
		// the default 0 writes nothing.
		if ((tabIndex & 0xffffffffL) != 0L)
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(tabIndex));
		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		if (title != null)
			writer.writeUriAttribute("form:title", title);
		if (convertEmptyToNull)
			writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
		if (dataField != null)
			writer.writeUriAttribute("form:data-field", dataField);
		// Children follow all attributes; properties uses the form prefix and event-listeners the
		// office prefix.
		if (properties != null)
			properties.writeTo("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeTo("office", writer, "event-listeners");
		writer.writeEndElement();
	}
	
	static
	{
		// The array order fixes the case numbers in both handlers, so inserting a name shifts
		// every later index.
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(new String[] {"form:value", "form:current-value", "form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field", "properties", "event-listeners"});
	}
}
