/*
 * Holds a form button control element of an OpenDocument form. The reading constructor fills the
 * fields from the element's attributes and from its "properties" and "event-listeners" children,
 * and writeTo writes them back out. Fields start from initDefaults, so an attribute missing on
 * input keeps its default. writeTo leaves out most attributes whose value still equals that
 * default, so a read-then-write pass drops them again. Both constructors depend on the static
 * block having resolved the push and center codes before initDefaults uses them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormButtonControl extends ElementReader {
    private String controlName;
    private String controlImplementation;
    private String controlId;
    private String bind;
    /**
     * Converter code for form:button-type; it starts as PUSH_BUTTON_TYPE and is written only when
     * it differs from it.
     */
    private int buttonType;
    private boolean disabled;
    private String label;
    private String imageData;
    private boolean printable;
    /**
     * Held as a long so an unsigned 32-bit value fits; writeTo tests only its low 32 bits.
     */
    private long tabIndex;
    private boolean tabStop;
    private String targetFrame;
    private String href;
    private String title;
    private String value;
    private int imagePosition;
    private int imageAlign;
    private boolean defaultButton;
    /**
     * Three-state flag kept in a byte. initDefaults sets -1, which writeTo treats as absent; 1
     * writes "true" and any other value writes "false".
     */
    private byte toggle;
    /**
     * Uses the same three-state byte encoding as toggle.
     */
    private byte focusOnClick;
    private String xformsSubmission;
    private FormPropertyList properties;
    private EventListeners eventListeners;

    public static final int PUSH_BUTTON_TYPE; /* "push" */

    public static final int CENTER_ALIGN;/* "center" */
    /**
     * Indices 0 to 20 are attribute names matched by the attribute handler, and 21 and 22 are
     * child local names matched by the child handler, so this order must match the case labels
     * below.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex(
        "form:name", "form:control-implementation", "form:id", 
        "xforms:bind", "form:button-type", "form:disabled", 
        "form:label", "form:image-data", "form:printable", 
        "form:tab-index", "form:tab-stop", "office:target-frame", 
        "xlink:href", "form:title", "form:value", 
        "form:image-position", "form:image-align", "form:default-button", 
        "form:toggle", "form:focus-on-click", "form:xforms-submission"
        , "properties", "event-listeners");

    public FormButtonControl(final XmlReader reader) {
        // Defaults go in before any attribute is read, so parsed values overwrite them and not the
        // reverse.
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
                        // Stored as the converter's int code; writeTo compares it with
                        // PUSH_BUTTON_TYPE.
                        buttonType = ButtonTypeConverter.parse(value);
                        break;


                    case 5:
                        disabled = NumberParser.parseBoolean(value);
                        break;

                    case 6:
                        label = value;
                        break;
                    case 7:
                        imageData = value;
                        break;

                    case 8:
                        printable = NumberParser.parseBoolean(value);
                        break;


                    case 9:
                        // Parsed by ElementReader's parseUnsignedInt and kept in the long field.
                        tabIndex = parseUnsignedInt(value);
                        break;

                    case 10:
                        tabStop = NumberParser.parseBoolean(value);
                        break;

                    case 11:
                        targetFrame = value;
                        break;
                    case 12:
                        href = value;
                        break;

                    case 13:
                        title = value;
                        break;
                    case 14:
                        // The qualified name is needed because the handler's value parameter
                        // shadows the field.
                        FormButtonControl.this.value = value;
                        break;

                    case 15:
                        imagePosition = ImagePositionConverter.parse(value);
                        break;

                    case 16:
                        imageAlign = ImageAlignConverter.parse(value);
                        break;

                    case 17:
                        defaultButton = NumberParser.parseBoolean(value);
                        break;

                    case 18:
                        toggle = parseBoolean(value);
                        break;

                    case 19:
                        focusOnClick = parseBoolean(value);
                        break;


                    case 20:
                        xformsSubmission = value;
                        break;

                    default:
                        // Names outside indices 0 to 20 are reported back to readAttributes as not
                        // handled.
                        return false;
                }
                return true;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Matches on the reader's current local name, so only the unprefixed names
                // "properties" and "event-listeners" reach cases 21 and 22; the prefixed attribute
                // names in the table never match here.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 21:
                        // The child constructor receives the reader positioned on that child; a
                        // second child of the same kind replaces the first.
                        properties = new FormPropertyList(reader);
                        break;
                    case 22:
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FormButtonControl() {
        initDefaults();
    }

    private void initDefaults() {
        // These are the same values writeTo tests against, so changing a default means changing
        // its matching test in writeTo.
        this.buttonType = PUSH_BUTTON_TYPE;
        this.disabled = false;
        this.printable = true;
        this.tabIndex = 0;
        this.tabStop = true;
        this.targetFrame = "_blank";
        this.imagePosition = 0;
        this.imageAlign = CENTER_ALIGN;
        this.defaultButton = false;
        // -1 in both bytes means the attribute was not given.
        this.toggle = -1;
        this.focusOnClick = -1;
    }

    static {
        // Resolved once when the class loads, before any constructor runs initDefaults, so the
        // defaults and the writeTo comparisons use the same codes.
        PUSH_BUTTON_TYPE = ButtonTypeConverter.parse("push");
        CENTER_ALIGN = ImageAlignConverter.parse("center");
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Opens the element under the caller's prefix and name; writeEndElement at the end closes
        // it, and attributes and children are written between them in this order.
        writer.writeAttribute(prefix, name, null);
        if (controlName != null)
            writer.writeUriAttribute("form:name", controlName);
        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        // form:id is written on every call, unlike the optional attributes around it.
        writer.writeUriAttribute("form:id", controlId);
        if (bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        if (buttonType != PUSH_BUTTON_TYPE)
            writer.writeUriAttribute("form:button-type", ButtonTypeConverter.format(buttonType));
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        if (label != null)
            writer.writeUriAttribute("form:label", label);
        if (imageData != null)
            writer.writeUriAttribute("form:image-data", imageData);
        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");

        // Only the low 32 bits decide. A tabIndex of 0x100000000 masks to 0 and is omitted, while
        // 5 masks to 5 and is written as "5".
        if ((tabIndex & 0xffffffffL) != 0L)
            writer.writeUriAttribute("form:tab-index", NumberParser.formatUnsigned(tabIndex));

        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");

        // Written whenever the frame is not exactly "_blank"; a null targetFrame also fails the
        // equals test and is passed to the writer.
        if (!"_blank".equals(targetFrame))
            writer.writeUriAttribute("office:target-frame", targetFrame);
        if (href != null)
            writer.writeUriAttribute("xlink:href", href);
        if (title != null)
            writer.writeUriAttribute("form:title", title);
        // form:value is written on every call.
        writer.writeUriAttribute("form:value", value);
        if (imagePosition != 0)
            writer.writeUriAttribute("form:image-position", ImagePositionConverter.format(imagePosition));
        if (imageAlign != CENTER_ALIGN)
            writer.writeUriAttribute("form:image-align", ImageAlignConverter.format(imageAlign));
        if (defaultButton)
            writer.writeUriAttribute("form:default-button", defaultButton ? "true" : "false");
        // toggle 1 writes "true", 0 writes "false", and the default -1 writes nothing.
        if (toggle != -1)
            writer.writeUriAttribute("form:toggle", (toggle == 1) ? "true" : "false");
        if (focusOnClick != -1)
            writer.writeUriAttribute("form:focus-on-click", (focusOnClick == 1) ? "true" : "false");
        if (xformsSubmission != null)
            writer.writeUriAttribute("form:xforms-submission", xformsSubmission);
        // Children follow all the attributes: properties under the "form" prefix, then event
        // listeners under "office".
        if (properties != null) properties.writeTo("form", writer, "properties");
        if (eventListeners != null) eventListeners.writeTo("office", writer, "event-listeners");
        writer.writeEndElement();
    }
}
