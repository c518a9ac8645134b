/*
 * Reads a form button element from an XML reader into fields and can write it back out as XML. The
 * reading constructor first sets defaults through initDefaults. It then matches each attribute by
 * its position in the attributeNames table, parsing booleans, the unsigned tab index and the three
 * converter-backed values. Child elements named properties and event-listeners are handed to
 * FormPropertyList and EventListeners. writeTo emits the element again and leaves out most
 * attributes that are null or still hold their default, so a read followed by a write mostly
 * carries only the values that differ from the defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ButtonControl extends ElementReader {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean currentSelected;
    private boolean disabled;
    private String label;
    private boolean printable;
    private boolean selected;
    /**
     * Holds an unsigned 32-bit value from parseUnsignedInt in a long; writeTo only looks at its
     * low 32 bits.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private String dataField;
    private int visualEffect;
    private int imagePosition;
    private int imageAlign;
    /**
     * Both child objects stay null until a matching child element is read, and writeTo skips them
     * while null.
     */
    private FormPropertyList properties;
    private EventListeners eventListeners;

    /**
     * Resolved once from "center" when the class loads; it is both the starting imageAlign and the
     * value writeTo compares against to decide whether form:image-align is written.
     */
    public static final int DEFAULT_IMAGE_ALIGN = ImageAlignConverter.parse("center");

    /**
     * Positions in this list are the case labels used below: 0 to 16 are qualified attribute names
     * and 17 and 18 are child element local names, so inserting or reordering an entry shifts
     * every later case.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-selected", "form:disabled", "form:label", "form:printable", "form:selected", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:data-field", "form:visual-effect", "form:image-position", "form:image-align", "properties", "event-listeners");

    public ButtonControl(XmlReader reader) {
        // Defaults go in before any attribute is read, so attributes absent from the input keep
        // them and a present attribute overwrites its default.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Returns true when the attribute was stored in a field and false for any name not
                // handled here; a repeated attribute simply overwrites the earlier value.
                switch (attributeNames.indexOf(name)) {
                    case (0):
                        ButtonControl.this.name = value;
                        return true;
                    case (1):
                        ButtonControl.this.controlImplementation = value;
                        return true;
                    case (2):
                        ButtonControl.this.id = value;
                        return true;
                    case (3):
                        ButtonControl.this.bind = value;
                        return true;
                    case (4):
                        ButtonControl.this.currentSelected = NumberParser.parseBoolean(value);
                        return true;
                    case (5):
                        ButtonControl.this.disabled = NumberParser.parseBoolean(value);
                        return true;
                    case (6):
                        ButtonControl.this.label = value;
                        return true;
                    case (7):
                        ButtonControl.this.printable = NumberParser.parseBoolean(value);
                        return true;
                    case (8):
                        ButtonControl.this.selected = NumberParser.parseBoolean(value);
                        return true;
                    case (9):
                        ButtonControl.this.tabIndex = parseUnsignedInt(value);
                        return true;
                    case (10):
                        ButtonControl.this.tabStop = NumberParser.parseBoolean(value);
                        return true;
                    case (11):
                        ButtonControl.this.title = value;
                        return true;
                    case (12):
                        ButtonControl.this.value = value;
                        return true;
                    case (13):
                        ButtonControl.this.dataField = value;
                        return true;
                    case (14):
                        ButtonControl.this.visualEffect = VisualEffectConverter.parse(value);
                        return true;
                    case (15):
                        ButtonControl.this.imagePosition = ImagePositionConverter.parse(value);
                        return true;
                    case (16):
                        ButtonControl.this.imageAlign = ImageAlignConverter.parse(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The reader's current local name is matched against the same table; properties
                // and event-listeners are the only children handled, and any other child returns
                // false without being read here.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case (17):
                        // A second properties or event-listeners child replaces the object built
                        // from the first.
                        properties = new FormPropertyList(reader);
                        break;
                    case (18):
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
     * Builds a button holding only the defaults, with every string and both child objects left
     * null.
     */
    public ButtonControl() {
        initDefaults();
    }

    /**
     * printable and tabStop start true, and imageAlign starts at DEFAULT_IMAGE_ALIGN; writeTo
     * tests against these exact values, so changing one here without changing its test there
     * causes the default to be written out.
     */
    private void initDefaults() {
        currentSelected = false;
        disabled = false;
        printable = true;
        selected = false;
        tabIndex = 0;
        tabStop = true;
        visualEffect = 0;
        imagePosition = 0;
        imageAlign = DEFAULT_IMAGE_ALIGN;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String name) {
        // Opens the output element under the given namespace and name; writer.endElement() at the
        // end closes it, and the child writeTo calls in between nest inside it.
        writer.writeAttribute(namespace, name, null);
        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        // form:id and form:value are passed to the writer without a null check, unlike the other
        // string attributes.
        writer.writeUriAttribute("form:id", id);
        if (bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        // Each boolean is written only when it differs from its default, so the conditional inside
        // the call always yields the non-default text: "true" for current-selected, disabled and
        // selected, and "false" for printable and tab-stop.
        if (currentSelected)
            writer.writeUriAttribute("form:current-selected", currentSelected ? "true" : "false");
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        if (label != null)
            writer.writeUriAttribute("form:label", label);
        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if (selected)
            writer.writeUriAttribute("form:selected", selected ? "true" : "false");
        // Masking keeps the low 32 bits of the unsigned value; for example, a tab index of 5 is
        // written as "5", while the default 0 is omitted.
        if ((tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("form:tab-index", NumberParser.toString(tabIndex));
        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeUriAttribute("form:title", title);
        writer.writeUriAttribute("form:value", value);
        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);
        // Zero, the starting value for both visual effect and image position, is left out; any
        // other value is turned back into text by the matching converter.
        if (visualEffect != 0)
            writer.writeUriAttribute("form:visual-effect", VisualEffectConverter.format(visualEffect));
        if (imagePosition != 0)
            writer.writeUriAttribute("form:image-position", ImagePositionConverter.format(imagePosition));
        if (imageAlign != DEFAULT_IMAGE_ALIGN)
            writer.writeUriAttribute("form:image-align", ImageAlignConverter.format(imageAlign));
        // Children come after all attributes and before the element is closed: properties in the
        // form namespace first, then event listeners in the office namespace.
        if (properties != null)
            properties.writeTo("form", writer, "properties");
        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");
        writer.endElement();
    }

}
