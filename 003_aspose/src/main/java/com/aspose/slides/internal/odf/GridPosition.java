/*
 * Holds a grid cell given by row and col, plus a row offset and a column offset, read from and
 * written to an element with those four attributes. Offsets arrive in EMUs and are kept as doubles
 * in points. On write they are multiplied back and rounded. Children are skipped when reading, and
 * writeTo emits all four attributes every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GridPosition extends ElementReader {

    public GridPosition(XmlReader xml) {
        // Offsets start as NaN and stay NaN when their attribute is missing, while row and col
        // default to 0.
        resetOffsets();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String text) {
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        row = NumberParser.parseInt(text);
                        return true;
                    case 1:
                        col = NumberParser.parseInt(text);
                        return true;
                    case 2:
                        // offsets are kept in points, stored as EMUs
                        rowOffset = NumberParser.parseDouble(text) / 12700.0;
                        return true;
                    case 3:
                        // This is the same conversion as rowOffset; for example, 38100 EMUs become
                        // 3.0 points.
                        colOffset = NumberParser.parseDouble(text) / 12700.0;
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(xml);
    }


    public GridPosition() {
        resetOffsets();
    }

    private void resetOffsets() {
        rowOffset = colOffset = Double.NaN;
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        xml.writeAttribute(namespaceUri, localName, null);
        xml.writeUriAttribute("row", NumberParser.formatInt(row));
        xml.writeUriAttribute("col", NumberParser.formatInt(col));
        // Round trip example: a rowOffset of 2.0 points becomes 2.0 * 12700 = 25400, which is
        // rounded to an int and passed through toInt64 before formatting.
        xml.writeUriAttribute("rowOffset", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.roundToInt(rowOffset * 12700.0), 14)));
        xml.writeUriAttribute("colOffset", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.roundToInt(colOffset * 12700.0), 14)));
        xml.endElement();
    }

    private int row;
    private int col;
    private double rowOffset;
    private double colOffset;

    private static final NameIndex knownAttributes = new NameIndex(
            "row",
            "col",
            "rowOffset",
            "colOffset"
    );
}
