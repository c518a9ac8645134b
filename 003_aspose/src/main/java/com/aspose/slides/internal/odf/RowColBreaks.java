/*
 * Reads a breaks element: two count attributes as longs and each brk child as a PageBreakElement,
 * kept in input order, and writes them back as ssml brk children. The counts are stored as read
 * and never recomputed from the list; writeTo emits them as held, omitting a zero count.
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

public class RowColBreaks extends ElementReader {
    private long count;
    private long manualBreakCount;
    private List<PageBreakElement> breaks;


    /**
     * One table serves both passes: the attribute handler uses only indexes 0 and 1 and the child
     * handler only index 2, so a child named count or an attribute named brk is declined.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "count", 
            "manualBreakCount", 
            "brk");


    public RowColBreaks(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.getIndex(localName)) {
                    case 0: //count
                        count = parseLong(value);
                        return true;
                    case 1: //manualBreakCount
                        manualBreakCount = parseLong(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {

                switch (attributeNames.getIndex(reader.getLocalName())) {
                    case 2: //brk
                        PageBreakElement pbe = new PageBreakElement(reader);
                        breaks.addItem(pbe);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public RowColBreaks() {
        initDefaults();
    }

    /**
     * The list is created here, so both constructors start with an empty, non-null list that the
     * child handler and writeTo can use directly.
     */
    private void initDefaults() {
        count = 0;
        manualBreakCount = 0;
        breaks = new List<PageBreakElement>();
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);
        // Only the low 32 bits decide whether a count is written: count 0x100000000 masks to 0 and
        // is omitted, while 3 writes count="3".
        if ((count & 0xffffffffL) != 0)
            reader.writeUriAttribute("count", NumberParser.toString(count));
        if ((manualBreakCount & 0xffffffffL) != 0)
            reader.writeUriAttribute("manualBreakCount", NumberParser.toString(manualBreakCount));
        
        Iterator<PageBreakElement> iterator = breaks.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("ssml", reader, "brk");
            }
        } finally {
            // release the enumerator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        reader.writeEndElement();
    }
}
