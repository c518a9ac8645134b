/*
 * Reads a form label element: its form:label attribute and its text content, and writes both back.
 * The text is gathered by walking the reader up to the matching end element. Text, Whitespace and
 * SignificantWhitespace values are joined, and every child element is skipped whole.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormLabel extends ElementReader
{
    private String label;
    private String text;

    private static final NameIndex attributes = new NameIndex(
            "form:label");

    public FormLabel(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributes.indexOf(name))
                {
                case 0:
                    FormLabel.this.label = value;
                    return true;
                }
                return false;
            }
        });

        // An empty element has no text and no end element for the loop to stop at, so reading ends
        // here.
        if (reader.isEmptyElement())
            return;

        // Used to spot the closing tag. Child elements are skipped whole, so their end tags never
        // reach the check, and a nested element with the same name cannot end the loop early.
        String startName = reader.getName();
        boolean skip = false;

        // Collect the text content up to the matching end element; child elements are skipped.
        while ((skip && !reader.isEndElement()) || reader.hasNext())
        {
            if (reader.getNodeType() == /*EndElement*/ XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), startName))
                break;

            // Set again only after a skip. The node that reader.skip() lands on is examined before
            // hasNext() is called again, unless that node is an end element.
            skip = false;

            if (reader.getNodeType() == /*Element*/ XmlNodeType.Element)
            {
                // The only branch is default, so every child element, named or not, is passed over
                // together with its content.
                switch (attributes.indexOf(reader.getName()))
                {
                default:
                    reader.skip();
                    skip = true;
                    continue;
                }
            }

            // Whitespace nodes are kept so spacing survives. For example, the content "A " then a
            // skipped element then " B" gives text "A  B".
            if ((reader.getNodeType() == /*Text*/ XmlNodeType.Text) || (reader.getNodeType() == /*CDATA*/ XmlNodeType.Whitespace) || (reader.getNodeType() == /*EntityReference*/ XmlNodeType.SignificantWhitespace))
                text = StringExtensions.concat(text, reader.getValue());
        }
    }

    public FormLabel()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        if (label != null)
            writer.writeUriAttribute("form:label", label);

        // The text is written after the attribute, as the element's content.
        if (text != null)
            writer.writeText(text);

        writer.writeEndElement();
    }
}
