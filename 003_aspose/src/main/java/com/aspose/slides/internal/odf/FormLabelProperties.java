/*
 * Holds an ODF form label's attributes and its optional properties and event-listener children,
 * read from an XmlReader and written back by writeTo. Parsing stores attributes by their position
 * in the name table, then builds child objects from child elements. Writing emits non-default
 * attributes, then the children, then ends the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ODF form label element with its form attributes, properties and event listeners.
 */
public class FormLabelProperties extends ElementReader {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    private String forControl;
    private String label;
    private boolean printable;
    private String title;

    private FormPropertyList formProperties;
    private EventListeners eventListeners;

    /**
     * Attribute names sit at positions 0 to 8 and child element names at 9 and 10, matching the
     * case labels in the two handlers.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "form:name",
        "form:control-implementation",
        "form:id",
        "xforms:bind",
        "form:disabled",
        "form:for",
        "form:label",
        "form:printable",
        "form:title",
        "properties",
        "event-listeners"
        );

    /**
     * initDefaults runs first, so only attributes present in the element replace disabled=false
     * and printable=true.
     */
    public FormLabelProperties(final XmlReader reader) {

        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Stores a known attribute and returns true; every index without a case returns
                // false.
                switch (attributeNames.indexOf(name)) {
                    case 0: // "form:name"
                        FormLabelProperties.this.name = value;
                        return true;
                    case 1: // "form:control-implementation"
                        FormLabelProperties.this.controlImplementation = value;
                        return true;
                    case 2: // "form:id"
                        FormLabelProperties.this.id = value;
                        return true;
                    case 3: // "xforms:bind"
                        FormLabelProperties.this.bind = value;
                        return true;
                    case 4: // "form:disabled"
                        FormLabelProperties.this.disabled = NumberParser.parseBoolean(value);
                        return true;
                    case 5: // "form:for"
                        FormLabelProperties.this.forControl = value;
                        return true;
                    case 6: // "form:label"
                        FormLabelProperties.this.label = value;
                        return true;
                    case 7: // "form:printable"
                        FormLabelProperties.this.printable = NumberParser.parseBoolean(value);
                        return true;
                    case 8: // "form:title"
                        FormLabelProperties.this.title = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Dispatches on the reader's current element name. A repeated child replaces the
                // earlier instance, and any other name returns false.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 9: // "properties"
                        FormLabelProperties.this.formProperties = new FormPropertyList(reader);
                        break;
                    case 10: // "event-listeners"
                        FormLabelProperties.this.eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FormLabelProperties() {
        initDefaults();
    }

    /**
     * Strings stay null until set, and writeTo treats null as absent for every string attribute
     * except form:id.
     */
    private void initDefaults() {
        this.disabled = false;
        this.printable = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Begins the element under prefix and localName; the final writeEndElement pairs with it.
        writer.writeAttribute(prefix, localName, null);
        if (name != null) writer.writeUriAttribute("form:name", name);
        if (controlImplementation != null) writer.writeUriAttribute("form:control-implementation",
            controlImplementation);
        // form:id is written on every call, even when no attribute set it.
        writer.writeUriAttribute("form:id", id);
        if (bind != null) writer.writeUriAttribute("xforms:bind", bind);

        // Written only when it differs from the default, so disabled can only appear as "true" and
        // printable only as "false".
        if (disabled) writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        if (forControl != null) writer.writeUriAttribute("form:for", forControl);
        if (label != null) writer.writeUriAttribute("form:label", label);
        if (!printable) writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if (title != null) writer.writeUriAttribute("form:title", title);

        // Properties use the form prefix and event listeners the office prefix, both written after
        // all attributes.
        if (formProperties != null) formProperties.writeTo("form", writer, "properties");
        if (eventListeners != null) eventListeners.writeTo("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
