/*
 * Models one element with seven optional attributes and at most one child, chosen from bounds,
 * effectOffsets, preciseEffectOffsets and xlAnchor. The reading constructor first sets defaults,
 * then fills fields from attributes and finally from child elements. Both steps go through one
 * name table, attrNames, whose indexes 0 to 6 are attributes and 7 to 10 are child names. writeTo
 * writes each attribute only when it differs from its default, then writes the child, if any, by
 * the same name lookup. The setters let a caller build an instance without reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeExtension extends ElementReader
{
    private String shapeCheckSum;
    private String textCheckSum;
    private long shapeId;
    /**
     * -1 means unset; otherwise writeTo emits "1" for the value 1 and "0" for any other value.
     */
    private byte hybridRaster;
    private int rotation;
    private long version;
    private boolean convertToChart;
    /**
     * Holds a single child: when several are read, each one replaces the previous one, so only the
     * last is kept.
     */
    private NamedElement effect;

    public ShapeExtension(XmlReader reader)
    {
        // Defaults must be in place before attributes are read, because absent attributes keep
        // these values.
        initDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attrNames.indexOf(name))
                {
                    case 0:
                        shapeCheckSum = value;
                        return true;
                    case 1:
                        textCheckSum = value;
                        return true;
                    case 2:
                        shapeId = parseUnsignedInt(value);
                        return true;
                    case 3:
                        hybridRaster = parseBoolean(value);
                        return true;
                    case 4:
                        rotation = NumberParser.parseInt(value);
                        return true;
                    case 5:
                        version = parseUnsignedInt(value);
                        return true;
                    case 6:
                        convertToChart = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader element)
            {
                // Shares attrNames with the attribute handler, so only indexes 7 to 10 are
                // children; a child whose local name equals an attribute name, such as "rot", gets
                // index 4, reaches default and is reported as unhandled.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    case 7:
                    {
                        TileRect value = new TileRect(reader);
                        effect = new NamedElement("bounds", value);
                        break;
                    }
                    case 8:
                    {
                        SourceRectangle value = new SourceRectangle(reader);
                        effect = new NamedElement("effectOffsets", value);
                        break;
                    }
                    case 9:
                    {
                        RelativeRect value = new RelativeRect(reader);
                        effect = new NamedElement("preciseEffectOffsets", value);
                        break;
                    }
                    case 10:
                    {
                        Connector value = new Connector(reader);
                        effect = new NamedElement("xlAnchor", value);
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ShapeExtension()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // 0xFFFFFFFF and -1 mark the attributes as not set
        shapeId = 4294967295L;
        hybridRaster = -1;
        rotation = 0;
        version = 0;
        convertToChart = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // The element is always written with prefix "a" in the DrawingML main namespace, whatever
        // prefix was passed in.
        writer.writeAttribute("a", name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        // shapeCheckSum is written with no null check, unlike textCheckSum below.
        writer.writeUriAttribute("shapeCheckSum", shapeCheckSum);
        if (textCheckSum != null)
        {
            writer.writeUriAttribute("textCheckSum", textCheckSum);
        }
        // Only the low 32 bits are compared: the default 4294967295 and also -1L both mask to
        // 4294967295 and are left out, while 5 is written as "5".
        if ((shapeId & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("shapeId", NumberParser.formatLong(shapeId));
        }
        if (hybridRaster != -1)
        {
            writer.writeUriAttribute("fHybridRaster", hybridRaster == 1 ? "1" : "0");
        }
        if (rotation != 0)
        {
            writer.writeUriAttribute("rot", NumberParser.formatInt(rotation));
        }
        // Because of the mask, a version of 4294967296 (0x100000000) counts as 0 and is left out.
        if ((version & 0xFFFFFFFFL) != 0)
        {
            writer.writeUriAttribute("ver", NumberParser.formatLong(version));
        }
        if (convertToChart)
        {
            writer.writeUriAttribute("convChart", convertToChart ? "1" : "0");
        }
        if (effect != null)
        {
            // The cast is chosen from the stored name, so an effect set through setEffect with a
            // name outside indexes 7 to 10 writes no child.
            switch (attrNames.indexOf(effect.getName()))
            {
                case 7:
                    ((TileRect)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
                case 8:
                    ((SourceRectangle)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
                case 9:
                    ((RelativeRect)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
                case 10:
                    ((Connector)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
            }
        }
        // Closes the element opened at the top; the attributes and the child, if any, are already
        // inside it.
        writer.endElement();
    }

    private static final NameIndex attrNames = new NameIndex("shapeCheckSum", "textCheckSum", "shapeId", "fHybridRaster",
            "rot", "ver", "convChart", "bounds", "effectOffsets", "preciseEffectOffsets", "xlAnchor");

    public final String getShapeCheckSum()
    {
        return shapeCheckSum;
    }

    public final void setShapeCheckSum(String value)
    {
        shapeCheckSum = value;
    }

    public final String getTextCheckSum()
    {
        return textCheckSum;
    }

    public final void setTextCheckSum(String value)
    {
        textCheckSum = value;
    }

    public final void setShapeId(long value)
    {
        shapeId = value;
    }

    public final void setHybridRaster(byte value)
    {
        hybridRaster = value;
    }

    public final void setVersion(long value)
    {
        version = value;
    }

    public final void setEffect(NamedElement value)
    {
        effect = value;
    }
}
