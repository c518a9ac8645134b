package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The column information of a worksheet (cols): the col entries, each a range of columns with its
 * width and flags, in document order.
 */
public class ColumnList extends ElementReader {
    private List<Column> columns;

    private static final NameIndex tagNames = new NameIndex("col");

    public ColumnList(XmlReader xml) {
        columns = new List<Column>();
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                if (tagNames.indexOf(xml.getLocalName()) != 0)
                    return false;
                columns.addItem(new Column(xml));
                return true;
            }
        });
    }

    public ColumnList() {
        columns = new List<Column>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        for (Column column : columns) {
            column.writeTo("ssml", xml, "col");
        }
        xml.writeEndElement();
    }

    /**
     * Returns a new array, so changes to it do not touch the list.
     */
    public final Column[] getColumns() {
        return columns.toArray(new Column[0]);
    }
}
