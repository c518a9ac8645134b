/*
 * Reads and writes an element that holds a direction attribute and a text body. The reading
 * constructor turns the dir attribute into an int code through FormulaDirectionCodec and then
 * takes the element's text as dir. writeTo reverses both steps, and it writes the attribute only
 * when the code differs from col.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class BarDirectionXml extends ElementReader
{
    public BarDirectionXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
                        dirValue = FormulaDirectionCodec.parse(value);
                        return true;
                }
                return false;
            }
        });

        // An empty element has no text node, so dir stays null and only the attribute is kept.
        if (reader.isEmptyElement()) return;
        // the element's text content follows the start tag
        reader.read();
        dir = reader.readString();
    }

    public BarDirectionXml()
    {
        initDefaults();

    }

    private void initDefaults()
    {
        // The default is the code parsed from "col", and writeTo leaves the attribute out for that
        // code.
        dirValue = col;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if (dirValue != col) writer.writeUriAttribute("dir", FormulaDirectionCodec.format(dirValue));
        writer.writeString(dir);
        writer.endElement();
    }

    private int dirValue;
    private String dir;
    public static final int col = FormulaDirectionCodec.parse("col");
    public final String getDir()
    {
        return dir;
    }
    public final void setDir(String value)
    {
        dir = value;
    }

    private static final NameIndex keys = new NameIndex
    (
            "dir"
    );
}
