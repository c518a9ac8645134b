/*
 * Holds a preset shape name and two flip flags read from the prst, invX and invY attributes, and
 * writes them back as an empty element. Children are skipped during reading. Only attributes that
 * carry information are written: prst when a name is set, and each flag only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetShape extends ElementReader
{
    /**
     * Null until a prst attribute is read or setPreset is called. While it is null, no prst
     * attribute is written.
     */
    private String preset;
    private boolean invertX;
    private boolean invertY;

    private static final NameIndex attributeNames = new NameIndex
    (
        "prst",
        "invX",
        "invY"
    );

    public PresetShape(final XmlReader reader)
    {
        initDefaults();
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*prst*/:
                    {
                        preset = attrValue;
                        return true;
                    }
                    case 1/*invX*/:
                    {
                        invertX = NumberParser.parseBoolean(attrValue);
                        return true;
                    }
                    case 2/*invY*/:
                    {
                        invertY = NumberParser.parseBoolean(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public PresetShape()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // Both flags start false, so a missing invX or invY reads as not inverted.
        invertX = false;
        invertY = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        if (preset != null)
            writer.writeUriAttribute("prst", preset);
        // The attribute is written only when the flag is true, so the conditional always yields 1
        // here. A false flag is expressed by leaving the attribute out, and the same holds for
        // invY below.
        if (invertX)
            writer.writeUriAttribute("invX", invertX ? "1" : "0");
        if (invertY)
            writer.writeUriAttribute("invY", invertY ? "1" : "0");
        writer.writeEndElement();
    }

    public final String getPreset()
    {
        return preset;
    }

    public final void setPreset(String value)
    {
        preset = value;
    }

    public final boolean isInvertX()
    {
        return invertX;
    }

    public final void setInvertX(boolean value)
    {
        invertX = value;
    }

}
