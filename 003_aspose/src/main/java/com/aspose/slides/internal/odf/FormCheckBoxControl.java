/*
 * Holds a check box control element of an OpenDocument form. The reading constructor fills the
 * fields from attributes and from the "properties" and "event-listeners" children, and writeTo
 * writes them back. initDefaults runs first in both constructors, so absent attributes keep their
 * defaults. writeTo omits each optional attribute that still equals its default, which keeps a
 * read-then-write pass from adding attributes that were not in the input. The static block
 * supplies the center and unchecked codes that both initDefaults and writeTo compare against.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormCheckBoxControl extends ElementReader {
    private String controlName;
    private String controlImplementation;
    private String controlId;
    private String bind;
    private boolean disabled;
    private String label;
    private boolean printable;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private String dataField;
    /**
     * Converter code for form:visual-effect; 0 is the default, and only nonzero codes are written.
     */
    private int visualEffect;

    private int imagePosition;
    private int imageAlign;

    /**
     * Parsed with CheckStateConverter like state, but its default and its writeTo test use a
     * literal 0 rather than UNCHECKED_STATE.
     */
    private int currentState;

    private boolean isTristate;
    /**
     * Defaults to UNCHECKED_STATE and is written only when it differs from that code.
     */
    private int state;
    private FormPropertyList properties;
    private EventListeners eventListeners;

    public static final int CENTER_ALIGN;/* "center" */


    public static final int UNCHECKED_STATE; /* "unchecked" */
    /**
     * Indices 0 to 17 are attribute names for the attribute handler, and 18 and 19 are child local
     * names for the child handler; the case labels below depend on this order.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex(
        "form:name", "form:control-implementation", "form:id", 
        "xforms:bind", "form:disabled", "form:label", 
        "form:printable", "form:tab-index", "form:tab-stop", 
        "form:title", "form:value", "form:data-field", 
        "form:visual-effect", "form:image-position", "form:image-align", 
        "form:current-state", "form:is-tristate", "form:state", 
        "properties", "event-listeners");

    public FormCheckBoxControl(final XmlReader reader) {
        // Defaults are set first so that parsed attributes overwrite them.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name))
                {
                    case 0:
                        controlName = value;
                        break;
                    case 1:
                        controlImplementation = value;
                        break;
                    case 2:
                        controlId = value;
                        break;
                    case 3:
                        bind = value;
                        break;


                    case 4:
                        disabled = NumberParser.parseBoolean(value);
                        break;

                    case 5:
                        label = value;
                        break;

                    case 6:
                        printable = NumberParser.parseBoolean(value);
                        break;


                    case 7:
                        tabIndex = parseUnsignedInt(value);
                        break;

                    case 8:
                        tabStop = NumberParser.parseBoolean(value);
                        break;

                    case 9:
                        title = value;
                        break;
                    case 10:
                        // The class qualifier is needed because the handler's value parameter
                        // hides the field.
                        FormCheckBoxControl.this.value = value;
                        break;

                    case 11:
                        dataField = value;
                        break;

                    case 12:
                        visualEffect = VisualEffectConverter.parse(value);
                        break;

                    case 13:
                        imagePosition = ImagePositionConverter.parse(value);
                        break;

                    case 14:
                        imageAlign = ImageAlignConverter.parse(value);
                        break;

                    case 15:
                        currentState = CheckStateConverter.parse(value);
                        break;

                    case 16:
                        isTristate = NumberParser.parseBoolean(value);
                        break;


                    case 17:
                        state = CheckStateConverter.parse(value);
                        break;

                    default:
                        // Unrecognised attribute names are reported back to readAttributes as not
                        // handled.
                        return false;
                }
                return true;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Matches on the reader's local name; only the unprefixed "properties" and
                // "event-listeners" reach cases 18 and 19.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 18:
                        // The child reader is handed the current reader; a repeated child replaces
                        // the earlier object.
                        properties = new FormPropertyList(reader);
                        break;
                    case 19:
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FormCheckBoxControl() {
        initDefaults();
    }

    /**
     * Each value here mirrors a skip test in writeTo, so the two must change together.
     */
    private void initDefaults() {
        this.disabled = false;
        this.printable = true;
        this.tabIndex = 0;
        this.tabStop = true;
        this.visualEffect = 0;
        this.imagePosition = 0;
        this.imageAlign = CENTER_ALIGN;
        this.currentState = 0;
        this.isTristate = false;
        this.state = UNCHECKED_STATE;
    }

    static {
        // Resolved at class load, before any instance calls initDefaults.
        CENTER_ALIGN = ImageAlignConverter.parse("center");
        UNCHECKED_STATE = CheckStateConverter.parse("unchecked");
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Opens the element; writeEndElement at the end closes it after the attributes and
        // children.
        writer.writeAttribute(prefix, name, null);
        if (controlName != null)
            writer.writeUriAttribute("form:name", controlName);
        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        // form:id is written on every call.
        writer.writeUriAttribute("form:id", controlId);
        if (bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        // Written only when disabled is true, so the output value is always "true".
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        if (label != null)
            writer.writeUriAttribute("form:label", label);
        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");

        // Only the low 32 bits are tested: 0x100000000 masks to 0 and is skipped, while 7 is
        // written as "7".
        if ((tabIndex & 0xffffffffL) != 0L)
            writer.writeUriAttribute("form:tab-index", NumberParser.formatUnsigned(tabIndex));

        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeUriAttribute("form:title", title);
        // form:value is written on every call.
        writer.writeUriAttribute("form:value", value);
        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);
        if (visualEffect != 0)
            writer.writeUriAttribute("form:visual-effect", VisualEffectConverter.format(visualEffect));
        if (imagePosition != 0)
            writer.writeUriAttribute("form:image-position", ImagePositionConverter.format(imagePosition));
        if (imageAlign != CENTER_ALIGN)
            writer.writeUriAttribute("form:image-align", ImageAlignConverter.format(imageAlign));
        // currentState is skipped only when it equals 0.
        if (currentState != 0)
            writer.writeUriAttribute("form:current-state", CheckStateConverter.format(currentState));
        if (isTristate)
            writer.writeUriAttribute("form:is-tristate", isTristate ? "true" : "false");
        if (state != UNCHECKED_STATE)
            writer.writeUriAttribute("form:state", CheckStateConverter.format(state));
        // Children come after every attribute: properties with the "form" prefix, then event
        // listeners with "office".
        if (properties != null) properties.writeTo("form", writer, "properties");
        if (eventListeners != null) eventListeners.writeTo("office", writer, "event-listeners");
        writer.writeEndElement();
    }
}
