/*
 * Reads a detective element into two separate lists: highlighted-range children, parsed as
 * CellValidation, and operation children, parsed as SheetReference. Writing emits every
 * highlighted range first and then every operation, so their relative order in the input is not
 * kept. For example, input range, operation, range comes out as range, range, operation.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Detective extends ElementReader {
    private List<CellValidation> highlightedRanges;
    private List<SheetReference> operations;

    public Detective(XmlReader reader) {
        // Both lists are made before readChildren so the handler can add to them; with no
        // children, each list stays empty.
        initDefaults();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                switch (attributeNames.indexOf(reader.localName())) {
                case 0:
                    CellValidation cellValidation = new CellValidation(reader);
                    highlightedRanges.addItem(cellValidation);
                    break;

                case 1:
                    SheetReference sheetReference = new SheetReference(reader);
                    operations.addItem(sheetReference);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    public Detective() {
    	initDefaults();
    }

    private void initDefaults() {
        highlightedRanges = new List<CellValidation>();
        operations = new List<SheetReference>();
    }

    private static final NameIndex attributeNames = new NameIndex(
        "highlighted-range",
        "operation");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Each list gets its own iterator and its own finally block, so the first iterator is
        // disposed before the second is created. A failure in the first loop skips the operations
        // entirely.
        Iterator<CellValidation> iterator = highlightedRanges.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("table", writer, "highlighted-range");
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator<SheetReference> iterator1 = operations.iterator();
        try {
            while (iterator1.hasNext()) {
                iterator1.next().writeTo("table", writer, "operation");
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        writer.endElement();
    }
}
