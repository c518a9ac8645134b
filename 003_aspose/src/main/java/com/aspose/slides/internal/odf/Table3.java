/*
 * Represents a DrawingML table with one optional tblPr, one tblGrid and any number of tr rows. The
 * reader constructor dispatches each child by its position in elementNames. The default
 * constructor starts with no properties, an empty grid and no rows, and callers grow the table
 * with addTableProperties and addRow. writeTo emits the element in the a namespace with
 * properties, grid and then rows in insertion order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Table3 extends ElementReader {
    private TableProperties tableProperties;
    private TableGrid tableGrid;
    private List<TableRow2> rows;

    public Table3(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initRows();
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(final com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Names not in elementNames match no case and return false, so such children are
                // not stored.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        tableProperties = new TableProperties(reader);
                        return true;
                    }
                    case 1: {
                        tableGrid = new TableGrid(reader);
                        return true;
                    }
                    // Each tr becomes a new TableRow2 appended to rows, so row order follows the
                    // document.
                    case 2: {
                        TableRow2 row = new TableRow2(reader);
                        rows.addItem(row);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    public Table3() {
        initRows();
        // A grid is created here because writeTo writes tblGrid without a null check.
        tableGrid = new TableGrid();
    }

    private void initRows() {
        rows = new List<TableRow2>();
    }

    private static final com.aspose.slides.internal.conversion.NameIndex elementNames =
            new com.aspose.slides.internal.conversion.NameIndex("tblPr", "tblGrid", "tr");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        writer.writeAttribute("a", nameOverride, "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Each of the five declarations (r, m, w, wp, a14) is written only when the writer cannot
        // yet resolve its URI, so nested or repeated writes do not declare it again.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeQualifiedAttribute("xmlns", "m", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "w", null,
                    "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeQualifiedAttribute("xmlns", "wp", null,
                    "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }
        if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }

        if (tableProperties != null) {
            tableProperties.writeTo("a", writer, "tblPr");
        }
        // Output order is fixed: tblPr if present, then tblGrid, then every row, with the row
        // iterator disposed in finally if it is IDisposable.
        tableGrid.writeTo("a", writer, "tblGrid");
        Iterator<TableRow2> rowIterator = rows.iterator();
        try {
            while (rowIterator.hasNext()) {
                rowIterator.next().writeTo("a", writer, "tr");
            }
        } finally {
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(rowIterator, IDisposable.class)) {
                ((IDisposable) rowIterator).dispose();
            }
        }

        writer.endElement();
    }


    /**
     * Creates the single tblPr on the first call and returns it; a second call throws instead of
     * replacing the existing properties.
     */
    public final TableProperties addTableProperties() {
        if (tableProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tblPr> element can be added.");
        }
        tableProperties = new TableProperties();
        return tableProperties;
    }


    /**
     * Appends a new empty row at the end and returns it so the caller can fill it.
     */
    public final TableRow2 addRow() {
        TableRow2 row = new TableRow2();
        rows.addItem(row);
        return row;
    }


    public final TableProperties getTableProperties() {
        return tableProperties;
    }

    public final TableGrid getTableGrid() {
        return tableGrid;
    }

    public final TableRow2[] getRows() {
        return rows.toArray(new TableRow2[0]);
    }
}
