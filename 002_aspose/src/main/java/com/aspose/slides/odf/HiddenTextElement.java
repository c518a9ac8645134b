package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:hidden-text field: the condition under which the text is hidden, the text it hides
 * (text:string-value), whether it is hidden now, and the text shown.
 */
public class HiddenTextElement extends ElementBase2
{
    // text:condition
    private String condition;
    // text:string-value
    private String stringValue;
    // text:is-hidden
    private String isHidden;
    // The character content of the element, joined in document order.
    private String text;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("text:condition", "text:string-value",
            "text:is-hidden");

    public HiddenTextElement(XmlReader reader)
    {
        super(reader);
    }

    public HiddenTextElement()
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
                    condition = reader.getValue();
                    break;
                case 1:
                    stringValue = reader.getValue();
                    break;
                case 2:
                    isHidden = reader.getValue();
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
        writer.writeAttributeString("text:condition", this.condition);
        writer.writeAttributeString("text:string-value", this.stringValue);
        if (this.isHidden != null)
            writer.writeAttributeString("text:is-hidden", this.isHidden);
        if (this.text != null)
            writer.writeString(this.text);
        writer.writeEndElement();
    }
}
