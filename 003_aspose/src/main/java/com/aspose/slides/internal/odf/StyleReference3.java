/*
 * Reads the text:style-name attribute of an element, skips its children, and writes the attribute
 * back between writeAttribute(prefix, name, null) and endElement().
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleReference3 extends ElementReader
{
    /**
     * Null until a text:style-name attribute is read.
     */
    private String styleName;

    private static final NameIndex attributes = new NameIndex("text:style-name"
    );

    public StyleReference3(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
                // Any index other than 0 returns false, so only the style name is taken.
                switch (attributes.indexOf(name))
                {
                    case 0: //style-name
                        styleName = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public StyleReference3()
    {
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // There is no null check here, so text:style-name is written on every call, whether or not
        // one was read.
        writer.writeUriAttribute("text:style-name", this.styleName);
        writer.endElement();
    }
}
