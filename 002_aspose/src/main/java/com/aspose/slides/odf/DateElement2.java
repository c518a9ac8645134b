package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:date field: whether the date is fixed, its data style, the date value and the
 * adjustment added to it, and the date text shown.
 */
public class DateElement2 extends ElementBase2
{
    // text:fixed
    private String fixed;
    // style:data-style-name
    private String dataStyleName;
    // text:date-value
    private String dateValue;
    // text:date-adjust
    private String dateAdjust;
    // The character content of the element, joined in document order.
    private String text;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("text:fixed", "style:data-style-name",
            "text:date-value", "text:date-adjust");

    public DateElement2(XmlReader reader)
    {
        super(reader);
    }

    public DateElement2()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            // Text (3), whitespace (13) and significant whitespace (14) form the content.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
            {
                text = StringHelper.concat(text, reader.getValue());
                continue;
            }
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // No child element is kept.
            reader.skip();
            skip = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    fixed = reader.getValue();
                    break;
                case 1:
                    dataStyleName = reader.getValue();
                    break;
                case 2:
                    dateValue = reader.getValue();
                    break;
                case 3:
                    dateAdjust = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.fixed != null)
            writer.writeAttributeString("text:fixed", this.fixed);
        if (this.dataStyleName != null)
            writer.writeAttributeString("style:data-style-name", this.dataStyleName);
        if (this.dateValue != null)
            writer.writeAttributeString("text:date-value", this.dateValue);
        if (this.dateAdjust != null)
            writer.writeAttributeString("text:date-adjust", this.dateAdjust);
        if (this.text != null)
            writer.writeString(this.text);
        writer.writeEndElement();
    }
}
