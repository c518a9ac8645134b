/*
 * Reads and writes a list of filter items, each either a filter-or element (read as FilterList2)
 * or a filter-condition element (read as FilterCondition). Children are appended to items in
 * document order, each wrapped in a NamedElement that carries its element name. writeTo walks the
 * list in the same order and uses each name to cast the item back and write it under the table
 * prefix. The element has no attributes of its own, so an empty list writes only the bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FilterList extends ElementReader
{
    // #region Fields
    private List<NamedElement> items;

    // #endregion

    // #region ctors
    public FilterList(XmlReader reader)
    {
        setDefaults();
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader r)
            {
                // Index 0 is filter-or and index 1 is filter-condition. Any other child name
                // returns false and is not added.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        FilterList2 filterList2 = new FilterList2(reader);
                        items.addItem(new NamedElement(Constants.FILTER_OR, filterList2));
                        break;
                    }
                    case 1:
                    {
                        FilterCondition filterCondition = new FilterCondition(reader);
                        items.addItem(new NamedElement(Constants.FILTER_CONDITION, filterCondition));
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FilterList()
    {
        setDefaults();
    }

    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // Both constructors create a fresh empty list here, so items is non-null when writeTo
        // iterates it, and children read later are added to this instance only.
        items = new List<NamedElement>();

    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        Iterator<NamedElement> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement item = iterator.next();
                // An item whose name is neither filter-or nor filter-condition is skipped without
                // output.
                switch (ATTRIBUTE_NAMES.indexOf(item.getName()))
                {
                    case 0:
                        ((FilterList2)item.getElement()).writeTo(Constants.PREFIX, writer, item.getName());
                        break;
                    case 1:
                        ((FilterCondition)item.getElement()).writeTo(Constants.PREFIX, writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // release the enumerator if it is disposable
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    // #endregion

    //#region Constants/Attributes
    private static final class Constants
    {
        private static final String PREFIX = "table";

        private static final String FILTER_OR = "filter-or";

        private static final String FILTER_CONDITION = "filter-condition";
    }

    /**
     * These are unprefixed element names, and their positions are the indices that both switch
     * statements use.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.FILTER_OR,
            Constants.FILTER_CONDITION);
    //#endregion

}
