/*
 * Models one data point element: a numeric idx attribute, an optional shape properties child and
 * an optional extension list. The reading constructor parses idx with
 * ElementReader.parseUnsignedInt and builds the two children from the reader. writeTo always
 * writes idx, then writes only the children that exist, spPr before extLst, with the "cx" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class DataPointXml extends ElementReader
{
    public DataPointXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (keys.indexOf(name))
                {
                    case 0:
                        // The parsed value is stored in a long. When idx is absent the field keeps
                        // Java's default of 0, and writeTo still writes it as idx="0".
                        index = ElementReader.parseUnsignedInt(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader r)
            {
                // Index 0 belongs to the idx attribute, so only 1 and 2 match children, and any
                // other name returns false.
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 1:
                        spPr = new ShapeProperties2(reader);
                        break;
                    case 2:
                        extLst = new ExtensionListXml(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public DataPointXml()
    {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("idx", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(index));
        if (spPr != null) spPr.writeTo("cx", writer, "spPr");
        if (extLst != null) extLst.writeTo("cx", writer, "extLst");
        writer.endElement();
    }

    /**
     * Throws if spPr is already set, so a point that was read with shape properties cannot be
     * given a second set.
     */
    public final ShapeProperties2 addSpPr()
    {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        spPr = new ShapeProperties2();
        return spPr;
    }

    public final void setExtLst(ExtensionListXml value)
    {
        extLst = value;
    }

    private long index;
    public final long getIndex()
    {
        return index;
    }
    public final void setIndex(long value)
    {
        index = value;
    }

    private ShapeProperties2 spPr;
    public final ShapeProperties2 getSpPr()
    {
        return spPr;
    }

    private ExtensionListXml extLst;
    public final ExtensionListXml getExtLst()
    {
        return extLst;
    }

    private static final NameIndex keys = new NameIndex
            (
                    "idx",
                    "spPr",
                    "extLst"
            );
}
