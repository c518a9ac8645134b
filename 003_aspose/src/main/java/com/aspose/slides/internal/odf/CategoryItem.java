/*
 * Reads and writes a list of OffsetSpacing children. The reading constructor turns each child
 * whose local name is "ds" into an OffsetSpacing. addExtension appends new empty entries. writeTo
 * emits every entry between its opening writeAttribute call and the closing endElement call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Holds the OffsetSpacing children read from "ds" elements, in document order. writeElement writes
 * them back in that same order.
 */
public class CategoryItem extends ElementReader
{
    /**
     * Never null once a constructor has run, because both constructors call initItems first; if it
     * is empty, writeTo emits only the enclosing element.
     */
    private List<OffsetSpacing> items;

    public CategoryItem(XmlReader reader)
    {
        initItems();
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader element)
            {
                // extKeys holds only the name "ds", so index 0 is the only handled case; any other
                // child returns false and is left to readChildren.
                switch (extKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        OffsetSpacing axis = new OffsetSpacing(reader);
                        items.addItem(axis);
                        return true;
                }
                return false;
            }
        });
    }

    public CategoryItem()
    {
        initItems();
    }

    private void initItems()
    {
        items = new List<OffsetSpacing>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        Iterator iterator = items.iterator();
        try
        {
            // Each entry is written with prefix "a" and name "ds", whatever prefix and name were
            // passed for the enclosing element.
            while (iterator.hasNext())
            {
                ((OffsetSpacing)iterator.next()).writeTo("a", writer, "ds");
            }
        }
        finally
        {
            // the enumerator may hold resources
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes the element begun by the writeAttribute call at the top, after all items have
        // been written inside it.
        writer.endElement();
    }

    private static final NameIndex extKeys = new NameIndex("ds");

    public final OffsetSpacing addExtension()
    {
        OffsetSpacing axis = new OffsetSpacing();
        items.addItem(axis);
        return axis;
    }

    public final OffsetSpacing[] getExtensions()
    {
        return items.toArray(new OffsetSpacing[0]);
    }
}
