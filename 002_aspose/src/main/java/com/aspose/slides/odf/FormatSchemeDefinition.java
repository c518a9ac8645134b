package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A theme format scheme (fmtScheme): its name and its fill, line, effect and background fill
 * style lists.
 */
public class FormatSchemeDefinition extends ElementBase2
{
    // name
    private String name;
    private FillStyleList fillStyleList;
    private EffectContainer2 lineStyleList;
    private EffectStyleList effectStyleList;
    private FillStyleList backgroundFillStyleList;

    /**
     * Indexes 0 to 3 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("fillStyleLst", "lnStyleLst",
            "effectStyleLst", "bgFillStyleLst", "name");

    public FormatSchemeDefinition(XmlReader reader)
    {
        super(reader);
    }

    public FormatSchemeDefinition()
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
        // The required children exist from the start; a child read later replaces its default.
        fillStyleList = new FillStyleList();
        lineStyleList = new EffectContainer2();
        effectStyleList = new EffectStyleList();
        backgroundFillStyleList = new FillStyleList();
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
                    fillStyleList = new FillStyleList(reader);
                    break;
                case 1:
                    lineStyleList = new EffectContainer2(reader);
                    break;
                case 2:
                    effectStyleList = new EffectStyleList(reader);
                    break;
                case 3:
                    backgroundFillStyleList = new FillStyleList(reader);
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
                case 4:
                    name = reader.getValue();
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
        writer.writeAttributeString("name", this.name);
        if (this.fillStyleList != null)
            this.fillStyleList.writeElement("a", writer, "fillStyleLst");
        if (this.lineStyleList != null)
            this.lineStyleList.writeElement("a", writer, "lnStyleLst");
        if (this.effectStyleList != null)
            this.effectStyleList.writeElement("a", writer, "effectStyleLst");
        if (this.backgroundFillStyleList != null)
            this.backgroundFillStyleList.writeElement("a", writer, "bgFillStyleLst");
        writer.writeEndElement();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        this.name = value;
    }
}
