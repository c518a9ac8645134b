/*
 * Holds one fixed-text form control: the constructor fills its fields from the reader's attributes
 * and two kinds of child elements, and writeTo writes them back out. Reading and writing share the
 * static knownAttributes table, so the case numbers in both handlers depend on the order of names
 * in that table. Attributes that are absent keep the values set by initDefaults, and writeTo
 * leaves out each boolean that still holds its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedTextControl extends ElementReader {
    // Fields
    private String name;
    private String controlImplementation;
    private String controlId;
    private String bind;
    private String forAttribute;
    private boolean disabled;
    private String label;
    private boolean printable;
    private String title;
    private boolean multiLine;
    /**
     * Stays null unless a properties child is read, and writeTo skips it while null;
     * eventListeners follows the same rule.
     */
    private FormPropertyList properties;
    private EventListeners eventListeners;

    // Constructors
    public FixedTextControl(XmlReader reader) {
        // Runs before the attributes are read, so any attribute that is present overrides its
        // default and any absent one keeps it (printable stays true).
        initDefaults();

        // Case numbers are indices into knownAttributes
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Indices 10 and 11 in the shared table are child-element names and have no case
                // here, so they fall through to false along with any name not found.
                switch (knownAttributes.indexOf(name)) {
                    case 0:
                        FixedTextControl.this.name = value;
                        return true;
                    case 1:
                        FixedTextControl.this.controlImplementation = value;
                        return true;
                    case 2:
                        FixedTextControl.this.controlId = value;
                        return true;
                    case 3:
                        FixedTextControl.this.bind = value;
                        return true;
                    case 4:
                        FixedTextControl.this.forAttribute = value;
                        return true;
                    case 5:
                        FixedTextControl.this.disabled = NumberParser.parseBoolean(value);
                        return true;
                    case 6:
                        FixedTextControl.this.label = value;
                        return true;
                    case 7:
                        FixedTextControl.this.printable = NumberParser.parseBoolean(value);
                        return true;
                    case 8:
                        FixedTextControl.this.title = value;
                        return true;
                    case 9:
                        FixedTextControl.this.multiLine = NumberParser.parseBoolean(value);
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The child's local name is looked up without a prefix, which matches the
                // unprefixed "properties" and "event-listeners" entries at indices 10 and 11; the
                // attribute indices 0 to 9 have no case here.
                switch (knownAttributes.indexOf(reader.getLocalName())) {
                    case 10:
                        // The field is assigned rather than appended, so a second properties child
                        // replaces the first one.
                        FixedTextControl.this.properties = new FormPropertyList(reader);
                        return true;
                    case 11:
                        FixedTextControl.this.eventListeners = new EventListeners(reader);
                        return true;
                }

                return false;
            }
        });
    }

    /**
     * Gives an empty control: every string field stays null and only the three booleans get their
     * defaults.
     */
    public FixedTextControl() {
        initDefaults();
    }

    /**
     * These values are the ones writeTo treats as "leave out": printable starts true, which is why
     * form:printable is written only when it is false.
     */
    private void initDefaults() {
        this.disabled = false;
        this.printable = true;
        this.multiLine = false;
    }

    // Known Names Registration
    private static final NameIndex knownAttributes;

    static {
        // The position of each name is its case number in the handlers above, so inserting a name
        // here shifts every later index, and each switch must be renumbered to match.
        knownAttributes = new NameIndex("form:name", "form:control-implementation", "form:id", "xforms:bind",
                "form:for",
                "form:disabled", "form:label", "form:printable", "form:title", "form:multi-line",
                "properties", "event-listeners");
    }

    // Methods

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String localName) {
        // Paired with the writeEndElement at the end; every attribute and child write happens
        // between the two calls.
        writer.writeAttribute(namespace, localName, null);

        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        // Unlike the other string attributes, this one is written without a null check.
        writer.writeUriAttribute("form:id", this.controlId);
        if (this.bind != null)
            writer.writeUriAttribute("xforms:bind", this.bind);
        if (this.forAttribute != null)
            writer.writeUriAttribute("form:for", this.forAttribute);
        // Written only when true, so the ternary always yields "true" here; disabled = false
        // writes nothing at all.
        if (this.disabled)
            writer.writeUriAttribute("form:disabled", (disabled ? "true" : "false"));
        if (this.label != null)
            writer.writeUriAttribute("form:label", this.label);
        // The inverse of the booleans around it: because the default is true, only printable =
        // false is written, and then always as "false".
        if (!this.printable)
            writer.writeUriAttribute("form:printable", (printable ? "true" : "false"));
        if (this.title != null)
            writer.writeUriAttribute("form:title", this.title);
        if (this.multiLine)
            writer.writeUriAttribute("form:multi-line", (multiLine ? "true" : "false"));
        // Child elements come after every attribute, with properties in the "form" namespace and
        // event-listeners in "office".
        if (this.properties != null)
            this.properties.writeTo("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeTo("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
