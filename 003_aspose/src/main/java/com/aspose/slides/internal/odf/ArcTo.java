/*
 * Holds the four attributes of an arc segment as unparsed strings. The reading constructor copies
 * wR, hR, stAng and swAng from the reader and skips any children. The setters can change the
 * values, and writeTo emits them back under the same names in a fixed order. Nothing is parsed or
 * checked, so any text that is read comes back out unchanged.
 */
package com.aspose.slides.internal.odf;

public class ArcTo extends ElementReader
{
    private String widthRadius;
    private String heightRadius;
    private String startAngle;
    private String swingAngle;

    /**
     * The position of each name here is what indexOf returns. It selects the matching case in the
     * constructor, so the two orders must stay aligned.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex ATTR_NAMES = new com.aspose.slides.internal.conversion.NameIndex("wR", "hR", "stAng", "swAng");

    public ArcTo(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String value)
            {
                // A known name stores its raw value and returns true. A name outside ATTR_NAMES
                // reaches default and returns false, so the attribute is left unclaimed.
                switch (ATTR_NAMES.indexOf(attrName))
                {
                case (byte)0: { widthRadius = value; return true; }
                case (byte)1: { heightRadius = value; return true; }
                case (byte)2: { startAngle = value; return true; }
                case (byte)3: { swingAngle = value; return true; }
                default: return false;
                }
            }
        });

        // This runs after the attributes are read and moves the reader past any child content, so
        // nothing inside the element is kept.
        skipChildren(reader);
    }

    /**
     * All four values stay null until the setters fill them.
     */
    public ArcTo()
    {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        writer.writeUriAttribute("wR", this.widthRadius);
        writer.writeUriAttribute("hR", this.heightRadius);
        writer.writeUriAttribute("stAng", this.startAngle);
        writer.writeUriAttribute("swAng", this.swingAngle);

        writer.writeEndElement();
    }

    public final String getWidthRadius()
    {
        return this.widthRadius;
    }

    public final void setWidthRadius(String value)
    {
        widthRadius = value;
    }

    public final String getHeightRadius()
    {
        return this.heightRadius;
    }

    public final void setHeightRadius(String value)
    {
        heightRadius = value;
    }

    public final String getStartAngle()
    {
        return this.startAngle;
    }

    public final void setStartAngle(String value)
    {
        startAngle = value;
    }

    public final String getSwingAngle()
    {
        return this.swingAngle;
    }

    public final void setSwingAngle(String value)
    {
        swingAngle = value;
    }
}
