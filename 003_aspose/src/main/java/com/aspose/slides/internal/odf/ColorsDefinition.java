package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A style label of a diagram colour definition (styleLbl in colorsDef): its name and the colour
 * lists for shape fill, line and effect and for text fill, line and effect, then an extension list.
 * Absent lists stay null and are not written.
 */
public class ColorsDefinition extends ElementReader
{
    private String name;
    /**
     * The six colour lists in the order of names 1 to 6.
     */
    private final ColorDefinition[] lists = new ColorDefinition[6];
    private ExtensionList3 extLst;

    /**
     * Index 0 is the attribute, 1 to 6 the colour lists in schema order, 7 the extension list.
     */
    private static final NameIndex names = new NameIndex("name", "fillClrLst", "linClrLst", "effectClrLst",
            "txLinClrLst", "txFillClrLst", "txEffectClrLst", "extLst");

    public ColorsDefinition(XmlReader reader)
    {
        name = "";
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                if (names.indexOf(attrName) != 0)
                    return false;
                name = value;
                return true;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                int index = names.indexOf(reader.getLocalName());
                if (index >= 1 && index <= 6)
                    lists[index - 1] = new ColorDefinition(reader);
                else if (index == 7)
                    extLst = new ExtensionList3(reader);
                else
                    return false;
                return true;
            }
        });
    }

    public ColorsDefinition()
    {
        name = "";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("name", name);
        for (int i = 0; i < lists.length; i++)
        {
            if (lists[i] != null)
                lists[i].writeTo("dgm", writer, names.getName(i + 1));
        }
        if (extLst != null)
            extLst.writeTo("dgm", writer, "extLst");
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final ColorDefinition getFillColors()
    {
        return lists[0];
    }

    public final ColorDefinition getLineColors()
    {
        return lists[1];
    }

    public final ColorDefinition getTextFillColors()
    {
        return lists[4];
    }
}
