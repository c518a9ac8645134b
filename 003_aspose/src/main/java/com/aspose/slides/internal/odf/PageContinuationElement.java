/*
 * Reads an element's select-page and string-value attributes plus its text content, skips any
 * child elements, and writes them back with select-page always present. The constructor handles
 * the attributes first, then walks the content until the matching end element, joining text and
 * whitespace nodes into one string. selectPage holds the value SelectPageIndex.parse returns, and
 * SelectPageIndex.format turns it back into text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageContinuationElement extends ElementReader {
    public PageContinuationElement(XmlReader source) {
        initFields();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (selectPageNames.indexOf(name)) {
                    case 0: {
                        selectPage = SelectPageIndex.parse(value);
                        return true;
                    }

                    case 1: {
                        stringValue = value;
                        return true;
                    }

                    default:
                        return false;
                }
            }
        });

        // A self-closing element has no content, so textContent stays null and nothing is written
        // after the attributes.
        if (source.isEmptyElement())
            return;

        String rootName = source.getName();
        // After skip, the reader already sits on the following node. advanceNeeded makes the loop
        // check for end of file instead of reading again, which would lose that node.
        boolean advanceNeeded = false;

        while ((advanceNeeded && !source.isEof() || source.read()) &&
            (source.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(source.getName(), rootName))) {
            advanceNeeded = false;

            if (source.getNodeType() == XmlNodeType.Element) {
                switch (selectPageNames.indexOf(source.getName())) {
                    default:
                        // The switch has only a default, so every child element is skipped
                        // whatever its name.
                        source.skip();
                        advanceNeeded = true;
                        continue;
                }
            } else if (source.getNodeType() == XmlNodeType.Text ||
                    source.getNodeType() == XmlNodeType.Whitespace ||
                    source.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // text and whitespace nodes make up the element's content
                textContent = StringExtensions.concat(textContent, source.getValue());
            }
        }
    }

    public PageContinuationElement() {
        initFields();
    }

    private void initFields() {
        // With no select-page attribute, the 0 set here is still written by writeTo through
        // SelectPageIndex.format.
        selectPage = 0;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);

        // Unlike PageNumberElement, this class writes select-page unconditionally.
        dest.writeUriAttribute("text:select-page", SelectPageIndex.format(selectPage));

        if (stringValue != null)
            dest.writeUriAttribute("text:string-value", stringValue);

        // Text is written only when the content held at least one text or whitespace node.
        if (textContent != null)
            dest.writeString(textContent);

        dest.writeEndElement();
    }

    private int selectPage;
    private String stringValue;
    private String textContent;

    private static final NameIndex selectPageNames = new NameIndex(
            "text:select-page", "text:string-value");
}
