/*
 * Reads and writes a list of table cut-off elements, keeping insertion and movement cut-offs in
 * the order they appear. The reading constructor appends each recognized child together with its
 * local name. writeTo uses that stored name to cast each entry back and write it under the table
 * prefix. The element has no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableCutOffs extends ElementReader {
    /**
     * Name/element pairs; the name is the child's local name and picks the cast in writeTo.
     */
    private List<NamedElement> cutOffs;

    public TableCutOffs(XmlReader source) {
        initFields();
        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Names other than the two cut-off kinds return false and are not stored.
                switch (NAMES.indexOf(source.getLocalName())) {
                    case 0:
                        InsertionCutOff insertionCutOff = new InsertionCutOff(source);
                        cutOffs.addItem(new NamedElement("insertion-cut-off", insertionCutOff));
                        break;
                    case 1:
                        MovementCutOff movementCutOff = new MovementCutOff(source);
                        cutOffs.addItem(new NamedElement("movement-cut-off", movementCutOff));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public TableCutOffs() {
        initFields();
    }

    private void initFields() {
        cutOffs = new List<NamedElement>();
    }

    @Override
    public void writeTo(String xmlTag, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(xmlTag, name, null);
        Iterator iterator = this.cutOffs.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement namedElement = (NamedElement) iterator.next();
                // An entry whose name is not in NAMES matches no case and writes nothing.
                switch (NAMES.indexOf(namedElement.getName())) {
                    case 0:
                        ((InsertionCutOff) namedElement.getElement()).writeTo("table", writer, namedElement.getName());
                        break;
                    case 1:
                        ((MovementCutOff) namedElement.getElement()).writeTo("table", writer, namedElement.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if a write throws.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.endElement();
    }

    private static final NameIndex NAMES = new NameIndex(new String[]{
            "insertion-cut-off",
            "movement-cut-off"});
}
