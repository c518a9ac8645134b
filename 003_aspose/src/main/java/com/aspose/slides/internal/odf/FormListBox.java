/*
 * Reads a form list box element's attributes, its properties and event-listeners children, and any
 * number of option children, and writes them all back in the same shape. The reading constructor
 * applies initDefaults, which also creates the options list, and then dispatches attributes and
 * children through switches indexed by the attributes NameIndex. writeTo leaves out each attribute
 * still at its default, writes the two single children, then writes every option in the order it
 * was read. After writing, it disposes the option iterator if that iterator implements
 * IDisposable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormListBox extends ElementReader
{
    private String formName;
    private String controlImplementation;
    private String formId;
    private String xformsBind;
    private boolean disabled;
    private boolean dropdown;
    private boolean printable;
    /**
     * A long, so unsigned 32-bit values fit. The default 4294967295 (2^32 − 1) marks "no size
     * given" and is never written out.
     */
    private long size;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String boundColumn;
    private String dataField;
    private String listSource;
    /**
     * Index from DataSourceType.toIndex. 0 is the default and is not written; any other index is
     * turned back into text by DataSourceType.toName.
     */
    private int listSourceType;
    private boolean multiple;
    private String xformsListSource;
    private FormPropertyList properties;
    private EventListeners eventListeners;
    /**
     * Kept in document order; writeTo writes the options back in the same order.
     */
    private List<FormOption> options;

    /**
     * An entry's position is its case number in both switches. Indices 17 to 19 are child element
     * names, not attributes.
     */
    private static final NameIndex attributes = new NameIndex(
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:disabled",
            "form:dropdown",
            "form:printable",
            "form:size",
            "form:tab-index",
            "form:tab-stop",
            "form:title",
            "form:bound-column",
            "form:data-field",
            "form:list-source",
            "form:list-source-type",
            "form:multiple",
            "form:xforms-list-source",
            "properties",
            "event-listeners",
            "option");

    public FormListBox(XmlReader reader)
    {
        // Must come first: it creates the options list that the child handler appends to, and sets
        // the defaults that attributes then overwrite.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // A name matching no case returns false, so the attribute is reported as not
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
                    dropdown = NumberParser.parseBoolean(value);
                    return true;
                case 6:
                    printable = NumberParser.parseBoolean(value);
                    return true;
                case 7:
                    size = parseUnsignedInt(value);
                    return true;
                case 8:
                    tabIndex = parseUnsignedInt(value);
                    return true;
                case 9:
                    tabStop = NumberParser.parseBoolean(value);
                    return true;
                case 10:
                    title = value;
                    return true;
                case 11:
                    boundColumn = value;
                    return true;
                case 12:
                    dataField = value;
                    return true;
                case 13:
                    listSource = value;
                    return true;
                case 14:
                    listSourceType = DataSourceType.toIndex(value);
                    return true;
                case 15:
                    multiple = NumberParser.parseBoolean(value);
                    return true;
                case 16:
                    xformsListSource = value;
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
                // Index 19 collects options. A second properties or event-listeners child replaces
                // the first, but each option child is appended, duplicates included.
                switch (attributes.indexOf(reader.getName()))
                {
                case 17:
                    properties = new FormPropertyList(reader);
                    break;
                case 18:
                    eventListeners = new EventListeners(reader);
                    break;
                case 19:
                    FormOption option = new FormOption(reader);
                    options.addItem(option);
                    break;
                default:
                    return false;
                }

                return true;
            }
        });
    }

    public FormListBox()
    {
        initDefaults();
    }

    /**
     * Both constructors call this, so options is never null when the child handler or writeTo uses
     * it. The other values here match the omission tests in writeTo.
     */
    private void initDefaults()
    {
        disabled = false;
        dropdown = false;
        printable = true;
        size = 4294967295L /*uint.MaxValue*/;
        tabIndex = 0;
        tabStop = true;
        listSourceType = 0;
        multiple = false;
        options = new List<FormOption>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        if (formName != null)
            writer.writeUriAttribute("form:name", formName);

        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);

        writer.writeUriAttribute("form:id", formId);

        if (xformsBind != null)
            writer.writeUriAttribute("xforms:bind", xformsBind);

        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");

        if (dropdown)
            writer.writeUriAttribute("form:dropdown", dropdown ? "true" : "false");

        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");

        // For example, a size of 10 is written as "10"; the sentinel is left out, so reading the
        // output again restores it.
        if (size != 4294967295L /*uint.MaxValue*/)
            writer.writeUriAttribute("form:size", NumberParser.toUnsignedString(size));

        if (tabIndex != 0)
            writer.writeUriAttribute("form:tab-index", NumberParser.toUnsignedString(tabIndex));

        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");

        if (title != null)
            writer.writeUriAttribute("form:title", title);

        if (boundColumn != null)
            writer.writeUriAttribute("form:bound-column", boundColumn);

        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);

        if (listSource != null)
            writer.writeUriAttribute("form:list-source", listSource);

        // Index 0 is left out; for example, a type read from the attribute text comes back through
        // toName as that text's name.
        if (listSourceType != 0)
            writer.writeUriAttribute("form:list-source-type", DataSourceType.toName(listSourceType));

        if (multiple)
            writer.writeUriAttribute("form:multiple", multiple ? "true" : "false");

        if (xformsListSource != null)
            writer.writeUriAttribute("form:xforms-list-source", xformsListSource);

        if (properties != null)
            properties.writeTo("form", writer, "properties");

        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");

        // Options are written last, after the properties and event-listeners children, each as a
        // form:option element.
        Iterator<FormOption> iterator = options.iterator();
        try
        {
            while (iterator.hasNext())
                iterator.next().writeTo("form", writer, "option");
        }
        finally
        {
            // In finally, so the disposal also runs when writing an option throws.
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }
}
