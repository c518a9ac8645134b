/*
 * Keeps the mixed children of a deletions element in their input order, wrapping each parsed child
 * in a NamedElement that records its element name. This lets cell-content deletions and change
 * deletions interleave in one list. On write, the stored name is looked up in the same name index
 * to choose the type to cast the value to. The child is then written under the table prefix with
 * that same name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DeletionList extends ElementReader {
    public DeletionList(XmlReader reader) {
        initDefaults();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                switch (attributeNames.indexOf(reader.localName())) {
                case 0:
                    ChangeTrackTable contents = new ChangeTrackTable(reader);
                    // The name stored with each element must be one of the two index entries,
                    // since writeTo uses it to recover the type: index 0 casts back to
                    // ChangeTrackTable and index 1 to TableIdentity.
                    deletions.addItem(new NamedElement("cell-content-deletion", contents));
                    break;

                case 1:
                    TableIdentity removeCell = new TableIdentity(reader);
                    deletions.addItem(new NamedElement("change-deletion", removeCell));
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    public DeletionList() {
    	initDefaults();
    }

    private void initDefaults() {
        deletions = new List<NamedElement>();
    }

    private List<NamedElement> deletions;

    private static final NameIndex attributeNames = new NameIndex("cell-content-deletion",
                                                                  "change-deletion");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        Iterator<NamedElement> iterator = deletions.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement entry = iterator.next();
                switch (attributeNames.indexOf(entry.getName())) {
                case 0:
                    ((ChangeTrackTable) entry.getValue()).writeTo("table", writer, entry.getName());
                    break;

                case 1:
                    ((TableIdentity) entry.getValue()).writeTo("table", writer, entry.getName());
                    break;

                // An entry whose name matches neither index is passed over without output; the
                // reader constructor only ever stores the two known names.
                default:
                    break;
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }
}
