/*
 * Reads and writes a DrawingML reference element that holds a numeric idx attribute and at most
 * one color child. The reading constructor sets index from idx. It keeps the color child it
 * recognises in the single color slot, wrapped in a NamedElement that records the tag name.
 * writeTo replays that state: the element with idx first, then the color child nested inside.
 * Reading, writing and createColor all look names up in the choiceNames table by position. Slot 0
 * is the attribute name and slots 1 to 6 are the color element names, so every switch must stay
 * aligned with that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundReference extends ElementReader
{
    /**
     * Unsigned index parsed from idx. It stays 0 when the attribute is absent, and writeTo emits
     * it either way.
     */
    private long index;
    /**
     * The one color choice, or null. Its name decides both the cast in writeTo and the type built
     * in createColor.
     */
    private NamedElement color;
    /**
     * Switches below match indexOf results against literal case numbers, so inserting a name here
     * shifts every later case in all three switches.
     */
    private final static NameIndex choiceNames = new NameIndex(
        "idx",
        "scrgbClr",
        "srgbClr",
        "hslClr",
        "sysClr",
        "schemeClr",
        "prstClr"
    );

    public BackgroundReference(final XmlReader input)
    {
        // Final alias of the reader so the anonymous handlers can ask for the current element's
        // local name.
        final XmlReader reader = input;
        this.readAttributes(input, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (choiceNames.indexOf(name))
                {
                    case 0:
                        // Parsed as unsigned into the long field. Returning false for any other
                        // attribute marks it as not handled here.
                        index = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        this.readChildren(input, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader input)
            {
                // Only positions 1 to 6 are colors, and idx at position 0 falls to default. A
                // second color child overwrites the first, so the last one read wins.
                switch (choiceNames.indexOf(reader.getLocalName()))
                {
                    case 1:
                        color = new NamedElement("scrgbClr", new SrgbColor(reader));
                        break;
                    case 2:
                        color = new NamedElement("srgbClr", new ColorTransforms(reader));
                        break;
                    case 3:
                        color = new NamedElement("hslClr", new ColorTransform2(reader));
                        break;
                    case 4:
                        color = new NamedElement("sysClr", new SysColor(reader));
                        break;
                    case 5:
                        color = new NamedElement("schemeClr", new ColorTransformList(reader));
                        break;
                    case 6:
                        color = new NamedElement("prstClr", new PresetColor(reader));
                        break;
                    default:
                        // Unrecognised children are reported as not handled and left to
                        // readChildren.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds an empty reference in code: index 0 and no color until createColor or setColor
     * supplies one.
     */
    public BackgroundReference()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String tagName)
    {
        // Declare the DrawingML namespace unless it is already bound to prefix "a"
        if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeAttribute(prefix, tagName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeAttribute(prefix, tagName, null);
        // idx is written even when never set, giving the default 0.
        writer.writeUriAttribute("idx", NumberParser.format(index));
        if (this.color != null)
        {
            // A color whose name is none of the six choices matches no case and writes nothing,
            // but the element is still closed.
            switch (choiceNames.indexOf(color.getName()))
            {
                case 1:
                    ((SrgbColor) color.getElement()).writeTo("a", writer, this.color.getName());
                    break;
                case 2:
                    ((ColorTransforms) color.getElement()).writeTo("a", writer, this.color.getName());
                    break;
                case 3:
                    ((ColorTransform2) color.getElement()).writeTo("a", writer, this.color.getName());
                    break;
                case 4:
                    ((SysColor) color.getElement()).writeTo("a", writer, this.color.getName());
                    break;
                case 5:
                    ((ColorTransformList) color.getElement()).writeTo("a", writer, this.color.getName());
                    break;
                case 6:
                    ((PresetColor) color.getElement()).writeTo("a", writer, this.color.getName());
                    break;
            }
        }
        // Closes the element opened by writeAttribute above, after the color child has been nested
        // inside it.
        writer.endElement();
    }

    public final NamedElement createColor(String localName)
    {
        // Only one color may be created this way; setColor can still replace it without this
        // check.
        if (this.color != null)
            throw new Exception("Color already is initialized.");
        switch (choiceNames.indexOf(localName))
        {
            case 1:
                this.color = new NamedElement("scrgbClr", new SrgbColor());
                break;
            case 2:
                this.color = new NamedElement("srgbClr", new ColorTransforms());
                break;
            case 3:
                this.color = new NamedElement("hslClr", new ColorTransform2());
                break;
            case 4:
                this.color = new NamedElement("sysClr", new SysColor());
                break;
            case 5:
                this.color = new NamedElement("schemeClr", new ColorTransformList());
                break;
            case 6:
                this.color = new NamedElement("prstClr", new PresetColor());
                break;
            default:
                // idx and unknown names both land here, because position 0 is not a color.
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }
        return this.color;
    }

    public final long getIndex()
    {
        return index;
    }

    public final void setIndex( long value )
    {
        this.index = value;
    }

    public final NamedElement getColor()
    {
        return color;
    }

    public final void setColor( NamedElement value )
    {
        this.color = value;
    }
}
