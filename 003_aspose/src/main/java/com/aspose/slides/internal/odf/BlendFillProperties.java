/*
 * Reads and writes an element with a blend-mode attribute and at most one fill child of six kinds.
 * The reading constructor parses the attribute through BlendModeConverter. It wraps the fill child
 * it meets in a NamedElement that pairs the element name with the parsed object, and writeTo looks
 * that name up again to cast the value back to its type. An instance made with the no-argument
 * constructor is filled with initFill and setBlend instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BlendFillProperties extends ElementReader
{
    /**
     * Starts at 0 unless a blend attribute is read or setBlend is called; writeTo formats it on
     * every call, so the attribute is always emitted.
     */
    private int blend; // blend
    private NamedElement fill; // <element> (NoFillChoice, SolidFillChoice, GradientFillChoice, BlipFillChoice, PatternFillChoice, GroupFillChoice)

    /**
     * One index serves attributes and children alike: position 0 is the attribute name and 1–6 are
     * the fill element names, which is why the fill cases below start at 1.
     */
    private final static NameIndex NAMES = new NameIndex(
            "blend",
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill"
    );

    public BlendFillProperties(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String key, String value)
            {
                switch (NAMES.indexOf(key))
                {
                    case 0:
                        blend = BlendModeConverter.parse(value);
                        return true;
                }
                return false;
            }
        });
        // Each recognised child replaces fill, so when several fill children appear only the last
        // one is kept; other children return false and are left to readChildren.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (NAMES.indexOf(reader.getLocalName()))
                {
                    case 1:
                        fill = new NamedElement("noFill", new DrawingMlElement(reader));
                        return true;
                    case 2:
                        fill = new NamedElement("solidFill", new ColorChoice4(reader));
                        return true;
                    case 3:
                        fill = new NamedElement("gradFill", new GradientFill2(reader));
                        return true;
                    case 4:
                        fill = new NamedElement("blipFill", new BlipFill(reader));
                        return true;
                    case 5:
                        fill = new NamedElement("pattFill", new PatternFill4(reader));
                        return true;
                    case 6:
                        fill = new NamedElement("grpFill", new GroupFill(reader));
                        return true;
                }
                return false;
            }
        });
    }

    public BlendFillProperties()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("blend", BlendModeConverter.format(blend));
        // The name stored in fill picks the cast: "solidFill" gives index 2, so the value is
        // written as a ColorChoice4 under that same element name. With fill null, only the blend
        // attribute is written.
        if (fill != null)
            switch (NAMES.indexOf(fill.getName()))
            {
                case 1:
                    ((DrawingMlElement)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 2:
                    ((ColorChoice4)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 3:
                    ((GradientFill2)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 4:
                    ((BlipFill)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 5:
                    ((PatternFill4)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
                case 6:
                    ((GroupFill)fill.getValue()).writeTo("a", writer, fill.getName());
                    break;
            }
        writer.endElement();
    }

    /**
     * Creates an empty fill of the named kind and returns it so the caller can populate it; it
     * works once, and a second call throws. "blend" maps to index 0 and, like any name outside the
     * six fill names, reaches default and throws.
     */
    public final NamedElement initFill(String name)
    {
        if (fill != null)
            throw new Exception("FillProperties already is initialized.");
        switch (NAMES.indexOf(name))
        {
            case 1:
                fill = new NamedElement("noFill", new DrawingMlElement());
                break;
            case 2:
                fill = new NamedElement("solidFill", new ColorChoice4());
                break;
            case 3:
                fill = new NamedElement("gradFill", new GradientFill2());
                break;
            case 4:
                fill = new NamedElement("blipFill", new BlipFill());
                break;
            case 5:
                fill = new NamedElement("pattFill", new PatternFill4());
                break;
            case 6:
                fill = new NamedElement("grpFill", new GroupFill());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        return fill;
    }

    public final int getBlend()
    {
        return blend;
    }

    public final void setBlend(int blend)
    {
        this.blend = blend;
    }

    public final NamedElement getFill()
    {
        return fill;
    }
}
