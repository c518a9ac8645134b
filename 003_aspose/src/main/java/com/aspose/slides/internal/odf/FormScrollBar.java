/*
 * Models a scroll-bar form control: common form attributes, a textual value with min and max, step
 * sizes, a repeat delay as a duration, an orientation index, and optional properties and
 * event-listeners children. Construction from a reader applies defaults before reading the
 * attributes and the two known children. writeTo writes the element back, always including
 * form:id, value, max-value and min-value. It omits other attributes that are null or equal to
 * their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class FormScrollBar extends ElementReader
{
	private String name;
	private String controlImplementation;
	private String controlId;
	private String bind;
	private boolean disabled;
	private boolean printable;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private String maxValue;
	private String minValue;
	private long stepSize;
	private long pageStepSize;
	/**
	 * Filled in place with copyTo, from zeroDelay by default or from a parsed duration.
	 */
	private com.aspose.slides.ms.convert.Duration delayForRepeat = new com.aspose.slides.ms.convert.Duration();
	private int orientation;
	private FormPropertyList properties;
	private EventListeners eventListeners;
	/**
	 * A copy of Duration.ZERO, used both as the default delay and as the value writeTo compares
	 * against.
	 */
	public final static com.aspose.slides.ms.convert.Duration zeroDelay;
	private final static com.aspose.slides.internal.conversion.NameIndex attributeNames;
	
	public FormScrollBar(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Runs first so that attributes absent from the element keep their defaults.
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)
			{
				switch (FormScrollBar.attributeNames.indexOf(attributeName))
				{
				case 0:
					name = attributeValue;
					return true;
				case 1:
					controlImplementation = attributeValue;
					return true;
				case 2:
					controlId = attributeValue;
					return true;
				case 3:
					bind = attributeValue;
					return true;
				case 4:
					disabled = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
					return true;
				case 5:
					printable = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
					return true;
				case 6:
					tabIndex = parseUnsignedInt(attributeValue);
					return true;
				case 7:
					tabStop = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
					return true;
				case 8:
					title = attributeValue;
					return true;
				case 9:
					value = attributeValue;
					return true;
				case 10:
					maxValue = attributeValue;
					return true;
				case 11:
					minValue = attributeValue;
					return true;
				case 12:
					stepSize = parseUnsignedInt(attributeValue);
					return true;
				case 13:
					pageStepSize = parseUnsignedInt(attributeValue);
					return true;
				case 14:
					// The parsed duration is copied into the existing field.
					parseIsoDuration(attributeValue).copyTo(delayForRepeat);
					return true;
				case 15:
					// OrientationType.toIndex turns the name into the int stored here, and toName
					// reverses it on write; 0 is the default and is never written.
					orientation = OrientationType.toIndex(attributeValue);
					return true;
				default:
					return false;
				}
			}
		});
		// Only properties and event-listeners children, matched by local name, are read; a
		// repeated one replaces the earlier one.
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader element)
			{
				switch (FormScrollBar.attributeNames.indexOf(reader.getLocalName()))
				{
				case 16:
					properties = new FormPropertyList(reader);
					break;
				case 17:
					eventListeners = new EventListeners(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}
	
	public FormScrollBar()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
		disabled = false;
		printable = true;
		tabIndex = 0L;
		tabStop = true;
		// Step sizes start at the unsigned 32-bit maximum, so a freshly built scroll bar writes
		// neither step attribute.
		stepSize = 4294967295L;
		pageStepSize = 4294967295L;
		// Copies zeroDelay into the instance's own Duration, so later copyTo calls change only
		// this field and not the shared static.
		zeroDelay.copyTo(delayForRepeat);
		orientation = 0;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (name != null)
			writer.writeUriAttribute("form:name", name);
		if (controlImplementation != null)
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		writer.writeUriAttribute("form:id", controlId);
		if (bind != null)
			writer.writeUriAttribute("xforms:bind", bind);
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		// Tab index 0 is the default and is left out; any other value, such as 5, is written in
		// unsigned form.
		if ((tabIndex & 0xffffffffL) != 0L)
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(tabIndex));
		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		if (title != null)
			writer.writeUriAttribute("form:title", title);
		// value, max-value and min-value are written on every call, whatever the fields hold.
		writer.writeUriAttribute("form:value", value);
		writer.writeUriAttribute("form:max-value", maxValue);
		writer.writeUriAttribute("form:min-value", minValue);
		// unsigned 32-bit values; 4294967295 is the unset default
		if ((stepSize & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("form:step-size", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(stepSize));
		if ((pageStepSize & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("form:page-step-size", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(pageStepSize));
		// The delay is written only when it differs from zero, as the duration string from
		// formatIsoDuration.
		if (com.aspose.slides.ms.convert.Duration.notEquals(delayForRepeat, zeroDelay))
			writer.writeUriAttribute("form:delay-for-repeat", formatIsoDuration(delayForRepeat.copy()));
		if (orientation != 0)
			writer.writeUriAttribute("form:orientation", OrientationType.toName(orientation));
		if (properties != null)
			properties.writeTo("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeTo("office", writer, "event-listeners");
		writer.writeEndElement();
	}
	
	static
	{
		// zeroDelay is assigned before any instance exists, which initDefaults relies on when it
		// copies from it.
		zeroDelay = com.aspose.slides.ms.convert.Duration.ZERO.copy();
		// The order fixes the case numbers: 0 to 15 are attributes, and 16 and 17 are child local
		// names.
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(new String[] {"form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:printable", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:max-value", "form:min-value", "form:step-size", "form:page-step-size", "form:delay-for-repeat", "form:orientation", "properties", "event-listeners"});
	}
}
