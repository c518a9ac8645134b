/*
 * Reads an autoFilter-style element from XML into a range reference, an ordered list of filter
 * columns, an optional sort state and an optional extension list, and writes the same content
 * back. The reading constructor takes the "ref" attribute and then dispatches each child by local
 * name through autoFilterKeys. writeTo emits the parts in a fixed order: ref, every column in list
 * order, sortState, then extLst. Child elements always use the "ssml" prefix, whatever prefix the
 * caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AutoFilter extends ElementReader {
    private String ref;
    private List<AutoFilterColumn> filterColumns;
    private SortState sortState;
    private ExtensionList2 extensionList;

    /**
     * The order of these names fixes the case numbers in both handlers: index 0 is the only
     * attribute, and 1 to 3 are children.
     */
    private static final NameIndex autoFilterKeys = new NameIndex("ref", "filterColumn", "sortState", "extLst");

    public AutoFilter(XmlReader reader) {
        // The list is created before reading, so filterColumns is never null, even when no
        // filterColumn child is present.
        initFilterColumns();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (autoFilterKeys.indexOf(name)) {
                    case 0: // "ref"
                        ref = value;
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (autoFilterKeys.indexOf(reader.getLocalName())) {
                    case 1: // "filterColumn"
                        AutoFilterColumn filterColumn = new AutoFilterColumn(reader);
                        // Columns accumulate in document order, while a repeated sortState or
                        // extLst replaces the earlier one.
                        filterColumns.addItem(filterColumn);
                        break;
                    case 2: // "sortState"
                        sortState = new SortState(reader);
                        break;
                    case 3: // "extLst"
                        extensionList = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public AutoFilter() {
        initFilterColumns();
    }

    private void initFilterColumns() {
        filterColumns = new List<>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Opens the element that the final writeEndElement closes, so the attribute and children
        // below are written inside it.
        writer.writeAttribute(prefix, localName, null);

        if (ref != null)
            writer.writeUriAttribute("ref", ref);

        Iterator iterator = filterColumns.iterator();
        try {
            while (iterator.hasNext())
                ((AutoFilterColumn) iterator.next()).writeTo("ssml", writer, "filterColumn");
        } finally {
            // Runs in finally, so the iterator is disposed, when it implements IDisposable, even
            // if a column's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        if (sortState != null)
            sortState.writeTo("ssml", writer, "sortState");

        if (extensionList != null)
            extensionList.writeTo("ssml", writer, "extLst");

        writer.writeEndElement();
    }
}
