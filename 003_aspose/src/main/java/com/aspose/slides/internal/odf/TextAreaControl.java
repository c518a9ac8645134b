/*
 * Reads a multi-line text form control from an XML reader and writes it back, keeping its
 * attributes, an optional property list, optional event listeners and an ordered list of
 * paragraphs. The reading constructor applies defaults and maps attributes by their position in
 * attributeNames. It hands each p child to OdfTextContainer and collects the results in paragraphs
 * in the order they appear. writeTo emits the attributes, skipping most that are null or hold
 * their defaults, then the properties, the event listeners and every paragraph as text:p, and
 * finally closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextAreaControl extends ElementReader {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    /**
     * Unsigned 32-bit length held in a long; 0xFFFFFFFF is both its starting value and the value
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
    private EventListeners eventListeners;
    /**
     * Never null after either constructor, since initDefaults creates it; only p children add to
     * it.
     */
    private List<OdfTextContainer> paragraphs;

    /**
     * Indices 0 to 14 are attribute names and 15 to 17 are child element local names; the case
     * labels below depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "properties", "event-listeners", "p");

    public TextAreaControl(XmlReader reader) {
        // Defaults are set first, so any attribute missing from the input keeps them.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Names not handled here return false, and a repeated attribute keeps the last
                // value read.
                switch (attributeNames.indexOf(name)) {
                    case (0):
                        TextAreaControl.this.name = value;
                        return true;
                    case (1):
                        TextAreaControl.this.controlImplementation = value;
                        return true;
                    case (2):
                        TextAreaControl.this.id = value;
                        return true;
                    case (3):
                        TextAreaControl.this.bind = value;
                        return true;
                    case (4):
                        TextAreaControl.this.currentValue = value;
                        return true;
                    case (5):
                        TextAreaControl.this.disabled = NumberParser.parseBoolean(value);
                        return true;
                    case (6):
                        TextAreaControl.this.maxLength = parseUnsignedInt(value);
                        return true;
                    case (7):
                        TextAreaControl.this.printable = NumberParser.parseBoolean(value);
                        return true;
                    case (8):
                        TextAreaControl.this.readonly = NumberParser.parseBoolean(value);
                        return true;
                    case (9):
                        TextAreaControl.this.tabIndex = parseUnsignedInt(value);
                        return true;
                    case (10):
                        TextAreaControl.this.tabStop = NumberParser.parseBoolean(value);
                        return true;
                    case (11):
                        TextAreaControl.this.title = value;
                        return true;
                    case (12):
                        TextAreaControl.this.value = value;
                        return true;
                    case (13):
                        TextAreaControl.this.convertEmptyToNull = NumberParser.parseBoolean(value);
                        return true;
                    case (14):
                        TextAreaControl.this.dataField = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Matches the current element's local name: each p child adds another paragraph,
                // while a second properties or event-listeners child replaces the first.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case (15):
                        properties = new FormPropertyList(reader);
                        break;
                    case (16):
                        eventListeners = new EventListeners(reader);
                        break;
                    case (17):
                        OdfTextContainer paragraph = new OdfTextContainer(reader);
                        // Paragraphs keep their input order, which is also the order writeTo emits
                        // them in.
                        paragraphs.addItem(paragraph);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds a control with defaults only: an empty paragraph list and null strings and child
     * objects.
     */
    public TextAreaControl() {
        initDefaults();
    }

    private void initDefaults() {
        disabled = false;
        maxLength = 0xFFFFFFFFL;
        printable = true;
        readonly = false;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
        // The list is created here rather than at its declaration, so both constructors get an
        // empty list before any p child is added.
        paragraphs = new List<OdfTextContainer>();
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String name) {
        // Opens the output element under the given namespace and name; the writer.endElement()
        // call after the paragraphs closes it.
        writer.writeAttribute(namespace, name, null);
        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        writer.writeUriAttribute("form:id", id);
        if (bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        // form:id, form:current-value and form:value are passed to the writer without a null
        // check, unlike the other optional strings.
        writer.writeUriAttribute("form:current-value", currentValue);
        // Booleans are written only in their non-default state, so each conditional expression
        // below always yields that state's text.
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        // Only the low 32 bits are compared; a max-length of 200 is written as "200", while the
        // default 4294967295 (0xFFFFFFFF) is skipped.
        if ((maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("form:max-length", NumberParser.toString(maxLength));
        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if (readonly)
            writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
        if ((tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("form:tab-index", NumberParser.toString(tabIndex));
        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeUriAttribute("form:title", title);
        writer.writeUriAttribute("form:value", value);
        // Written only when true, which is its non-default value.
        if (convertEmptyToNull)
            writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);
        if (properties != null)
            properties.writeTo("form", writer, "properties");
        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");
        // Paragraphs go last, after properties and event listeners, each written as a text:p
        // element.
        Iterator iterator = paragraphs.iterator();
        // The finally block still runs if a paragraph's writeTo throws, so a disposable iterator
        // is released either way.
        try {
            while (iterator.hasNext()) {
                OdfTextContainer item = (OdfTextContainer) iterator.next();
                item.writeTo("text", writer, "p");
            }
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

}
