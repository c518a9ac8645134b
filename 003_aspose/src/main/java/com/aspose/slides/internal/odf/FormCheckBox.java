/*
 * Reads a form check box element's attributes and its properties and event-listeners children into
 * fields, and writes them back in the same shape. The reading constructor applies initDefaults,
 * then readAttributes routes each attribute through the first switch, then readChildren routes
 * each child element through the second. Both switches use case numbers taken from the attributes
 * NameIndex. writeTo writes the booleans only when they differ from their defaults, and the string
 * attributes only when set, so reading the output again gives the same state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormCheckBox extends ElementReader
{
    private String formName;
    private String controlImplementation;
    private String formId;
    private String xformsBind;
    private boolean disabled;
    private String imageData;
    private boolean printable;
    private boolean readonly;
    private String title;
    private String dataField;
    private FormPropertyList properties;
    private EventListeners eventListeners;

    /**
     * An entry's position is its case number in both switches; the last two are child element
     * names.
     */
    private static final NameIndex attributes = new NameIndex(
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:disabled",
            "form:image-data",
            "form:printable",
            "form:readonly",
            "form:title",
            "form:data-field",
            "properties",
            "event-listeners");

    public FormCheckBox(XmlReader reader)
    {
        // Attributes read afterwards overwrite these defaults, and absent ones keep them.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Unknown names match no case and return false, so they are reported as not
                // handled here.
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
                    disabled = NumberParser.parseBoolean(value);
                    return true;
                case 5:
                    imageData = value;
                    return true;
                case 6:
                    printable = NumberParser.parseBoolean(value);
                    return true;
                case 7:
                    readonly = NumberParser.parseBoolean(value);
                    return true;
                case 8:
                    title = value;
                    return true;
                case 9:
                    dataField = value;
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
                // Only the properties and event-listeners children are taken. A repeated one
                // replaces the object read before it.
                switch (attributes.indexOf(reader.getName()))
                {
                case 10:
                    properties = new FormPropertyList(reader);
                    break;
                case 11:
                    eventListeners = new EventListeners(reader);
                    break;
                default:
                    return false;
                }

                return true;
            }
        });
    }

    public FormCheckBox()
    {
        initDefaults();
    }

    /**
     * These defaults are exactly what writeTo leaves out: disabled false, printable true, readonly
     * false. The string fields stay null, which marks them absent.
     */
    private void initDefaults()
    {
        disabled = false;
        printable = true;
        readonly = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        if (formName != null)
            writer.writeUriAttribute("form:name", formName);

        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);

        // Written without a null check, unlike the other string attributes.
        writer.writeUriAttribute("form:id", formId);

        if (xformsBind != null)
            writer.writeUriAttribute("xforms:bind", xformsBind);

        // Inside each of these guarded branches the conditional can only produce the non-default
        // value: "true" here and for readonly, "false" for printable.
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");

        if (imageData != null)
            writer.writeUriAttribute("form:image-data", imageData);

        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");

        if (readonly)
            writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");

        if (title != null)
            writer.writeUriAttribute("form:title", title);

        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);

        // Properties and then event listeners follow all attributes, because attributes must
        // precede child content.
        if (properties != null)
            properties.writeTo("form", writer, "properties");

        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
