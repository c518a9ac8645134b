/*
 * Reads a form button element's attributes and its properties and event-listeners children into
 * fields, and writes them back as an element of the same shape. The reading constructor first
 * applies initDefaults, then readAttributes passes each attribute name and value to the first
 * handler, then readChildren passes each child element to the second. writeTo leaves out each
 * optional attribute whose field still holds the value initDefaults gives it, so reading the
 * output again restores the same fields. The attributes NameIndex maps both attribute names and
 * child element names to the switch case numbers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormButton extends ElementReader
{
    private String formName;
    private String controlImplementation;
    private String formId;
    private String xformsBind;
    /**
     * Integer code produced by ButtonTypeConverter.parse and turned back into text by
     * ButtonTypeConverter.format.
     */
    private int buttonType;
    private boolean disabled;
    private String imageData;
    private boolean printable;
    /**
     * A long, so the whole unsigned 32-bit range from parseUnsignedInt fits without turning
     * negative.
     */
    private long tabIndex;
    private boolean tabStop;
    private String targetFrame;
    private String href;
    private String title;
    private String value;
    private FormPropertyList properties;
    private EventListeners eventListeners;

    /**
     * Parsed once from "push". It serves both as the starting value and as the test in writeTo for
     * leaving the attribute out, so those two cannot drift apart.
     */
    public static final int defaultButtonType = ButtonTypeConverter.parse("push");

    /**
     * An entry's position is its case number in both switches, so inserting or reordering entries
     * shifts every case after it. The last two entries are unprefixed child element names, not
     * attributes.
     */
    private static final NameIndex attributes = new NameIndex(
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:button-type",
            "form:disabled",
            "form:image-data",
            "form:printable",
            "form:tab-index",
            "form:tab-stop",
            "office:target-frame",
            "xlink:href",
            "form:title",
            "form:value",
            "properties",
            "event-listeners");

    public FormButton(XmlReader reader)
    {
        // Defaults go in before the attributes are read, so attributes present in the XML
        // overwrite them and absent ones keep them.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Any index not listed below, such as one for an unknown attribute, reaches return
                // false, which reports the attribute as not handled here.
                switch (attributes.indexOf(name))
                {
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
                    xformsBind = value;
                    return true;
                case 4:
                    buttonType = ButtonTypeConverter.parse(value);
                    return true;
                case 5:
                    disabled = NumberParser.parseBoolean(value);
                    return true;
                case 6:
                    imageData = value;
                    return true;
                case 7:
                    printable = NumberParser.parseBoolean(value);
                    return true;
                case 8:
                    tabIndex = parseUnsignedInt(value);
                    return true;
                case 9:
                    tabStop = NumberParser.parseBoolean(value);
                    return true;
                case 10:
                    targetFrame = value;
                    return true;
                case 11:
                    href = value;
                    return true;
                case 12:
                    FormButton.this.title = value;
                    return true;
                case 13:
                    // The handler parameter named value shadows the field, so the outer instance
                    // must be named; a bare assignment would only change the parameter.
                    FormButton.this.value = value;
                    return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // Child element names are looked up in the same index as the attributes. Only 14
                // and 15 are taken. A second properties or event-listeners child replaces the
                // object read from the first.
                switch (attributes.indexOf(reader.getName()))
                {
                case 14:
                    properties = new FormPropertyList(reader);
                    break;
                case 15:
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
     * Builds a button that holds only the defaults, with every string field null.
     */
    public FormButton()
    {
        initDefaults();
    }

    /**
     * writeTo omits exactly these values: push, not disabled, printable, tab index 0, tab stop on,
     * target frame "_blank". Changing one here needs the matching test in writeTo changed too.
     */
    private void initDefaults()
    {
        buttonType = defaultButtonType;
        disabled = false;
        printable = true;
        tabIndex = 0;
        tabStop = true;
        targetFrame = "_blank";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Paired with the writeEndElement call at the end. Every attribute and child of this
        // element is written between the two.
        writer.writeAttribute(prefix, localName, null);

        if (formName != null)
            writer.writeUriAttribute("form:name", formName);

        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);

        // Written without a null check, unlike the other string attributes; form:value below is
        // handled the same way.
        writer.writeUriAttribute("form:id", formId);

        if (xformsBind != null)
            writer.writeUriAttribute("xforms:bind", xformsBind);

        if (buttonType != defaultButtonType)
            writer.writeUriAttribute("form:button-type", ButtonTypeConverter.format(buttonType));

        // Inside this branch the conditional always yields "true", because false is the default
        // and is left out.
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");

        if (imageData != null)
            writer.writeUriAttribute("form:image-data", imageData);

        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");

        if (tabIndex != 0)
            writer.writeUriAttribute("form:tab-index", NumberParser.toUnsignedString(tabIndex));

        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");

        // The constant is on the left, so a null targetFrame compares unequal instead of throwing,
        // and reaches the write.
        if (!"_blank".equals(targetFrame))
            writer.writeUriAttribute("office:target-frame", targetFrame);

        if (href != null)
            writer.writeUriAttribute("xlink:href", href);

        if (title != null)
            writer.writeUriAttribute("form:title", title);

        writer.writeUriAttribute("form:value", value);

        // Children come only after every attribute, because an element's attributes must be
        // written before its content.
        if (properties != null)
            properties.writeTo("form", writer, "properties");

        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
