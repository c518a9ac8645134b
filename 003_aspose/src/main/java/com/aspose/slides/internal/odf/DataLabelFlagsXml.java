/*
 * Holds three optional on/off flags that are read from the attributes of one element whose
 * children are not kept. Each flag is a byte that is -1 while its attribute is absent and
 * otherwise holds the result of ElementReader.parseBoolean. writeTo writes only the flags that
 * were set, so an element that is read and written back keeps the same set of attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class DataLabelFlagsXml extends ElementReader
{
    public DataLabelFlagsXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (keys.indexOf(name))
                {
                    case 0:
                        seriesName = ElementReader.parseBoolean(value);
                        return true;
                    case 1:
                        categoryName = ElementReader.parseBoolean(value);
                        return true;
                    case 2:
                        // The qualified this is needed because the handler's parameter named value
                        // hides the field of the same name.
                        DataLabelFlagsXml.this.value = ElementReader.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        // Child content goes to skipChildren and is not stored.
        skipChildren(reader);
    }
    public DataLabelFlagsXml()
    {
        initDefaults();
    }
    // -1 means the attribute is not set
    private void initDefaults()
    {
        seriesName = -1;
        categoryName = -1;
        value = -1;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // A set flag is written as "1" only when it equals 1, and any other set value, such as 0,
        // is written as "0".
        if (seriesName != -1) writer.writeUriAttribute("seriesName", seriesName == 1 ? "1" : "0");
        if (categoryName != -1) writer.writeUriAttribute("categoryName", categoryName == 1 ? "1" : "0");
        if (value != -1) writer.writeUriAttribute("value", value == 1 ? "1" : "0");
        writer.endElement();
    }

    private byte seriesName;
    public final byte getSeriesName()
    {
        return seriesName;
    }
    public final void setSeriesName(byte value)
    {
        seriesName = value;
    }

    private byte categoryName;
    public final byte getCategoryName()
    {
        return categoryName;
    }
    public final void setCategoryName(byte value)
    {
        categoryName = value;
    }

    private byte value;
    public final byte getValue()
    {
        return value;
    }
    public final void setValue(byte b)
    {
        value = b;
    }

    private static final NameIndex keys = new NameIndex
            (
                    "seriesName",
                    "categoryName",
                    "value"
            );
}
