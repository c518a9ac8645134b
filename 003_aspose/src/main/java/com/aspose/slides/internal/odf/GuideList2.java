/*
 * Keeps an ordered list of guides. Each guide child is read into a Guide, and writeTo writes them
 * back in list order as guide elements with prefix p. Both constructors create the list first, so
 * it is empty, not null, when there are no guides.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GuideList2 extends ElementReader
{
    public GuideList2(XmlReader reader)
    {
        // The list has to exist before reading, because the handler appends to it.
        initGuides();
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only guide, at index 0, is handled. Each occurrence appends a new Guide, so
                // repeated guides are all kept in document order.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case   0:
                    {
                        Guide guide = new Guide(reader);
                        guides.addItem(guide);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public GuideList2()
    {
        initGuides();
    }

    private void initGuides()
    {
        guides = new List<Guide>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        Iterator iterator = guides.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((Guide)iterator.next()).writeTo("p", writer, "guide");
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements IDisposable, so it is
            // released even if a guide's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    private List<Guide> guides;

    private static final NameIndex elementNames = new NameIndex("guide");
}
