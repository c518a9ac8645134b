/*
 * Holds a manifest element: an optional Id attribute and any number of Reference children, kept in
 * the order they are added. The reading constructor parses each Reference into a Reference2.
 * createReference appends a blank one for code that builds the manifest itself. writeTo emits the
 * Id and then every reference under the element name "Reference".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Manifest2 extends ElementReader {
    private List<Reference2> references = new List<Reference2>();
    private String id;

    public Manifest2(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (CHILD_NAMES.indexOf(localName)) {
                case 0:
                    id = value;
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Only index 1 (Reference) is accepted. Any other child, including one named Id,
                // returns false and is left to the base reader.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 1: {
                    Reference2 r = new Reference2(reader);
                    references.addItem(r);
                    return true;
                }
                }
                return false;
            }
        });
    }

    public Manifest2() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        // The iterator is disposed in finally when it supports IDisposable, so it is released even
        // if a reference fails to write.
        Iterator iterator = references.iterator();
        try {
            while (iterator.hasNext()) {
                ((Reference2) iterator.next()).writeTo("", writer, "Reference");
            }
        } finally {
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Unlike the single-child create methods in the other classes, this one never throws; each
     * call adds another reference.
     */
    public final Reference2 createReference() {
        Reference2 r = new Reference2();
        references.addItem(r);
        return r;
    }

    public final Reference2[] getReferences() {
        return references.toArray(new Reference2[] {});
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("Id", "Reference");
}
