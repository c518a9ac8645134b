/*
 * Reads an element's page children into MasterPageRef objects and writes them back in order, each
 * under the text prefix and the name page with its master-page-name attribute. Attributes on the
 * element itself are not read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PageSequenceWriter extends ElementReader {
    public PageSequenceWriter(XmlReader source) {
        initFields();

        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Only a child named "page" is taken; other children return false and are left to
                // readChildren.
                switch (PageSequenceWriter.pageName.indexOf(source.getName())) {
                    case 0: {
                        MasterPageRef contentElement = new MasterPageRef(source);
                        // Each page reference parses its own attribute and skips its own children.
                        pages.addItem(contentElement);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public PageSequenceWriter() {
        initFields();
    }

    private void initFields() {
        // With an empty list, writeTo emits just the element's start and end.
        pages = new List<MasterPageRef>();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);

        Iterator iterator = this.pages.iterator();
        try {
            // Pages are written in the order they were read.
            while (iterator.hasNext())
                ((MasterPageRef) iterator.next()).writeTo("text", dest, "page");
        } finally {
            // Disposal happens in finally, and only when the iterator implements IDisposable.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        dest.writeEndElement();
    }

    private List<MasterPageRef> pages;

    private static final NameIndex pageName = new NameIndex("page");
}
