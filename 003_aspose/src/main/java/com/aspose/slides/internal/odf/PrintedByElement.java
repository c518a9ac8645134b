/*
 * Reads and writes a printed-by text field. Only the fixed attribute is recognized, the element's
 * text and whitespace nodes are joined into one string, and nested elements are skipped. writeTo
 * writes fixed when it was set, then the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintedByElement extends ElementReader
{
    /**
     * A three-state flag: -1 when the attribute is absent, 1 writes "true" and any other value
     * writes "false".
     */
    private byte fixed;
    private String text;


    private static final NameIndex attributeNames = new NameIndex
            (
            "text:fixed"
            );

    public PrintedByElement(XmlReader reader)
    {
        reset();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0: /*text:fixed*/
                        fixed = ElementReader.parseBoolean(value);
                        return true;

                    default:
                        return false;
                }
            }
        });
        // An empty element leaves text null, so writeTo writes no text for it.
        if (reader.isEmptyElement())
            return;

        String elementName = reader.getLocalName();
        boolean read = false;

        // after a skipped child the reader already stands on the next node
        while ((read && !reader.isEof()) || reader.read())
        {
            // The loop stops at an end tag bearing this element's local name.
            if (reader.getNodeType() == XmlNodeType.EndElement /*EndElement*/ && StringExtensions.areEqual(reader.getLocalName(), elementName))
                break;

            read =  false;

            switch (reader.getNodeType())
            {
                case XmlNodeType.Text:  /*Text*/
                case XmlNodeType.Whitespace: /*Whitespace*/
                case XmlNodeType.SignificantWhitespace: /*SignificantWhitespace*/
                    // Text and whitespace nodes are appended in document order.
                    text = StringExtensions.concat(text, reader.getValue());
                    break;

                case XmlNodeType.Element: /*Element*/
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            // Since no child names are recognized, each nested element is skipped
                            // entirely.
                            reader.skip();
                            read = true;
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public PrintedByElement()
    {
        reset();
    }

    private void reset()
    {
        fixed = -1;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }
}
