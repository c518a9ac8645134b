/*
 * Holds an ordered list of workbookView items read from XML and writes them back in the same
 * order. The reading constructor builds one WorkbookViewItem per "workbookView" child and reports
 * any other name as unhandled by returning false. writeTo opens the element with the given prefix
 * and writes every item under "ssml".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BookViews extends ElementReader {

    private List<WorkbookViewItem> workbookViews;
    private static final NameIndex workbookViewKeys = new NameIndex("workbookView");

    public BookViews(XmlReader reader) {
        // Created first, so the list exists even when no workbookView child is read, and writeTo
        // can iterate it without a null check.
        initWorkbookViews();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (workbookViewKeys.indexOf(reader.getLocalName())) {
                    case 0: // "workbookView"
                        WorkbookViewItem workbookViewItem = new WorkbookViewItem(reader);
                        workbookViews.addItem(workbookViewItem);
                        return true;
                }

                return false;
            }
        });
    }

    public BookViews() {
        initWorkbookViews();
    }
    private void initWorkbookViews() {
        workbookViews = new List<>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        Iterator iterator = workbookViews.iterator();
        try {
            while (iterator.hasNext())
                ((WorkbookViewItem) iterator.next()).writeTo("ssml", writer, "workbookView");
        } finally {
            // Disposal sits in finally, so it also runs when an item's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }
}
