/*
 * Reads the customWorkbookView children of one element into CustomWorkbookView objects and writes
 * them back out. The reading constructor builds one CustomWorkbookView from each matching child
 * and appends it in document order. The no-argument constructor starts with an empty list. writeTo
 * writes the outer element under the caller's prefix and name, then writes each view under the
 * fixed "ssml" prefix in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomWorkbookViewList extends ElementReader {

    private List<CustomWorkbookView> customWorkbookViews;

    public CustomWorkbookViewList(XmlReader reader) {
        initFields();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                // The name is taken from the constructor's reader, not from the handler's element
                // argument. Only "customWorkbookView" (index 0) is consumed; other children return
                // false and are not stored.
                switch (tagName.indexOf(reader.getLocalName())) {
                    case 0:
                        CustomWorkbookView workbookView = new CustomWorkbookView(reader);
                        customWorkbookViews.addItem(workbookView);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public CustomWorkbookViewList() {
        initFields();
    }

    private void initFields() {
        customWorkbookViews = new List<CustomWorkbookView>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        writer.writeAttribute(prefix, ln, null);

        // Each view writes its own element named "customWorkbookView". The views appear in the
        // same order as they were read.
        Iterator iterator = customWorkbookViews.iterator();
        try {
            while (iterator.hasNext()) {
                ((CustomWorkbookView) iterator.next()).writeTo("ssml", writer, "customWorkbookView");
            }
        } finally {
            // Disposes the iterator when it implements IDisposable. Because this is in the finally
            // block, it happens even if one view's writeTo throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    private static final NameIndex tagName = new NameIndex("customWorkbookView"
    );
}
