/*
 * Does for VmlHandle objects what FormulaList does for equations. Children named h are parsed into
 * handles during reading, addHandle appends new ones, and writeTo emits every handle in list order
 * as a v:h child of the element named by the caller. initialize runs in both constructors, so the
 * list exists before any add or write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class HandleList extends ElementReader {
    public HandleList(XmlReader reader) {
        initialize();

        // A child named h becomes a VmlHandle that reads its own attributes from the current
        // reader. Any other child name returns false as not handled.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        VmlHandle vmlHandle = new VmlHandle(reader);
                        handles.addItem(vmlHandle);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public HandleList() {
        initialize();
    }

    private void initialize() {
        handles = new com.aspose.slides.Collections.Generic.List<VmlHandle>();
    }

    private static final NameIndex attributeNames =
            new NameIndex
                    (
                            "h"
                    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Handles are written before writeEndElement so that they nest inside this element. The
        // iterator is disposed in finally when it is IDisposable.
        Iterator iterator = handles.iterator();
        try {
            while (iterator.hasNext())
                ((VmlHandle) iterator.next()).writeTo("v", writer, "h");
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Returns the new, empty handle so the caller can set position or xrange on it before the list
     * is written.
     */
    public final VmlHandle addHandle() {
        VmlHandle handle = new VmlHandle();
        handles.addItem(handle);
        return handle;
    }

    private com.aspose.slides.Collections.Generic.List<VmlHandle> handles;
}
