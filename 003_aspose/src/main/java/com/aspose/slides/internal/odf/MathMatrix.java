/*
 * Models a math matrix as an optional properties element followed by an ordered list of rows. The
 * reading constructor walks the children, building a MathMatrixProperties for mPr and appending a
 * MathMatrixRow for each mr. writeTo emits the properties first and then every row in list order
 * under the m prefix. The no-argument constructor starts with no properties and no rows, which
 * setProperties and addRow then fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MathMatrix extends ElementReader {
    private MathMatrixProperties properties;
    private List<MathMatrixRow> rows;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "mPr",
            "mr");

    public MathMatrix(final XmlReader reader) {
        initRows();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                // A second mPr replaces the first, since there is only one properties field; rows
                // keep their input order, and unlisted names return false and are not stored.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        properties = new MathMatrixProperties(reader);
                        break;
                    case 1:
                        final MathMatrixRow row = new MathMatrixRow(reader);
                        rows.addItem(row);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public MathMatrix() {
        initRows();
    }

    private void initRows() {
        rows = new List<MathMatrixRow>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        if (properties != null)
            properties.writeTo("m", writer, "mPr");
        // Rows are always written after mPr, whatever order they had in the input.
        Iterator iterator = rows.iterator();
        try {
            while (iterator.hasNext())
                ((MathMatrixRow) iterator.next()).writeTo("m", writer, "mr");
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final void setProperties(final MathMatrixProperties value) {
        properties = value;
    }

    /**
     * Appends a fresh empty row at the end and returns it so the caller can fill it in place.
     */
    public final MathMatrixRow addRow() {
        final MathMatrixRow row = new MathMatrixRow();
        rows.addItem(row);
        return row;
    }

    public final MathMatrixProperties getProperties() {
        return properties;
    }

    public final MathMatrixRow[] getRowArray() {
        return rows.toArray(new MathMatrixRow[0]);
    }
}
