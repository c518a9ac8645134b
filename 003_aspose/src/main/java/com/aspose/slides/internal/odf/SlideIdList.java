/*
 * Keeps an ordered list of SlideId entries and writes them back in that order as p14 sldId
 * elements inside the element named by the caller. The entries come from sldId child elements or
 * from addSlideId. PresentationSection creates one of these lists for each section, empty when no
 * sldIdLst was present, and exposes it so slide ids can be appended.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideIdList extends ElementReader
{
    private List<SlideId> slideIds;

    private static final NameIndex elementNames = new NameIndex
    (
        "sldId"
    );

    public SlideIdList(final XmlReader reader)
    {
        // The list must exist before readChildren runs, since the handler appends to it for each
        // sldId child.
        initSlideIds();
        final XmlReader reader0 = reader;
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // The name is read from reader0, the same reader that builds the SlideId, so each
                // SlideId parses the element that reader is on. Any other child is reported as not
                // handled.
                switch (elementNames.indexOf(reader0.getLocalName()))
                {
                    case 0/*sldId*/:
                    {
                        SlideId slideId = new SlideId(reader0);
                        slideIds.addItem(slideId);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public SlideIdList()
    {
        initSlideIds();
    }

    private void initSlideIds()
    {
        slideIds = new List<SlideId>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Children are written with the p14 prefix even when this list itself gets another prefix.
        // An empty list writes only the enclosing element.
        writer.writeAttribute(prefix, localName, null);
        Iterator iterator = slideIds.iterator();
        try
        {
            while (iterator.hasNext())
                ((SlideId) iterator.next()).writeTo("p14", writer, "sldId");
        }
        finally
        {
            // Release the iterator if it is disposable.
            if (TypeConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final SlideId addSlideId()
    {
        // The new entry starts with id 0 and is appended at the end, so it is written after every
        // entry already in the list.
        SlideId slideId = new SlideId();
        slideIds.addItem(slideId);
        return slideId;
    }

    public final SlideId[] getSlideIds()
    {
        return slideIds.toArray(new SlideId[0]);
    }
}
