/*
 * Keeps a list of embedded fonts. Each embeddedFont child is parsed into an EmbeddedFont and
 * appended in order, while the handler refuses other children. addEmbeddedFont appends a new font
 * that already has an empty typeface. writeTo writes one embeddedFont element per entry inside the
 * list element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

// embedded fonts list

public class EmbeddedFontList extends ElementReader
{
    /**
     * Created by initList in both constructors, so it is never null.
     */
    private List<EmbeddedFont> embeddedFonts;
    private static final NameIndex childKeys = new NameIndex("embeddedFont");

    public EmbeddedFontList(XmlReader reader)
    {
        initList();
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                // Index 0 is embeddedFont; any other name returns false.
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        EmbeddedFont embeddedFont;
                        embeddedFont = new EmbeddedFont(reader);
                        embeddedFonts.addItem(embeddedFont);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public EmbeddedFontList()
    {
        initList();
    }

    private void initList()
    {
        embeddedFonts = new List<EmbeddedFont>();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        Iterator iterator = embeddedFonts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((EmbeddedFont)iterator.next()).writeTo("p", writer, "embeddedFont");
            }
        }
        finally
        {
            // Disposal runs in finally, so it happens even if a font's writeTo throws.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final EmbeddedFont addEmbeddedFont()
    {
        // The new font has a TypefaceElement but no faces; the caller adds faces through the
        // font's add methods.
        EmbeddedFont embeddedFont = new EmbeddedFont();
        embeddedFonts.addItem(embeddedFont);
        return embeddedFont;
    }

    public final EmbeddedFont[] getEmbeddedFontArray()
    {
        return embeddedFonts.toArray(new EmbeddedFont[0]);
    }
}
