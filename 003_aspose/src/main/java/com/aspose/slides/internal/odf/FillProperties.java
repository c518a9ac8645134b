/*
 * Reads and writes a fill-properties element that holds at most one fill of six kinds. Each fill
 * is stored as a NamedElement so that writeTo can recover the concrete type from the element name.
 * Content comes either from the reading constructor or from initFill on an instance built empty.
 * On output, the element is tied to the DrawingML namespace unless the writer already maps it to
 * prefix "a", while its fill child is always written with prefix "a".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillProperties extends ElementReader
{
    private NamedElement fill; // <element> (NoFillChoice, SolidFillChoice, GradientFillChoice, BlipFillChoice, PatternFillChoice, GroupFillChoice)

    /**
     * This order fixes the indices 0–5 used by reading, writing and initFill. Unlike
     * BlendFillProperties there is no attribute entry, so noFill is 0.
     */
    private final static NameIndex NAMES = new NameIndex(
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill"
    );

    public FillProperties(XmlReader reader)
    {
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // Each fill child found replaces the previous one, so the last one wins; children
                // not in the list return false.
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

    public FillProperties()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // When resolveValue does not give "a" for the DrawingML namespace, the namespace URI is
        // passed so the element declares it. When it does give "a", null is passed, which avoids a
        // repeated declaration.
        if (!("a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))))
            writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeAttribute(prefix, name, null);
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

    /**
     * Works once per instance, and any later call throws. For example, "gradFill" gives index 2,
     * so an empty GradientFill2 is stored and returned for the caller to fill. A name outside the
     * six fill names throws through default.
     */
    public final NamedElement initFill(String name)
    {
        if (fill != null)
            throw new Exception("FillProperties already is initialized.");
        switch (NAMES.indexOf(name))
        {
            case 0:
                fill = new NamedElement("noFill", new DrawingMlElement());
                break;
            case 1:
                fill = new NamedElement("solidFill", new ColorChoice4());
                break;
            case 2:
                fill = new NamedElement("gradFill", new GradientFill2());
                break;
            case 3:
                fill = new NamedElement("blipFill", new BlipFill());
                break;
            case 4:
                fill = new NamedElement("pattFill", new PatternFill4());
                break;
            case 5:
                fill = new NamedElement("grpFill", new GroupFill());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        return fill;
    }

    public final NamedElement getFill()
    {
        return fill;
    }
}
