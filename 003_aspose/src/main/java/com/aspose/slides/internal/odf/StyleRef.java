/*
 * Keeps the text:style-name attribute of an element, if present, and skips the element's children.
 * It writes the attribute back between the writer's writeAttribute(prefix, name, null) and
 * endElement() calls.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleRef extends ElementReader
{
    /**
     * Null means no text:style-name was read, and writeTo then omits the attribute.
     */
    private String styleName;

    private static final NameIndex attributes = new NameIndex("text:style-name"
    );

    public StyleRef(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
                // Only the first entry of attributes is handled here. Other attribute names return
                // false.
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
     * Leaves styleName null, so output carries no attributes.
     */
    public StyleRef()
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
