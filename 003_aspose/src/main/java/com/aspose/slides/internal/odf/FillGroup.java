/*
 * Reads and writes an element holding at most one fill child of six kinds. The fill is stored as a
 * NamedElement that pairs the element name with its parsed object. writeTo casts the stored value
 * back by looking its name up again. There is no initFill here, so an instance made with the
 * no-argument constructor has no method in this class to set its fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillGroup extends ElementReader
{
    private NamedElement fill; // <element> (NoFillChoice, SolidFillChoice, GradientFillChoice, BlipFillChoice, PatternFillChoice, GroupFillChoice)

    /**
     * Positions 0–5 are the six fill names, and the read switch and the write switch both rely on
     * this order.
     */
    private final static NameIndex NAMES = new NameIndex(
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill"
    );

    public FillGroup(XmlReader reader)
    {
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // Each recognised child replaces fill, so only the last fill child is kept; other
                // children return false and are left to readChildren.
                switch (NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        fill = new NamedElement("noFill", new DrawingMlElement(reader));
                        return true;
                    case 1:
                        fill = new NamedElement("solidFill", new ColorChoice4(reader));
                        return true;
                    case 2:
                        fill = new NamedElement("gradFill", new GradientFill2(reader));
                        return true;
                    case 3:
                        fill = new NamedElement("blipFill", new BlipFill(reader));
                        return true;
                    case 4:
                        fill = new NamedElement("pattFill", new PatternFill4(reader));
                        return true;
                    case 5:
                        fill = new NamedElement("grpFill", new GroupFill(reader));
                        return true;
                }
                return false;
            }
        });
    }

    public FillGroup()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // The stored name selects the cast: "pattFill" is index 4, so the value is written as a
        // PatternFill4. With no fill, the element is written with no content.
        if (fill != null)
            switch (NAMES.indexOf(fill.getName()))
            {
                case 0:
                    ((DrawingMlElement)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 1:
                    ((ColorChoice4)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 2:
                    ((GradientFill2)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 3:
                    ((BlipFill)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 4:
                    ((PatternFill4)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 5:
                    ((GroupFill)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
            }
        writer.endElement();
    }
}
