/*
 * Reads the customSheetView children of one element into SheetView3 objects and writes them back
 * out. The reading constructor appends one SheetView3 for each matching child, in document order.
 * The no-argument constructor starts with an empty list. writeTo writes the outer element with the
 * caller's prefix and name, then writes each item under the fixed "ssml" prefix and the name
 * "customSheetView".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomSheetViewList extends ElementReader {

    private List<SheetView3> customSheetViews;

    public CustomSheetViewList(XmlReader reader) {
        initFields();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                // The handler looks up the name on the constructor's reader, not on its element
                // argument. Only "customSheetView" (index 0) is taken; any other child makes the
                // handler return false and is not stored.
                switch (tagName.indexOf(reader.getLocalName())) {
                    case 0:
                        SheetView3 sheetView = new SheetView3(reader);
                        customSheetViews.addItem(sheetView);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public CustomSheetViewList() {
        initFields();
    }

    private void initFields() {
        customSheetViews = new List<SheetView3>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        writer.writeAttribute(prefix, ln, null);

        Iterator iterator = customSheetViews.iterator();
        try {
            while (iterator.hasNext()) {
                ((SheetView3) iterator.next()).writeTo("ssml", writer, "customSheetView");
            }
        } finally {
            // This block runs even if an item's writeTo throws. It disposes the iterator only when
            // the iterator implements IDisposable.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    private static final NameIndex tagName = new NameIndex("customSheetView"
    );
}
