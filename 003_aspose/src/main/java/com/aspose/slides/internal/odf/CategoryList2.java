/*
 * Holds an ordered list of cat children, building one Category2 for each while reading and writing
 * each back, in the same order, inside the list element. Child elements with other names are not
 * taken by the handler. Both constructors create the list first, so it is never null and
 * getCategories returns an empty array when there were no cat children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CategoryList2 extends ElementReader {
    private List<Category2> categories;

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "cat");

    public CategoryList2(XmlReader xmlReader) {

        initCategories();

        readChildren(xmlReader,
                new ChildHandler2() {
                    @Override
                    public boolean handle(XmlReader childReader) {
                        // The only mapped child name is "cat" (index 0); for any other name the
                        // handler returns false and no item is added.
                        switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                            case 0:
                                Category2 item = new Category2(xmlReader);
                                // Each Category2 is appended as it is read, so document order
                                // becomes list order.
                                categories.addItem(item);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
    }

    public CategoryList2() {
        initCategories();
    }

    private void initCategories() {
        categories = new List<Category2>();
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        // The children are written between this call and endElement below, so the order of the
        // writes here is their order in the output.
        xmlReader.writeAttribute(tag, name, null);
        {
            Iterator<Category2> netIterator = categories.iterator();
            try {
                Iterator<Category2> iterator = netIterator;
                while (iterator.hasNext()) {
                    Category2 item = iterator.next();
                    // Every child is written with the "dgm" prefix and the local name "cat",
                    // whatever tag and name this list itself was given.
                    item.writeTo("dgm", xmlReader, "cat");
                }
            } finally {
                // The iterator is disposed in finally, and only when it implements IDisposable, so
                // it is released even if a child's writeTo throws.
                if (ValueConverter.isDisposableIterator(netIterator, IDisposable.class)) {
                    ((IDisposable) netIterator).dispose();
                }
            }
        }
        xmlReader.endElement();
    }

    public final Category2[] getCategories() {
        return categories.toArray(new Category2[0]);
    }
}
