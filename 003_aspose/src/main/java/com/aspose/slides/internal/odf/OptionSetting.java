/*
 * Wraps one option value, converted by OptionType from the option attribute, and writes it back as
 * an empty element under the caller's prefix and name. Child content is skipped while reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OptionSetting extends ElementReader
{
    private int option;

    private static final NameIndex attributeNames = new NameIndex
    (
        "option"
    );

    public OptionSetting(final XmlReader reader)
    {
        // The option is set to 0 before the attributes are read, so an element without an option
        // attribute keeps 0.
        initDefaults();
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*option*/:
                    {
                        option = OptionType.parse(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public OptionSetting()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        option = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // Unlike the direction and pattern settings in this package, option is written every time,
        // even at its default of 0.
        writer.writeUriAttribute("option", OptionType.format(option));
        writer.writeEndElement();
    }

    public final int getOption()
    {
        return option;
    }

    public final void setOption(int value)
    {
        option = value;
    }
}
