/*
 * Wraps a list of fmtOvr entries. The reading constructor parses each fmtOvr child into a
 * FormatOverrideXml and appends it, and writeTo writes them back in list order under this element,
 * each with the "cx" prefix. Both constructors create the list through initDefaults, so an object
 * with no entries still writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class FormatOverridesXml extends ElementReader
{
    public FormatOverridesXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        initDefaults();
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader r)
            {
                // Children with any other name return false and are not kept.
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        final FormatOverrideXml fmt = new FormatOverrideXml(reader);
                        formatOverrides.addItem(fmt);
                        return true;
                }
                return false;
            }
        });
    }

    public FormatOverridesXml()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        formatOverrides = new List<FormatOverrideXml>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        Iterator<FormatOverrideXml> iterator = formatOverrides.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeTo("cx", writer, "fmtOvr");
            }
        }
        finally
        {
            // The iterator is disposed in finally, so this runs even when an entry's writeTo
            // throws, and only when ValueConverter reports the iterator as IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }

        writer.endElement();
    }

    private List<FormatOverrideXml> formatOverrides;

    private static final NameIndex keys = new NameIndex
            (
                    "fmtOvr"
            );
}
