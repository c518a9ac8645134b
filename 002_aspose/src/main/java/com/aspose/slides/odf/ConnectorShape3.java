package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A connector shape (cxnSp) of a spreadsheet or chart drawing: the macro it runs and whether it
 * is published, its non-visual properties (nvCxnSpPr), its shape properties (spPr) and an
 * optional style reference. The children take the prefix the element is written with.
 */
public class ConnectorShape3 extends ElementBase2
{
    // macro
    private String macro;
    // fPublished
    private String published;
    private ConnectorNvProps nonVisualProps;
    private ShapeProperties2 shapeProps;
    private StyleReferences style;

    /**
     * Indexes 0 to 2 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("nvCxnSpPr", "spPr", "style", "macro",
            "fPublished");

    public ConnectorShape3(XmlReader reader)
    {
        super(reader);
    }

    public ConnectorShape3()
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
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    nonVisualProps = new ConnectorNvProps(reader);
                    break;
                case 1:
                    shapeProps = new ShapeProperties2(reader);
                    break;
                case 2:
                    style = new StyleReferences(reader);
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
                case 3:
                    macro = reader.getValue();
                    break;
                case 4:
                    published = reader.getValue();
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
        if (this.macro != null)
            writer.writeAttributeString("macro", this.macro);
        if (this.published != null)
            writer.writeAttributeString("fPublished", this.published);
        if (this.nonVisualProps != null)
            this.nonVisualProps.writeElement(prefix, writer, "nvCxnSpPr");
        if (this.shapeProps != null)
            this.shapeProps.writeElement(prefix, writer, "spPr");
        if (this.style != null)
            this.style.writeElement(prefix, writer, "style");
        writer.writeEndElement();
    }
}
