/*
 * Holds a dataRefs element: an optional count attribute and a list of ExternalReference objects,
 * one for each dataRef child. The reading constructor reads count, then appends one
 * ExternalReference per dataRef child in document order. writeTo writes count only when it was
 * set, then writes each reference under the fixed "ssml" prefix in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataReferences extends ElementReader {

    /**
     * Written back exactly as read. It is not recomputed from the size of dataRefs.
     */
    private long count;

    private List<ExternalReference> dataRefs;

    public DataReferences(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        DataReferences.this.count = parseLong(val);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                // Children are looked up in the same table as attributes; only index 1, "dataRef",
                // is taken. An attribute named "dataRef" falls to the default case in the
                // attribute handler.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 1:
                        ExternalReference externalReference = new ExternalReference(reader);
                        DataReferences.this.dataRefs.addItem(externalReference);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public DataReferences() {
        initFields();
    }

    private void initFields() {
        // 4294967295 marks count as unset. It stays that way when the input has no count
        // attribute.
        count = 4294967295L;
        dataRefs = new List<ExternalReference>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        writer.writeAttribute(prefix, ln, null);
        // Only the low 32 bits are compared. An unset count is skipped, while a read count of 3 is
        // written as "3".
        if ((count & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("count", NumberParser.toXmlString(count));
        }

        Iterator iterator = dataRefs.iterator();
        try {
            while (iterator.hasNext()) {
                ((ExternalReference) iterator.next()).writeTo("ssml", writer, "dataRef");
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if writing one reference
            // throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Entry 0 is the count attribute and entry 1 is the dataRef child.
     */
    private static final NameIndex attributeNames = new NameIndex("count"
            ,
            "dataRef"
    );
}
