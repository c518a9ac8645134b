package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A bldOleChart element of a slide build list: the shape (spid) and group (grpId) it builds,
 * whether the build is expanded in the user interface, how the chart is built (bld: all at once,
 * by series, by category or by their elements) and whether the background is animated.
 */
public class BuildOleChart extends ElementBase2
{
    // spid
    private String shapeId;
    // grpId
    private String groupId;
    // uiExpand
    private String uiExpand;
    // bld
    private String build;
    // animBg
    private String animateBackground;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("spid", "grpId", "uiExpand", "bld",
            "animBg");

    public BuildOleChart(XmlReader reader)
    {
        super(reader);
    }

    public BuildOleChart()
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
                    shapeId = reader.getValue();
                    break;
                case 1:
                    groupId = reader.getValue();
                    break;
                case 2:
                    uiExpand = reader.getValue();
                    break;
                case 3:
                    build = reader.getValue();
                    break;
                case 4:
                    animateBackground = reader.getValue();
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
        writer.writeAttributeString("spid", this.shapeId);
        writer.writeAttributeString("grpId", this.groupId);
        if (this.uiExpand != null)
            writer.writeAttributeString("uiExpand", this.uiExpand);
        if (this.build != null)
            writer.writeAttributeString("bld", this.build);
        if (this.animateBackground != null)
            writer.writeAttributeString("animBg", this.animateBackground);
        writer.writeEndElement();
    }
}
