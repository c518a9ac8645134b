/*
 * Reads and writes a list of custom slide shows. Each custShow child is parsed into a CustomShow2
 * and kept in document order, while the handler refuses other children. addCustomShow appends new,
 * empty shows. writeTo emits the list element, then one custShow element per show in order, with
 * the "p" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

//List of custom slide shows

public class CustShowList extends ElementReader
{
    /**
     * writeTo emits the shows in the order they were read or added.
     */
    private List<CustomShow2> customShows;
    private static final NameIndex childKeys = new NameIndex("custShow");

    public CustShowList(XmlReader reader)
    {
        initList();
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                // Only custShow matches index 0; every other name falls to default and returns
                // false.
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        CustomShow2 customShow;
                        customShow = new CustomShow2(reader);
                        customShows.addItem(customShow);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public CustShowList()
    {
        initList();
    }

    private void initList()
    {
        customShows = new List<CustomShow2>();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        Iterator iterator = customShows.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((CustomShow2)iterator.next()).writeTo("p", writer, "custShow");
            }
        }
        finally
        {
            // Disposed only when the iterator implements IDisposable; the finally block runs even
            // if writing a show throws.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        // Closes the list element, so an empty list still produces an empty element.
        writer.writeEndElement();
    }

    public final CustomShow2 addCustomShow()
    {
        // The new show starts with an empty SlideList and no name or id, so the caller fills these
        // in before writeTo.
        CustomShow2 customShow = new CustomShow2();
        customShows.addItem(customShow);
        return customShow;
    }

    public final CustomShow2[] getCustomShowArray()
    {
        return customShows.toArray(new CustomShow2[0]);
    }
}
