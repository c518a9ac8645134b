/*
 * Captures the optional text:style-name attribute of an element and discards the element's
 * children. It writes the attribute back as the only content of the element, whose prefix and name
 * the caller supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParagraphStyle extends ElementReader
{
    /**
     * Remains null when the element has no text:style-name. In that case writeTo writes the
     * element without it.
     */
    private String styleName;

    private static final NameIndex attributes = new NameIndex("text:style-name"
    );

    public ParagraphStyle(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
                // Any attribute other than index 0 is reported back to readAttributes as
                // unhandled.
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
     * Builds an instance with no style name, so writeTo produces a bare element.
     */
    public ParagraphStyle()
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
