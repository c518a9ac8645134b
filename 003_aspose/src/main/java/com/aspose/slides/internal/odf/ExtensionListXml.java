/*
 * Collects ext child elements, parses each into an ExtensionXml, and writes them back in the order
 * they were read or added. Both constructors create the list through initDefaults, so writeTo can
 * walk it even when it is empty, which gives an element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class ExtensionListXml extends ElementReader
{
    public ExtensionListXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        initDefaults();
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader r)
            {
                // Only children named ext are kept, and any other name returns false.
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        final ExtensionXml ext = new ExtensionXml(reader);
                        extensions.addItem(ext);
                        return true;
                }
                return false;
            }
        });
    }

    public ExtensionListXml()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        extensions = new List<ExtensionXml>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        Iterator<ExtensionXml> iterator = extensions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeTo("cx", writer, "ext");
            }
        }
        finally
        {
            // The disposal in finally runs even if writing an extension throws, and only for an
            // iterator that ValueConverter reports as IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }

        writer.endElement();
    }

    private List<ExtensionXml> extensions;

    private static final NameIndex keys = new NameIndex
    (
        "ext"
    );
}
