package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * An svg:font-face-uri element of a font face source: the link to the font file (xlink:href,
 * with its xlink type and actuate settings) and its svg:font-face-format children, which name the
 * formats of the file.
 */
public class FontFaceUriElement extends ElementBase2
{
    // xlink:href
    private String href;
    // xlink:type
    private String type;
    // xlink:actuate
    private String actuate;
    private List<SvgStringElement> formats;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("font-face-format", "xlink:href",
            "xlink:type", "xlink:actuate");

    public FontFaceUriElement(XmlReader reader)
    {
        super(reader);
    }

    public FontFaceUriElement()
    {
    }

    @Override
    protected void reset()
    {
        formats = new List<SvgStringElement>();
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
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    formats.addItem(new SvgStringElement(reader));
                    break;
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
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
                case 1:
                    href = reader.getValue();
                    break;
                case 2:
                    type = reader.getValue();
                    break;
                case 3:
                    actuate = reader.getValue();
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
        writer.writeAttributeString("xlink:href", this.href);
        if (this.type != null)
            writer.writeAttributeString("xlink:type", this.type);
        if (this.actuate != null)
            writer.writeAttributeString("xlink:actuate", this.actuate);
        for (SvgStringElement item : this.formats)
            item.writeElement("svg", writer, "font-face-format");
        writer.writeEndElement();
    }
}
