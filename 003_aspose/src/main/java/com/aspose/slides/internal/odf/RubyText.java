/*
 * Reads a text:ruby-text element, meaning its optional text:style-name attribute and the text it
 * holds, and writes both back. After the attributes, a loop walks the content until this element's
 * own end tag. It skips every child element and joins text, whitespace and significant-whitespace
 * nodes into one string. writeTo writes the style name if set, then the collected text if there is
 * any.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

// text:ruby-text
public class RubyText extends ElementReader {

    // attributes
    private String styleName; // text:style-name

    // element content
    private String text;

    // attribute names index
    private static final NameIndex attributeNames
            = new NameIndex("text:style-name");

    // load from XML
    public RubyText(XmlReader reader) {
        // attributes
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0: // text:style-name
                        styleName = value;
                        return true;

                    default:
                        return false;
                }
            }
        });

        // A self-closing element has no content, so text stays null and writeTo writes none.
        if (reader.isEmptyElement())
            return;

        // Keeping this name lets the loop stop at this element's own end tag rather than at the
        // end tag of a child.
        String parentName = reader.getName();
        // When readAhead is true and the element has not ended, the || short-circuits and
        // hasMoreContent is not called. The node that skip left current is therefore examined
        // next.
        for (boolean readAhead = false; readAhead && !reader.isEndOfElement() || reader.hasMoreContent(); ) {
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringExtensions.isEqual(reader.getName(), parentName))
                break;

            readAhead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
                switch (attributeNames.indexOf(reader.getName())) {
                    // The switch has only a default, so every child element is skipped with its
                    // content. The text around it is still kept, so ab<x/>cd yields abcd.
                    default: // unknown element
                        reader.skip();
                        readAhead = true;
                        continue;
                }

            // collect text content
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                text = StringExtensions.concat(text, reader.getValue());
        }
    }

    // create empty
    public RubyText() {
    }

    // write to XML
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);

        // text stays null for an empty element, or for one holding only child elements, and then
        // nothing is written between the tags.
        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }
}
