/*
 * Reads an element's style:num-format and style:num-letter-sync attributes plus its character
 * content, and writes all three back. Child elements are skipped, so text split around them is
 * joined in document order. Absent values are left out on output: null strings are skipped, and
 * numLetterSync uses -1 as its not-set marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberStyle4 extends ElementReader
{
    private String numFormat;
    /**
     * Three-state flag: -1 means the attribute was not read; otherwise it holds what parseBoolean
     * returned. writeTo emits "true" only for 1, and any other non -1 value is written as "false".
     */
    private byte numLetterSync;
    private String text;

    private void resetFields()
    {
        this.numLetterSync = -1;
    }

    private static final NameIndex attributes = new NameIndex("style:num-format"
            , "style:num-letter-sync"
    );

    public NumberStyle4(XmlReader reader)
    {
        this.resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch (attributes.indexOf(name))
                {
                    case 0: //num-format
                        numFormat = value;
                        return true;
                    case 1: //num-letter-sync
                        numLetterSync = parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // A self-closing element has no content or end tag to read, so the method returns with
        // text still null.
        if (reader.isEmptyElement()) {
            return;
        }
        // Collect the element's text content until its end tag; child elements are skipped
        String elementName = reader.getName();
        boolean isUnknown = false;
        for (; ; ) {
            // After reader.skip(), isUnknown lets the next pass look at the node the reader now
            // stands on without calling hasNext first. The exception is when that node is an end
            // element. The loop ends when hasNext is false.
            if ((isUnknown && !reader.isEndElement()) || reader.hasNext()) {
                isUnknown = false;
                switch (reader.getNodeType()) {
                    case XmlNodeType.EndElement:
                        // Only an end tag whose name equals the opening element's name ends the
                        // read. Any other end tag is passed over.
                        if (StringExtensions.isEqual(reader.getName(), elementName))
                            return;
                        break;
                    case XmlNodeType.Element://start element
                        // This switch has only a default branch, so every child element is skipped
                        // whatever its name.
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
                        // Text, CDATA and both whitespace kinds are appended in the order they
                        // arrive, so whitespace around or between runs is kept.
                        text = StringExtensions.concat(text, (reader.getValue()));
                        break;
                }
                continue;
            }
            return;
        }
    }

    /**
     * Sets numLetterSync to -1, so an object built in code omits that attribute until the flag is
     * set.
     */
    public NumberStyle4()
    {
        this.resetFields();
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if ((this.numFormat != null))
            writer.writeUriAttribute("style:num-format", this.numFormat);
        if ((this.numLetterSync != -1))
            writer.writeUriAttribute("style:num-letter-sync", this.numLetterSync ==1?"true":"false");
        if ((this.text != null))
            writer.writeText(this.text);
        writer.endElement();
    }
}
