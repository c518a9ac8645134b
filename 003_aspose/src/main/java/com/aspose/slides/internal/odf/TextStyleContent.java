/*
 * Reads an element's text:style-name attribute and its character content, and writes both back.
 * Child elements are skipped, so text on either side of them is joined in document order. Either
 * value is left out on output while it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextStyleContent extends ElementReader
{
    private String styleName;
    /**
     * Stays null for an empty element, or when no text, CDATA or whitespace node is met before the
     * end tag.
     */
    private String text;

    private static final NameIndex attributes = new NameIndex("text:style-name"
    );

    public TextStyleContent(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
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
        // A self-closing element has no end tag to wait for, so the read stops here with text
        // null.
        if (reader.isEmptyElement()) {
            return;
        }
        // Collect the element's text content until its end tag; child elements are skipped
        String elementName = reader.getName();
        boolean isUnknown = false;
        for (; ; ) {
            // After a child is skipped, isUnknown lets the next pass handle the node the reader is
            // on without calling hasNext first, unless that node is an end element. The method
            // also returns when hasNext is false.
            if ((isUnknown && !reader.isEndElement()) || reader.hasNext()) {
                isUnknown = false;
                switch (reader.getNodeType()) {
                    case XmlNodeType.EndElement:
                        if (StringExtensions.isEqual(reader.getName(), elementName))
                            return;
                        break;
                    case XmlNodeType.Element://start element
                        // With only a default branch, every child element is skipped and none of
                        // its content reaches text.
                        switch (attributes.indexOf(reader.getName()))
                        {
                            default:
                                //unknown child element
                                reader.skip();
                                isUnknown = true;
                                break;
                        }
                        break;
                    case XmlNodeType.Text: 	
                    case XmlNodeType.CDATA:
                    case XmlNodeType.Whitespace:
                    case XmlNodeType.SignificantWhitespace:
                        // Each text-like node is appended in arrival order, including whitespace
                        // nodes, so spacing between runs is kept.
                        text = StringExtensions.concat(text, (reader.getValue()));
                        break;
                }
                continue;
            }
            return;
        }
    }

    public TextStyleContent()
    {
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if ((this.styleName != null))
            writer.writeUriAttribute("text:style-name", this.styleName);
        // The text goes after the attribute and before endElement.
        if ((this.text != null))
            writer.writeText(this.text);
        writer.endElement();
    }
}
