/*
 * Reads a single-line text form control from an XML reader and writes it back, with no paragraph
 * children. The reading constructor applies defaults and fills fields from attributes matched by
 * their position in attributeNames. It hands properties and event-listeners children to their own
 * readers. writeTo writes the element again, omitting most null strings and attributes still at
 * their defaults, then writes any properties and event listeners and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextBoxControl2 extends ElementReader {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    /**
     * Unsigned 32-bit length in a long; 0xFFFFFFFF is both its starting value and the value
     * writeTo leaves out.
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
    private FormPropertyList properties;
    /**
     * Both child objects are null until a matching child element is read, and writeTo skips them
     * while null.
     */
    private EventListeners eventListeners;

    /**
     * Indices 0 to 14 are attribute names and 15 and 16 are child element local names; the case
     * labels below rely on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "properties", "event-listeners");

    public TextBoxControl2(XmlReader reader) {
        // Defaults are applied before attributes, so absent attributes keep them.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Unhandled names return false, and a repeated attribute overwrites the earlier
                // value.
                switch (attributeNames.indexOf(name)) {
                    case (0):
                        TextBoxControl2.this.name = value;
                        return true;
                    case (1):
                        TextBoxControl2.this.controlImplementation = value;
                        return true;
                    case (2):
                        TextBoxControl2.this.id = value;
                        return true;
                    case (3):
                        TextBoxControl2.this.bind = value;
                        return true;
                    case (4):
                        TextBoxControl2.this.currentValue = value;
                        return true;
                    case (5):
                        TextBoxControl2.this.disabled = NumberParser.parseBoolean(value);
                        return true;
                    case (6):
                        TextBoxControl2.this.maxLength = parseUnsignedInt(value);
                        return true;
                    case (7):
                        TextBoxControl2.this.printable = NumberParser.parseBoolean(value);
                        return true;
                    case (8):
                        TextBoxControl2.this.readonly = NumberParser.parseBoolean(value);
                        return true;
                    case (9):
                        TextBoxControl2.this.tabIndex = parseUnsignedInt(value);
                        return true;
                    case (10):
                        TextBoxControl2.this.tabStop = NumberParser.parseBoolean(value);
                        return true;
                    case (11):
                        TextBoxControl2.this.title = value;
                        return true;
                    case (12):
                        TextBoxControl2.this.value = value;
                        return true;
                    case (13):
                        TextBoxControl2.this.convertEmptyToNull = NumberParser.parseBoolean(value);
                        return true;
                    case (14):
                        TextBoxControl2.this.dataField = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The reader's current local name picks the child reader; a repeated properties or
                // event-listeners child replaces the earlier object, and any other child returns
                // false.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case (15):
                        properties = new FormPropertyList(reader);
                        break;
                    case (16):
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
     * Builds a control holding only defaults, with null strings and null child objects.
     */
    public TextBoxControl2() {
        initDefaults();
    }

    /**
     * printable and tabStop start true and maxLength starts at 0xFFFFFFFF; writeTo tests against
     * these exact values, so changing one here without changing its test there causes the default
     * to be written.
     */
    private void initDefaults() {
        disabled = false;
        maxLength = 0xFFFFFFFFL;
        printable = true;
        readonly = false;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String name) {
        // Opens the output element; writer.endElement() at the end closes it once the attributes
        // and children are written.
        writer.writeAttribute(namespace, name, null);
        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        // form:id, form:current-value and form:value are written without a null check, unlike the
        // other string attributes.
        writer.writeUriAttribute("form:id", id);
        if (bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        writer.writeUriAttribute("form:current-value", currentValue);
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        // Compares only the low 32 bits; for example, 80 is written as "80", while the default
        // 0xFFFFFFFF is omitted.
        if ((maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("form:max-length", NumberParser.toString(maxLength));
        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if (readonly)
            writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
        // A tab index of 3 is written as "3"; the default 0 is left out.
        if ((tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("form:tab-index", NumberParser.toString(tabIndex));
        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeUriAttribute("form:title", title);
        writer.writeUriAttribute("form:value", value);
        if (convertEmptyToNull)
            writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);
        // Properties go out in the form namespace and event listeners in the office namespace,
        // both after every attribute.
        if (properties != null)
            properties.writeTo("form", writer, "properties");
        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");
        writer.endElement();
    }

}
