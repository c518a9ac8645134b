package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A DrawingML table (tbl) in graphic data: optional table properties, the column grid and the rows
 * in document order. Other child elements are skipped.
 */
public class TableElement3 extends ElementBase2 {
    private TableStyleProperties tableProperties;
    private TableGrid tableGrid;
    private List<TableRow> rows;

    /**
     * The case numbers in readElement depend on this order.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap("tblPr", "tblGrid", "tr");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // An unknown child sets skipped, so that skip() passes over its content before the next
        // node is read.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        tableProperties = new TableStyleProperties(reader);
                        break;
                    case 1:
                        // A grid read from the document replaces the empty one made by finish.
                        tableGrid = new TableGrid(reader);
                        break;
                    case 2:
                        // Rows are appended, so they keep their document order.
                        rows.addItem(new TableRow(reader));
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public TableElement3(XmlReader reader) {
        super(reader);
    }

    public TableElement3() {
    }

    @Override
    protected void reset() {
        rows = new List<TableRow>();
    }

    @Override
    protected void initCallbacks() {
    }

    /**
     * The grid is required in a table, so an empty one is always there to be written.
     */
    @Override
    protected void finish() {
        tableGrid = new TableGrid();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Properties, grid and rows go out in the order the table requires, whatever order they
        // were read in.
        if (tableProperties != null) {
            tableProperties.writeElement("a", writer, "tblPr");
        }
        tableGrid.writeElement("a", writer, "tblGrid");
        for (TableRow row : rows) {
            row.writeElement("a", writer, "tr");
        }
        writer.writeEndElement();
    }

    /**
     * Makes a new table for its owner, which keeps it as its only content.
     */
    public static abstract class TableFactory extends MulticastDelegate {
        public abstract TableElement3 create();
    }
}
