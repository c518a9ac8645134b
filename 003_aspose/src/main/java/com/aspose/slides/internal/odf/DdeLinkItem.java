/*
 * Reads a DDE link element made of a dde-source child and a table child, keeping each as its own
 * parsed object. It writes them back in a fixed order: the source first under the office prefix,
 * then the table under the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeLinkItem extends ElementReader {
    private DdeSourceElement ddeSource;
    private Table2 table;
    private static final NameIndex attributeNames = new NameIndex("dde-source", "table");

    public DdeLinkItem(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                // The handler reads the name from the captured reader, not from its r argument;
                // any name other than the two known children returns false and leaves both fields
                // unchanged.
                switch (attributeNames.indexOf(reader.localName())) {
                case 0:
                    ddeSource = new DdeSourceElement(reader);
                    break;

                case 1:
                    table = new Table2(reader);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * writeTo calls both children without a null check, so this constructor fills them with empty
     * instances.
     */
    public DdeLinkItem() {
        ddeSource = new DdeSourceElement();
        table = new Table2();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        ddeSource.writeTo("office", writer, "dde-source");
        table.writeTo("table", writer, "table");
        writer.endElement();
    }
}
