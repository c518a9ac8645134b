/*
 * Models a shared-string table: an ordered list of SharedStringItem entries, optional count and
 * uniqueCount attributes, and an optional ExtensionList2. It is filled either by the XmlReader
 * constructor, which reads attributes first and then child elements, or by the no-arg constructor
 * followed by addSi and the setters. writeTo emits the element in the spreadsheetml namespace,
 * then every item in list order, then the extension list if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SharedStrings extends ElementReader {
    private List<SharedStringItem> siList;

    private ExtensionList2 extLst;

    public ExtensionList2 getExtLst() {
        return extLst;
    }

    /**
     * 4294967295 (all 32 bits set) marks count as absent, and writeTo omits the attribute whenever
     * the low 32 bits equal it. uniqueCount uses the same marker.
     */
    private long count;

    private long uniqueCount;

    private void initSharedStrings() {
        // Both counts start at the absent marker, so a document without these attributes writes
        // none back.
        count = 4294967295L;
        uniqueCount = 4294967295L;
        siList = new List<SharedStringItem>();
    }

    public SharedStrings(XmlReader reader) {
        initSharedStrings();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // childNames mixes attribute names (indices 0-1) with child names (2-3). This
                // switch only answers for 0 and 1, so an attribute named si or extLst returns
                // false here.
                switch (childNames.indexOf(name)) {
                    case 0:
                        count = parseUnsignedInt(value);
                        return true;
                    case 1:
                        uniqueCount = parseUnsignedInt(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each si child is appended in document order. A second extLst replaces the first
                // rather than adding to it.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 2:
                        SharedStringItem si = new SharedStringItem(reader);
                        siList.addItem(si);
                        break;
                    case 3:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public SharedStrings() {
        initSharedStrings();
    }

    private static final NameIndex childNames = new NameIndex("count", "uniqueCount", "si", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // The caller's prefix is ignored here: the element is always written with prefix ssml and
        // the spreadsheetml namespace.
        writer.writeAttribute("ssml", elementName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The mask compares only the low 32 bits. For example, 8589934591 (0x1FFFFFFFF) passed to
        // setCount is treated as absent and not written.
        if ((count & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("count", NumberParser.toUnsignedString(count));
        if ((uniqueCount & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("uniqueCount", NumberParser.toUnsignedString(uniqueCount));
        Iterator iterator = siList.iterator();
        try {
            while (iterator.hasNext()) {
                ((SharedStringItem) iterator.next()).writeTo("ssml", writer, "si");
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final void addSi(SharedStringItem value) {
        siList.addItem(value);
    }

    public final void setExtLst(ExtensionList2 value) {
        extLst = value;
    }

    public final void setCount(long value) {
        count = value;
    }

    public final void setUniqueCount(long value) {
        uniqueCount = value;
    }

    /**
     * Returns the items in the order they were read or added through addSi.
     */
    public final SharedStringItem[] getSis() {
        return siList.toArray(new SharedStringItem[] {  });
    }
}
