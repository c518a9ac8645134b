/*
 * Maps an image list-level element to fields and back. The XmlReader constructor fills the fields
 * from the element's attributes and from its binary-data and list-level-properties children. The
 * empty constructor lets a caller set values and then call writeTo. Both constructors run reset
 * first, so type, show and actuate start at values that writeTo treats as unset and leaves out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ListLevelImage extends ElementReader
{
    /**
     * writeTo always emits this, so an element built without setLevel writes the default of zero.
     */
    private long level;
    private String href;
    private int type;
    private int show;
    private int actuate;
    private String binaryData;
    private ListLevelProperties listLevelProperties;


    /**
     * Parsed once from "simple"; reset uses it as the default type, and writeTo omits xlink:type
     * while the type still equals it.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");

    /**
     * Indexes 0 to 4 match qualified attribute names and indexes 5 to 6 match child local names;
     * the case labels in both handlers depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex
            (
            "text:level",
            "xlink:href",
            "xlink:type",
            "xlink:show",
            "xlink:actuate",
            "binary-data",
            "list-level-properties"
            );

    public ListLevelImage(XmlReader reader)
    {
        reset();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0: /*text:level*/
                        level = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 1: /*xlink:href*/
                        href = value;
                        return true;

                    case 2: /*xlink:type*/
                        type = XlinkTypeConverter.parse(value);
                        return true;

                    case 3: /*xlink:show*/
                        show = LinkShowModeConverter.parse(value);
                        return true;

                    case 4: /*xlink:actuate*/
                        actuate = ActuateConverter.parse(value);
                        return true;

                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader elementReader)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 5: /*binary-data*/
                        // Takes the first readString result, and an empty element stops there.
                        // Otherwise the loop advances and appends each further readString result
                        // until the reader stands on an end element, joining the content into one
                        // string.
                        binaryData = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            return true;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement /*EndElement*/)
                        {
                            reader.read();

                            binaryData = StringExtensions.concat(binaryData, reader.readString());
                        }
                        return true;

                    case 6: /*list-level-properties*/
                        // A repeated list-level-properties child replaces the earlier one instead
                        // of throwing, as createListLevelProperties does.
                        listLevelProperties = new ListLevelProperties(reader);
                        return true;

                    default:
                        return false;
                }

            }
        });

    }

    public ListLevelImage()
    {
        reset();
    }

    private void reset()
    {
        type = simpleType;
        // Zero is the not-set value that writeTo tests for both show and actuate.
        show = 0;
        actuate = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        writer.writeUriAttribute("text:level", NumberParser.toUnsignedString(level));

        if (href != null)
            writer.writeUriAttribute("xlink:href", href);

        if (type != simpleType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));

        if (show != 0)
            writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));

        if (actuate != 0)
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));

        // Child elements follow every attribute: binary-data goes under the office prefix and the
        // properties go under style.
        if (binaryData != null)
            writeStringElement("office", writer, "binary-data", binaryData, false);

        if (listLevelProperties != null)
            listLevelProperties.writeTo("style", writer, "list-level-properties");

        writer.endElement();
    }

    public final ListLevelProperties createListLevelProperties()
    {
        // Throws whether the existing properties came from reading or from an earlier call, so at
        // most one properties object is held.
        if (listLevelProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");

        listLevelProperties = new ListLevelProperties();
        return listLevelProperties;
    }


    public final long getLevel()
    {
        return level;
    }

    public final void setLevel(long value)
    {
        level = value;
    }

    public final String getHref()
    {
        return href;
    }

    public final void setHref(String value)
    {
        href = value;
    }

    public final void setType(int value)
    {
        type = value;
    }

    public final void setShow(int value)
    {
        show = value;
    }

    public final void setActuate(int value)
    {
        actuate = value;
    }

    public final ListLevelProperties getListLevelProperties()
    {
        return listLevelProperties;
    }
}
