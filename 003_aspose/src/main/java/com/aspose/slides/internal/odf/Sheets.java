/*
 * Keeps an ordered list of Sheet entries, filled from XML children or built up through addSheet.
 * writeTo writes each Sheet under the name sheet in list order, so the read or added order is
 * preserved. getSheets returns the entries as an array in that same order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Sheets extends ElementReader {
    private List<Sheet> sheets;

    private void initSheets() {
        sheets = new List<Sheet>();
    }

    public Sheets(XmlReader reader) {
        initSheets();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only sheet children are collected. Any other name returns false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        Sheet sheet = new Sheet(reader);
                        sheets.addItem(sheet);
                        return true;
                }
                return false;
            }
        });
    }

    public Sheets() {
        initSheets();
    }

    private static final NameIndex childNames = new NameIndex("sheet");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        Iterator iterator = sheets.iterator();
        try {
            while (iterator.hasNext()) {
                ((Sheet) iterator.next()).writeTo("ssml", writer, "sheet");
            }
        } finally {
            // Disposal runs in finally, so an IDisposable iterator is released even when a Sheet's
            // writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty Sheet, appends it at the end and returns it so the caller can fill it in.
     * It is written after all earlier sheets.
     */
    public final Sheet addSheet() {
        Sheet result = new Sheet();
        sheets.addItem(result);
        return result;
    }

    public final Sheet[] getSheets() {
        return sheets.toArray(new Sheet[] {  });
    }
}
