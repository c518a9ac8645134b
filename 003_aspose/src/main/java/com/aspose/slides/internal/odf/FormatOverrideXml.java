/*
 * Models one fmtOvr entry: an idx attribute plus optional shape properties and extension list
 * children. Parsing works the same way as in DataPointXml. writeTo always writes idx through
 * NumberParser.formatLong and then whichever children exist, spPr before extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class FormatOverrideXml extends ElementReader
{
    public FormatOverrideXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (keys.indexOf(name))
                {
                    case 0:
                        // The result of parseUnsignedInt is stored in a long. A missing idx leaves
                        // 0, which is still written.
                        FormatOverrideXml.this.index = ElementReader.parseUnsignedInt(value);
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
                // Indexes 1 and 2 are the child names. idx at index 0 is an attribute name, so a
                // child named idx returns false.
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

    /**
     * The no-argument constructor leaves index at 0 and both children null, so writing the object
     * right away gives only idx="0".
     */
    public FormatOverrideXml()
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

    private long index;
    private ShapeProperties2 spPr;
    private ExtensionListXml extLst;

    private static final NameIndex keys = new NameIndex
            (
                    "idx",
                    "spPr",
                    "extLst"
            );
}
