/*
 * Keeps the filter-and and filter-condition children of one element as an ordered list and writes
 * them back in the same order. Each child is parsed by FilterList or FilterCondition and wrapped
 * in a NamedElement carrying its tag name, and writeTo uses that stored name to pick the cast and
 * the output tag. Other children are not kept.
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
    Element holding an ordered list of filter-and and filter-condition children.
*/
public class FilterList2 extends ElementReader
{
    /**
     * Each entry pairs one of the two names in FILTER_TYPES with the object built for it; writeTo
     * relies on that pairing for its casts.
     */
    private List<NamedElement> filters;

    public FilterList2(final XmlReader reader)
    {
        initFilters();

		readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // Index 0 is filter-and and 1 is filter-condition; returning false leaves any
                // other child unhandled.
                switch (FILTER_TYPES.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        final FilterList content = new FilterList(reader);
                        filters.addItem(new NamedElement("filter-and", content));
                        break;
                    }
                    case 1:
                    {
                        final FilterCondition content = new FilterCondition(reader);
                        filters.addItem(new NamedElement("filter-condition", content));
                        break;
                    }
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public FilterList2() 
    {
        initFilters();
    }

    private void initFilters()
    {
        filters = new List<NamedElement>();
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        Iterator iterator = filters.iterator();
        try
        {
            while (iterator.hasNext())
            {
                final NamedElement element = (NamedElement) iterator.next();
                // Names stored by the constructor are always one of the two literals, so one case
                // matches; children are written under the table prefix whatever namespace this
                // element uses.
                switch (FILTER_TYPES.indexOf(element.getName()))
                {
                    case 0:
                        ((FilterList) element.getElement()).writeTo("table", writer, element.getName());
                        break;

                    case 1:
                        ((FilterCondition) element.getElement()).writeTo("table", writer, element.getName());
                        break;
                }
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
        // Closes this element only after every child has been written inside it.
        writer.endElement();
    }
    private static final NameIndex FILTER_TYPES = new NameIndex("filter-and", "filter-condition");
}
