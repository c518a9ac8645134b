/*
 * Picks up the text:style-name attribute of an element, skips the element's children, and writes
 * the attribute back between writeAttribute(prefix, name, null) and endElement().
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextStyle2 extends ElementReader
{
    /**
     * Left null when the attribute is missing. writeTo checks for null before writing it.
     */
    private String styleName;

    private static final NameIndex attributes = new NameIndex("text:style-name"
    );

    public TextStyle2(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
                // Attributes that do not map to index 0 return false, so readAttributes treats
                // them as not handled here.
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

    /**
     * No style name is set, so writing this instance produces the element with no attributes.
     */
    public TextStyle2()
    {
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if ((this.styleName != null))
            writer.writeUriAttribute("text:style-name", this.styleName);
        writer.endElement();
    }
}
