package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A dynamicFilter element of an auto filter column: the kind of dynamic filter (type) and the
 * values and ISO date values it compares with.
 */
public class DynamicFilter extends ElementBase2
{
    // type
    private String type;
    // val
    private String val;
    // valIso
    private String valIso;
    // maxVal
    private String maxVal;
    // maxValIso
    private String maxValIso;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("type", "val", "valIso", "maxVal",
            "maxValIso");

    public DynamicFilter(XmlReader reader)
    {
        super(reader);
    }

    public DynamicFilter()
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
                    type = reader.getValue();
                    break;
                case 1:
                    val = reader.getValue();
                    break;
                case 2:
                    valIso = reader.getValue();
                    break;
                case 3:
                    maxVal = reader.getValue();
                    break;
                case 4:
                    maxValIso = reader.getValue();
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
        writer.writeAttributeString("type", this.type);
        if (this.val != null)
            writer.writeAttributeString("val", this.val);
        if (this.valIso != null)
            writer.writeAttributeString("valIso", this.valIso);
        if (this.maxVal != null)
            writer.writeAttributeString("maxVal", this.maxVal);
        if (this.maxValIso != null)
            writer.writeAttributeString("maxValIso", this.maxValIso);
        writer.writeEndElement();
    }
}
