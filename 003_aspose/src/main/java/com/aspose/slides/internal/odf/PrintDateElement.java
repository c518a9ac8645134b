/*
 * Reads and writes a print-date text field. The fixed flag, data style name and date value come
 * from attributes, and the element's text content is gathered from its text and whitespace nodes
 * while nested elements are skipped. writeTo writes back only the attributes that differ from
 * their reset defaults, followed by the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintDateElement extends ElementReader
{
    private byte fixed;
    private String dataStyleName;
    /**
     * A mutable date object that parsing and reset overwrite in place through copyTo, so it has to
     * exist before either of them runs.
     */
    private com.aspose.slides.ms.System.DateTime dateValue;
    private String text;
    /**
     * The minimum date is the no-value marker: reset copies it into dateValue, and writeTo omits
     * text:date-value while the field still equals it.
     */
    public static final com.aspose.slides.ms.System.DateTime emptyDate = com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy();


    private static final NameIndex attributeNames = new NameIndex
            (
            "text:fixed",
            "style:data-style-name",
            "text:date-value"
            );

    public PrintDateElement(XmlReader reader)
    {
        // reset copies into this object, so it is allocated first.
        dateValue = new com.aspose.slides.ms.System.DateTime();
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

                    case 1: /*style:data-style-name*/
                        dataStyleName = value;
                        return true;

                    case 2: /*text:date-value*/
                        com.aspose.slides.ms.System.DateTime.parse(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariant(), 16).copyTo(dateValue);
                        return true;

                    default:
                        return false;
                }
            }
        });
        // A self-closing element has no content, so text stays null and writeTo emits no text.
        if (reader.isEmptyElement())
            return;

        String elementName = reader.getLocalName();
        boolean read = false;

        // after a skipped child the reader already stands on the next node
        while ((read && !reader.isEof()) || reader.read())
        {
            // The loop ends at an end tag with this element's local name.
            if (reader.getNodeType() == XmlNodeType.EndElement /*EndElement*/ && StringExtensions.areEqual(reader.getLocalName(), elementName))
                break;

            read =  false;

            switch (reader.getNodeType())
            {
                case XmlNodeType.Text:  /*Text*/
                case XmlNodeType.Whitespace: /*Whitespace*/
                case XmlNodeType.SignificantWhitespace: /*SignificantWhitespace*/
                    // Text and both kinds of whitespace are appended in document order, keeping
                    // the spacing inside the field.
                    text = StringExtensions.concat(text, reader.getValue());
                    break;

                case XmlNodeType.Element: /*Element*/
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            // No child names are recognized, so every nested element is skipped
                            // along with its content.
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

    public PrintDateElement()
    {
        dateValue = new com.aspose.slides.ms.System.DateTime();
        reset();
    }

    private void reset()
    {
        fixed = -1;
        emptyDate.copyTo(dateValue);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        if (dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", dataStyleName);

        // The date is written with seven fractional-second digits followed by the K time-zone
        // designator.
        if (com.aspose.slides.ms.System.DateTime.notEquals(dateValue, emptyDate))
            writer.writeUriAttribute("text:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }
}
