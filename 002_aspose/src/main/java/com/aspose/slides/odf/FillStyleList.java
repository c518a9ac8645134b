package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A fill style list of a theme format scheme (fillStyleLst or bgFillStyleLst): its fills
 * (noFill, solidFill, gradFill, blipFill, pattFill, grpFill) in document order, each under its
 * element name.
 */
public class FillStyleList extends ElementBase2
{
    // The noFill, solidFill, gradFill, blipFill, pattFill, grpFill children in document order, each under its element name.
    private List<StyleAttribute> children;

    /**
     * Indexes 0 to 5 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("noFill", "solidFill", "gradFill",
            "blipFill", "pattFill", "grpFill");

    public FillStyleList(XmlReader reader)
    {
        super(reader);
    }

    public FillStyleList()
    {
    }

    @Override
    protected void reset()
    {
        children = new List<StyleAttribute>();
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
                    children.addItem(StyleAttribute.ofElement("noFill", new EmptyEffect(reader)));
                    break;
                case 1:
                    children.addItem(StyleAttribute.ofElement("solidFill", new ColorChoice4(reader)));
                    break;
                case 2:
                    children.addItem(StyleAttribute.ofElement("gradFill", new GradientFill(reader)));
                    break;
                case 3:
                    children.addItem(StyleAttribute.ofElement("blipFill", new BlipFill(reader)));
                    break;
                case 4:
                    children.addItem(StyleAttribute.ofElement("pattFill", new PatternFill(reader)));
                    break;
                case 5:
                    children.addItem(StyleAttribute.ofElement("grpFill", new Picture(reader)));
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
        for (StyleAttribute child : this.children)
        {
            switch (NAMES.indexOf(child.getName()))
            {
                case 0:
                    ((EmptyEffect) child.readValue()).writeElement("a", writer, child.getName());
                    break;
                case 1:
                    ((ColorChoice4) child.readValue()).writeElement("a", writer, child.getName());
                    break;
                case 2:
                    ((GradientFill) child.readValue()).writeElement("a", writer, child.getName());
                    break;
                case 3:
                    ((BlipFill) child.readValue()).writeElement("a", writer, child.getName());
                    break;
                case 4:
                    ((PatternFill) child.readValue()).writeElement("a", writer, child.getName());
                    break;
                case 5:
                    ((Picture) child.readValue()).writeElement("a", writer, child.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute[] getItems()
    {
        return children.toArray(new StyleAttribute[0]);
    }

}
