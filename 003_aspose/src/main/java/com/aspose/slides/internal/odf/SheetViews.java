/*
 * Holds the sheetView children of an element in document order, plus an optional ExtensionList2.
 * The reading constructor fills both from the XmlReader's children. writeTo writes every view and
 * then the extension list inside a single element, whatever order they had in the input. The
 * no-arg constructor yields an empty list with no extension list, and this class offers no way to
 * add to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SheetViews extends ElementReader {
    private List<SheetView2> sheetViews;

    private ExtensionList2 extLst;

    private void initSheetViews() {
        sheetViews = new List<SheetView2>();
    }

    public SheetViews(XmlReader reader) {
        initSheetViews();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Index 0 appends a view, and index 1 keeps only the last extLst seen. Other names
                // return false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        SheetView2 sheetView = new SheetView2(reader);
                        sheetViews.addItem(sheetView);
                        break;
                    case 1:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public SheetViews() {
        initSheetViews();
    }

    private static final NameIndex childNames = new NameIndex("sheetView", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Uses the caller's prefix with no namespace. It is paired with the writeEndElement call
        // at the end.
        writer.writeAttribute(prefix, elementName, null);
        Iterator iterator = sheetViews.iterator();
        try {
            while (iterator.hasNext()) {
                ((SheetView2) iterator.next()).writeTo("ssml", writer, "sheetView");
            }
        } finally {
            // Disposal runs in finally, so an IDisposable iterator is released even if writing a
            // view throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The extension list always follows the views in the output, even if it came first in the
        // input.
        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
