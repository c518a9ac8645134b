/*
 * Reads a date form control from an XmlReader and writes it back through writeTo. Four date
 * attributes are parsed with the invariant culture and copied into DateTime objects the fields
 * already hold, while the remaining attributes and the properties and event-listeners children
 * follow the same pattern as the other form controls, through one shared name index. On writing,
 * the four dates are always emitted in one fixed format, even when they still hold
 * DateTime.MIN_VALUE; the other attributes appear only when set or different from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateControl extends ElementReader
{
	public DateControl(XmlReader reader)
	{
		// initDefaults runs first so that the attribute values parsed next replace the defaults
		// rather than being overwritten by them.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{ 
					// copyTo fills the DateTime already held by the field, which is why the fields
					// are created at declaration; Java runs those initialisers before this
					// constructor body. Parsing with the invariant culture keeps the result
					// independent of the machine's locale.
					case 0: DateTime.parse(attrValue, CultureInfo.getInvariantCulture(), 0x0010).copyTo(value); return true;
					case 1: DateTime.parse(attrValue, CultureInfo.getInvariantCulture(), 0x0010).copyTo(currentValue); return true;
					case 2: DateTime.parse(attrValue, CultureInfo.getInvariantCulture(), 0x0010).copyTo(minValue); return true;
					case 3: DateTime.parse(attrValue, CultureInfo.getInvariantCulture(), 0x0010).copyTo(maxValue); return true;
					case 4: name = attrValue; return true;
					case 5: controlImplementation = attrValue; return true;
					case 6: elementId = attrValue; return true;
					case 7: bind = attrValue; return true;
					case 8: disabled = NumberParser.parseBoolean(attrValue); return true;
					case 9: maxLength = ElementReader.parseUnsignedInt(attrValue); return true;
					case 10: printable = NumberParser.parseBoolean(attrValue); return true;
					case 11: readOnly = NumberParser.parseBoolean(attrValue); return true;
					case 12: tabIndex = ElementReader.parseUnsignedInt(attrValue); return true;
					case 13: tabStop = NumberParser.parseBoolean(attrValue); return true;
					case 14: title = attrValue; return true;
					case 15: convertEmptyToNull = NumberParser.parseBoolean(attrValue); return true;
					case 16: dataField = attrValue; return true;
					// Unlisted names, and the child names at 17 and 18, return false here.
					default: return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Children use the same index; only properties (17) and event-listeners (18) are
				// taken, and a repeated one replaces the earlier.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{ 
					case 17: properties = new FormPropertyList(reader); break;
					case 18: eventListeners = new EventListeners(reader); break;
					default: return false;
				}
				return true;
			}
		});
	}

	public DateControl()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// copyTo fills each field's own DateTime from MIN_VALUE; the fields are never reassigned,
		// so each keeps the object it was created with.
		DateTime.MIN_VALUE.copyTo(value);
		DateTime.MIN_VALUE.copyTo(currentValue);
		DateTime.MIN_VALUE.copyTo(minValue);
		DateTime.MIN_VALUE.copyTo(maxValue);
		disabled = false;
        // 4294967295 marks an unset length
        maxLength = 4294967295L;
        printable = true;
        readOnly = false;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Unlike the other attributes, the four dates are written even when unset, so an unset
		// date goes out as the formatted MIN_VALUE.
		writer.writeUriAttribute("form:value", NumberParser.formatDateTime(this.value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:current-value", NumberParser.formatDateTime(this.currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:min-value", NumberParser.formatDateTime(this.minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:max-value", NumberParser.formatDateTime(this.maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		if (this.name != null)
		{
			writer.writeUriAttribute("form:name", this.name);
		}

		if (this.controlImplementation != null)
		{
			writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
		}

		// form:id is written whether or not it was read.
		writer.writeUriAttribute("form:id", this.elementId);

		if (this.bind != null)
		{
			writer.writeUriAttribute("xforms:bind", this.bind);
		}

		if (this.disabled)
		{
			writer.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
		}

		// With max-length 200, 200 & 0xffffffffL is 200, not the marker, so it is written; the
		// default 4294967295 is skipped.
		if ((this.maxLength & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("form:max-length", NumberParser.formatNumber(this.maxLength));

		}

		if (this.printable == false)
		{
			writer.writeUriAttribute("form:printable", this.printable ? "true" : "false");
		}

		if (this.readOnly)
		{
			writer.writeUriAttribute("form:readonly", this.readOnly ? "true" : "false");
		}

		// Only a non-zero tab index, such as 2, is written, since 0 is the default.
		if ((this.tabIndex & 0xffffffffL) != 0)
		{
			writer.writeUriAttribute("form:tab-index", NumberParser.formatNumber(this.tabIndex));
		}

		if (this.tabStop == false)
		{
			writer.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
		}

		if (this.title != null)
		{
			writer.writeUriAttribute("form:title", this.title);
		}

		if (this.convertEmptyToNull)
		{
			// convert-empty-to-null default is false
			writer.writeUriAttribute("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
		}

		if (this.dataField != null)
		{
			writer.writeUriAttribute("form:data-field", this.dataField);
		}

		// Children come after all attributes, properties before event listeners.
		if (this.properties != null)
		{
			this.properties.writeTo("form", writer, "properties");
		}

		if (this.eventListeners != null)
		{
			this.eventListeners.writeTo("office", writer, "event-listeners");
		}

		writer.writeEndElement();
	}

	private DateTime value = new DateTime();
	private DateTime currentValue = new DateTime();
	private DateTime minValue = new DateTime();
	private DateTime maxValue = new DateTime();
	private String name;
	private String controlImplementation;
	private String elementId;
	private String bind;
	private boolean disabled;
	private long maxLength;
	private boolean printable;
	private boolean readOnly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private boolean convertEmptyToNull;
	private String dataField;
	private FormPropertyList properties;
	private EventListeners eventListeners;

	/**
	 * Positions here are the case numbers in both handlers: 0 to 16 are attributes and 17 and 18
	 * are children, so this order must stay in step with those switches.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"form:value",
		"form:current-value",
		"form:min-value",
		"form:max-value",
		"form:name",
		"form:control-implementation",
		"form:id",
		"xforms:bind",
		"form:disabled",
		"form:max-length",
		"form:printable",
		"form:readonly",
		"form:tab-index",
		"form:tab-stop",
		"form:title",
		"form:convert-empty-to-null",
		"form:data-field",
		"properties",
		"event-listeners"
	);
}
