/*
 * Reads a hidden form control: its name, implementation, id, binding, value, an optional property
 * list and optional event listeners. It then writes them back as an ODF element with the same
 * attribute names. The class has no defaults, so fields that are not read stay null. writeTo
 * leaves out null optional attributes and null children, but writes form:id and form:value every
 * time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HiddenControl extends ElementReader
{
	private String formName;
	private String controlImplementation;
	private String formId;
	private String bindRef;
	private String value;
	private FormPropertyList properties;
	private EventListeners eventListeners;

	/**
	 * Indices 0 to 4 are attributes and 5 to 6 are child elements; the switch cases use these
	 * positions.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"form:name",
		"form:control-implementation",
		"form:id",
		"xforms:bind",
		"form:value",
		"properties",
		"event-listeners");

	public HiddenControl(XmlReader reader)
	{
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        formName = value;
                        return true;
                    case 1:
                        controlImplementation = value;
                        return true;
                    case 2:
                        formId = value;
                        return true;
                    case 3:
                        bindRef = value;
                        return true;
                    case 4:
                        // The handler's value parameter hides the field, so the field must be
                        // qualified with the outer instance.
                        HiddenControl.this.value = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        // A repeated properties or event-listeners child replaces the one read before it.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getName())) {
                    case 5:
                        properties = new FormPropertyList(reader);
                        break;
                    case 6:
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

	}

	/**
	 * Leaves every field null; writeTo still writes form:id and form:value from those nulls.
	 */
	public HiddenControl()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (formName != null)
			writer.writeUriAttribute("form:name", formName);
		if (controlImplementation != null)
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		// form:id and form:value below are written without a null check.
		writer.writeUriAttribute("form:id", formId);
		if (bindRef != null)
			writer.writeUriAttribute("xforms:bind", bindRef);
		writer.writeUriAttribute("form:value", value);
		if (properties != null)
			properties.writeTo("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeTo("office", writer, "event-listeners");

		writer.writeEndElement();
	}
}
