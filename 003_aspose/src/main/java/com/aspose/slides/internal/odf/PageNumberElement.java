/*
 * Reads a page-number element's five attributes (number format, letter sync, fixed, page
 * adjustment and page selection) plus its text content, and skips child elements. writeTo omits
 * every attribute still at its default: -1 for the two byte flags, 0 for the adjustment and the
 * selection code, and null for the format. The content walk matches PageCountElement: text and
 * whitespace nodes are concatenated, and each child is skipped with the reader left on the next
 * node.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageNumberElement extends ElementReader {
    public PageNumberElement(XmlReader source) {
        initFields();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers are positions in pageNumberAttrNames, running from num-format at 0
                // to select-page at 4.
                switch (pageNumberAttrNames.indexOf(name)) {
                    case 0: {
                        numFormat = value;
                        return true;
                    }

                    case 1: {
                        letterSync = ElementReader.parseBoolean(value);
                        return true;
                    }

                    case 2: {
                        fixed = ElementReader.parseBoolean(value);
                        return true;
                    }

                    case 3: {
                        // The adjustment is parsed as an int. Because writeTo treats 0 as absent,
                        // an explicit value of 0 is not written back.
                        pageAdjust = NumberParser.parseInt(value);
                        return true;
                    }

                    case 4: {
                        // SelectPageValue.parse stores an int code. A parsed code of 0 equals the
                        // default and is dropped on output, unlike in PageContinuationElement.
                        selectPage = SelectPageValue.parse(value);
                        return true;
                    }

                    default:
                        return false;
                }
            }
        });

        // A self-closing element leaves textContent null, so writeTo adds no text.
        if (source.isEmptyElement())
            return;

        String rootName = source.getName();
        boolean advanceNeeded = false;

        while ((advanceNeeded && !source.isEof() || source.read()) &&
            (source.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(source.getName(), rootName))) {
            advanceNeeded = false;

            // Every child element goes to the default branch and is skipped; advanceNeeded keeps
            // the loop from reading past the node that skip moved to.
            if (source.getNodeType() == XmlNodeType.Element) {
                switch (pageNumberAttrNames.indexOf(source.getName())) {
                    default:
                        source.skip();
                        advanceNeeded = true;
                        continue;
                }
            } else if (source.getNodeType() == XmlNodeType.Text ||
                    source.getNodeType() == XmlNodeType.Whitespace ||
                    source.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text and whitespace pieces are joined in document order into one string.
                textContent = StringExtensions.concat(textContent, source.getValue());
            }
        }
    }

    public PageNumberElement() {
        initFields();
    }

    /**
     * Both byte flags use -1 for not given, while pageAdjust and selectPage use 0, which writeTo
     * treats as absent.
     */
    private void initFields() {
        letterSync = -1;
        fixed = -1;
        pageAdjust = 0;
        selectPage = 0;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);

        if (numFormat != null)
            dest.writeUriAttribute("style:num-format", numFormat);

        if (letterSync != -1)
            dest.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");

        // fixed follows the same three-state rule as letterSync: 1 writes "true", and any other
        // value except -1 writes "false".
        if (fixed != -1)
            dest.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        // For example, a pageAdjust of 2 is written as text:page-adjust with the value "2", and a
        // pageAdjust of 0 writes nothing.
        if (pageAdjust != 0)
            dest.writeUriAttribute("text:page-adjust", NumberParser.formatInt(pageAdjust));

        // Only a non-zero selection code is converted back to text with SelectPageValue.format.
        if (selectPage != 0)
            dest.writeUriAttribute("text:select-page", SelectPageValue.format(selectPage));

        if (textContent != null)
            dest.writeString(textContent);

        dest.writeEndElement();
    }

    private String numFormat;
    private byte letterSync;
    private byte fixed;
    private int pageAdjust;
    private int selectPage;
    private String textContent;

    private static final NameIndex pageNumberAttrNames = new NameIndex(
            "style:num-format", "style:num-letter-sync", "text:fixed",
            "text:page-adjust", "text:select-page");
}
