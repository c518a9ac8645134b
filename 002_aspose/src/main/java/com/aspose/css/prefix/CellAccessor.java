package com.aspose.css.prefix;

/**
 * Cell properties, each read as an object of its own class. Nothing here is parsed from a string.
 */
public class CellAccessor extends BaseReader {
    public CellAccessor(NodeCursor collector) {
        super(collector);
    }

    public CellValue getCellValue() {
        return readObject(PropertyId.CELL_VALUE, CellValue.class);
    }

    public CellFormat getCellFormat() {
        return readObject(PropertyId.CELL_FORMAT, CellFormat.class);
    }

    public CellBorder getCellBorder() {
        return readObject(PropertyId.CELL_BORDER, CellBorder.class);
    }
}
