/*
 * Reads a text form control from an XmlReader into fields and writes it back through writeTo.
 * Defaults are set first, then attributes 0 to 12 of the shared name index fill typed fields, and
 * the properties and event-listeners children at 13 and 14 are read. writeTo always writes
 * form:id, form:current-value and form:value, writes the other attributes only when set or
 * different from their defaults, and then writes the two children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextBoxControl extends ElementReader
{
	public TextBoxControl(XmlReader reader)
	{
		// Defaults come before reading so that parsed attributes overwrite them, not the other way
		// round.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
					case 0: name = attrValue; return true;
					case 1: controlImplementation = attrValue; return true;
					case 2: elementId = attrValue; return true;
					case 3: bind = attrValue; return true;
					case 4: currentValue = attrValue; return true;
					case 5: disabled = NumberParser.parseBoolean(attrValue); return true;
					// parseUnsignedInt returns a long, so the full unsigned 32-bit range fits;
					// 4294967295 reads back as the unset marker.
					case 6: maxLength = ElementReader.parseUnsignedInt(attrValue); return true;
					case 7: printable = NumberParser.parseBoolean(attrValue); return true;
					case 8: readOnly = NumberParser.parseBoolean(attrValue); return true;
					case 9: tabIndex = ElementReader.parseUnsignedInt(attrValue); return true;
					case 10: tabStop = NumberParser.parseBoolean(attrValue); return true;
					case 11: title = attrValue; return true;
					case 12: value = attrValue; return true;
					default: return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Child lookups share the attribute index; a repeated properties or
				// event-listeners child replaces the earlier one.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 13: properties = new FormPropertyList(reader); break;
					case 14: eventListeners = new EventListeners(reader); break;
					default: return false;
				}
				return true;
			}
		});
	}

	public TextBoxControl()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		disabled = false;
        // 4294967295 marks an unset length
        maxLength = 4294967295L;
        printable = true;
        readOnly = false;
        tabIndex = 0;
        // String fields such as name and value are left null; writeTo skips name,
        // control-implementation, bind and title while they are null.
        tabStop = true;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (this.name != null)
		{
			writer.writeUriAttribute("form:name", this.name);
		}

		if (this.controlImplementation != null)
		{
			writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
		}

		writer.writeUriAttribute("form:id", this.elementId);

		if (this.bind != null)
		{
			writer.writeUriAttribute("xforms:bind", this.bind);
		}

		writer.writeUriAttribute("form:current-value", this.currentValue);

		if (this.disabled)
		{
			writer.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
		}

		// For max-length 80, 80 & 0xffffffffL is 80, which differs from the marker, so it is
		// written; the default is skipped.
		if ((this.maxLength & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("form:max-length", NumberParser.formatNumber(this.maxLength));

		}

		// printable and tab-stop default to true, so they are only ever written as "false";
		// disabled and readonly only as "true".
		if (this.printable == false)
		{
			writer.writeUriAttribute("form:printable", this.printable ? "true" : "false");
		}

		if (this.readOnly)
		{
			writer.writeUriAttribute("form:readonly", this.readOnly ? "true" : "false");
		}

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

		writer.writeUriAttribute("form:value", this.value);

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

	private String name;
	private String controlImplementation;
	private String elementId;
	private String bind;
	private String currentValue;
	private boolean disabled;
	private long maxLength;
	private boolean printable;
	private boolean readOnly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private FormPropertyList properties;
	private EventListeners eventListeners;

	/**
	 * Positions must match the case numbers in both handlers; moving a name shifts every later
	 * index.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"form:name",
		"form:control-implementation",
		"form:id",
		"xforms:bind",
		"form:current-value",
		"form:disabled",
		"form:max-length",
		"form:printable",
		"form:readonly",
		"form:tab-index",
		"form:tab-stop",
		"form:title",
		"form:value",
		"properties",
		"event-listeners"
	);
}
