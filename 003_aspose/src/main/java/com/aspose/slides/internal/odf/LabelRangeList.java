/*
 * Collects the label-range children of one element in document order and writes them back in that
 * order. Each matching child is parsed by LabelRange, and writeTo has each entry write itself as
 * table:label-range before this element is closed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

/**
    Element holding a list of label-range children.
*/
public class LabelRangeList extends ElementReader
{
    private List<LabelRange> labelRanges;

    public LabelRangeList(final XmlReader reader)
    {
        initList();

	readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // CHILD_NAMES has one entry, so only case 0 exists; any other child returns false
                // and is not kept.
                switch (CHILD_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        final LabelRange range = new LabelRange(reader);
                        labelRanges.addItem(range);
                        return true;
                }

                return false;
            }
        });
    }

    public LabelRangeList() 
    {
        initList();
    }

    private void initList()
    {
        // Both constructors create the list, so writeTo never meets a null list; an empty one
        // writes this element with no children.
        labelRanges = new List<LabelRange>();
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        Iterator iterator = labelRanges.iterator();
        try
        {
            // Entries are written under the table prefix with a fixed tag, whatever namespace and
            // name this element was given.
            while (iterator.hasNext())
            {
                ((LabelRange) iterator.next()).writeTo("table", writer, "label-range");
            }
        }
        finally
        {
            // release the iterator when it holds resources
            if (ValueConverter.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("label-range");
}
