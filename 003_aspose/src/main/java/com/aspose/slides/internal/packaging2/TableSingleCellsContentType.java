package com.aspose.slides.internal.packaging2;

/**
 * Content type of a single cell tables part ("application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml").
 */
public class TableSingleCellsContentType extends XmlPart {
    public TableSingleCellsContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells");
    }
}
