/*
 * Holds an ODF form control's attributes and its optional properties and event-listener children,
 * read from an XmlReader and written back by writeTo. The reading constructor sets defaults, then
 * passes each attribute to a handler that stores it by its position in the name table. It then
 * hands child elements to a second handler that builds a FormPropertyList or EventListeners.
 * writeTo emits most attributes only when they differ from the defaults set in initDefaults, then
 * writes the children, then ends the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ODF form control element with its form attributes, properties and event listeners.
 */
public class FormControlProperties extends ElementReader {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    /**
     * 4294967295, with all 32 bits set, is the default, and at that value writeTo leaves
     * form:max-length out.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    private String maxValue;
    private String minValue;
    private boolean validation;

    private FormPropertyList formProperties;
    private EventListeners eventListeners;

    /**
     * One table serves both attributes, at positions 0 to 17, and child element names, at 18 and
     * 19. The case labels in both handlers depend on these positions.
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
        "form:convert-empty-to-null",
        "form:data-field",
        "form:max-value",
        "form:min-value",
        "form:validation",
        "properties",
        "event-listeners"
        );

    /**
     * Defaults come first so attributes present in the element overwrite them, while absent ones
     * keep the defaults.
     */
    public FormControlProperties(final XmlReader reader) {

        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Returns true when the attribute was stored and false for every index without a
                // case.
                switch (attributeNames.indexOf(name)) {
                    case 0: // "form:name"
                        FormControlProperties.this.name = value;
                        return true;
                    case 1: // "form:control-implementation"
                        FormControlProperties.this.controlImplementation = value;
                        return true;
                    case 2: // "form:id"
                        FormControlProperties.this.id = value;
                        return true;
                    case 3: // "xforms:bind"
                        FormControlProperties.this.bind = value;
                        return true;
                    case 4: // "form:current-value"
                        FormControlProperties.this.currentValue = value;
                        return true;
                    case 5: // "form:disabled"
                        // Boolean attributes go through NumberParser.parseBoolean, while
                        // max-length and tab-index go through parseUnsignedInt into long fields.
                        FormControlProperties.this.disabled = NumberParser.parseBoolean(value);
                        return true;
                    case 6: // "form:max-length"
                        FormControlProperties.this.maxLength = parseUnsignedInt(value);
                        return true;
                    case 7: // "form:printable"
                        FormControlProperties.this.printable = NumberParser.parseBoolean(value);
                        return true;
                    case 8: // "form:readonly"
                        FormControlProperties.this.readonly = NumberParser.parseBoolean(value);
                        return true;
                    case 9: // "form:tab-index"
                        FormControlProperties.this.tabIndex = parseUnsignedInt(value);
                        return true;
                    case 10: // "form:tab-stop"
                        FormControlProperties.this.tabStop = NumberParser.parseBoolean(value);
                        return true;
                    case 11: // "form:title"
                        FormControlProperties.this.title = value;
                        return true;
                    case 12: // "form:value"
                        FormControlProperties.this.value = value;
                        return true;
                    case 13: // "form:convert-empty-to-null"
                        FormControlProperties.this.convertEmptyToNull = NumberParser.parseBoolean(value);
                        return true;
                    case 14: // "form:data-field"
                        FormControlProperties.this.dataField = value;
                        return true;
                    case 15: // "form:max-value"
                        FormControlProperties.this.maxValue = value;
                        return true;
                    case 16: // "form:min-value"
                        FormControlProperties.this.minValue = value;
                        return true;
                    case 17: // "form:validation"
                        FormControlProperties.this.validation = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Dispatches on the name the reader currently points at. "properties" and
                // "event-listeners" are parsed from it, and any other name returns false.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 18: // "properties"
                        // A repeated child replaces the earlier instance.
                        FormControlProperties.this.formProperties = new FormPropertyList(reader);
                        break;
                    case 19: // "event-listeners"
                        FormControlProperties.this.eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FormControlProperties() {
        initDefaults();
    }

    /**
     * Only the booleans and the two unsigned numbers get defaults. String fields stay null until
     * an attribute sets them.
     */
    private void initDefaults() {
        this.disabled = false;
        this.maxLength = 4294967295L;
        this.printable = true;
        this.readonly = false;
        this.tabIndex = 0;
        this.tabStop = true;
        this.convertEmptyToNull = false;
        this.validation = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Starts the element under prefix and localName. The writeEndElement at the end pairs with
        // it after the attributes and children.
        writer.writeAttribute(prefix, localName, null);
        // Optional strings are written only when non-null. form:id, form:current-value,
        // form:value, form:max-value and form:min-value are written on every call, whatever their
        // value.
        if (name != null) writer.writeUriAttribute("form:name", name);
        if (controlImplementation != null) writer.writeUriAttribute("form:control-implementation",
            controlImplementation);
        writer.writeUriAttribute("form:id", id);
        if (bind != null) writer.writeUriAttribute("xforms:bind", bind);
        writer.writeUriAttribute("form:current-value", currentValue);
        // Booleans are written only when they differ from their defaults. disabled, readonly,
        // convert-empty-to-null and validation can therefore only emit "true", and printable and
        // tab-stop only "false".
        if (disabled) writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        // Compares the low 32 bits with the sentinel. A maxLength of 255 writes "255", while
        // 4294967295 writes nothing.
        if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("form:max-length", NumberParser.formatLong(maxLength));
        if (!printable) writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if (readonly) writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
        // A tabIndex of 0 is the default and is left out, while 5 writes "5".
        if ((tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("form:tab-index", NumberParser.formatLong(tabIndex));
        if (!tabStop) writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null) writer.writeUriAttribute("form:title", title);
        writer.writeUriAttribute("form:value", value);
        if (convertEmptyToNull) writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull
            ? "true"
            : "false");
        if (dataField != null) writer.writeUriAttribute("form:data-field", dataField);
        writer.writeUriAttribute("form:max-value", maxValue);
        writer.writeUriAttribute("form:min-value", minValue);
        if (validation) writer.writeUriAttribute("form:validation", validation ? "true" : "false");

        // Children follow the attributes: properties under the form prefix, then event-listeners
        // under the office prefix.
        if (formProperties != null) formProperties.writeTo("form", writer, "properties");
        if (eventListeners != null) eventListeners.writeTo("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
