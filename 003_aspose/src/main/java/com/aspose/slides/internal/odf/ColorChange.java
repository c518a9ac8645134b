/*
 * Models a colour replacement element: an optional useA flag and two colour children, clrFrom and
 * clrTo, each a ColorChoice2. Values parsed or built in code are written back with the flag first,
 * then the two colours in from-then-to order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChange extends ElementReader
{
    private boolean useAlpha; // useA 0..1 (default - true)
    private ColorChoice2 colorFrom; // <clrFrom>
    private ColorChoice2 colorTo; // <clrTo>

    private final static NameIndex NAMES = new NameIndex(
            "useA",
            "clrFrom",
            "clrTo"
    );

    public ColorChange(XmlReader reader)
    {
        // useA starts as true, so an element without the attribute reads as true.
        resetDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String key, String value)
            {
                switch (NAMES.indexOf(key))
                {
                    case 0:
                        useAlpha = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (NAMES.indexOf(reader.getLocalName()))
                {
                    case 1:
                        colorFrom = new ColorChoice2(reader);
                        return true;
                    case 2:
                        colorTo = new ColorChoice2(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * An instance built in code has both colours from the start, so callers fill them through
     * getColorFrom and getColorTo rather than creating them.
     */
    public ColorChange()
    {
        resetDefaults();
        colorFrom = new ColorChoice2();
        colorTo = new ColorChoice2();
    }

    private void resetDefaults()
    {
        useAlpha = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Only the non-default false is written, as "0"; true is implied when the attribute is
        // left out.
        if (!useAlpha)
            writer.writeUriAttribute("useA", useAlpha ? "1" : "0");
        // Both colours are written unconditionally, so each must be non-null here; a parsed
        // element has them only when both children were present.
        colorFrom.writeTo("a", writer, "clrFrom");
        colorTo.writeTo("a", writer, "clrTo");
        writer.endElement();
    }

    public final boolean isUseAlpha()
    {
        return useAlpha;
    }

    public final void setUseAlpha(boolean useAlpha)
    {
        this.useAlpha = useAlpha;
    }

    public final ColorChoice2 getColorFrom()
    {
        return colorFrom;
    }

    public final ColorChoice2 getColorTo()
    {
        return colorTo;
    }
}
