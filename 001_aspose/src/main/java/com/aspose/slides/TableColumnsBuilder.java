/*
 * Rebuilds the column list of a spreadsheet table part from the header row of a chart data
 * worksheet and writes the table's cell range back. The constructor copies the range, display
 * name, style and id from the part's table element. The caller then sets bounds before calling
 * writeTableColumns. Without bounds, the call only writes the stored range back unchanged.
 */
package com.aspose.slides;

class TableColumnsBuilder {
    private ChartDataWorksheet worksheet;
    com.aspose.slides.spreadsheetml.TablePart part;
    String range;
    String displayName;
    String tableStyle;
    long tableId;
    // start column, header row, end column, end row
    long[] bounds;

    /**
     * When the part has no table element, range, displayName and tableStyle stay null and tableId
     * stays 0.
     */
    TableColumnsBuilder(ChartDataWorksheet worksheet, com.aspose.slides.spreadsheetml.TablePart autoFilterTable) {
        this.worksheet = worksheet;
        this.part = autoFilterTable;
        if (autoFilterTable.getTable() != null) {
            this.range = this.part.getTable().getRef();
            this.displayName = this.part.getTable().getDisplayName();
            this.tableStyle = this.part.getTable().getStyleName();
            this.tableId = this.part.getTable().getId();
        }
    }

    void writeTableColumns() {
        // Bounds are read as start column, header row, end column and end row.
        if (this.bounds != null) {
            // Each bound is masked with 4294967295L, which keeps its low 32 bits as an unsigned
            // value, and then cast to int. The range runs from the cell at the header row and
            // start column to the cell at the end row and end column. For example, bounds {1, 0,
            // 3, 5} join the reference of row 0, column 1 to that of row 5, column 3.
            this.range = com.aspose.slides.runtime.system.StringFormatter.concat(this.worksheet.getCells().getCell((int) (this.bounds[1] & 4294967295L), (int) (this.bounds[0] & 4294967295L)).getCellReference(), ":", this.worksheet.getCells().getCell((int) (this.bounds[3] & 4294967295L), (int) (this.bounds[2] & 4294967295L)).getCellReference());
            com.aspose.slides.spreadsheetml.SpreadsheetElement columnList = this.part.getTable().findChild("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            // The column list element is created under the table when absent, so the later steps
            // always have an element to fill.
            if (columnList == null) {
                columnList = this.part.getTable().appendChild("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            }

            columnList.setPrefix("");
            // Old column entries and attributes are cleared so the list is rebuilt only from the
            // current header cells; count is set again after the loop.
            columnList.removeAllChildren();
            columnList.removeAllAttributes();
            // Column ids are 1-based and consecutive in column order.
            int columnId = 1;

            // One column entry per header cell; names must be non-empty and single-line
            for (long column = this.bounds[0]; (column & 4294967295L) <= (this.bounds[2] & 4294967295L); ++column) {
                ChartDataCell cell = this.worksheet.getCells().getCell((int) (this.bounds[1] & 4294967295L), (int) (column & 4294967295L));
                // A header cell with null or empty text is given a single space, written back into
                // the worksheet cell itself, so every column name is non-empty.
                if ("".equals(com.aspose.slides.runtime.system.StringFormatter.nullToEmpty(cell.getText()))) {
                    cell.setText(" ");
                }

                // Tabs and line breaks become spaces in the cell as well, so the worksheet header
                // and the column name stay identical.
                cell.setText(com.aspose.slides.internal.regex.Regex.replace(cell.getText(), "[\n\r\t]", " "));
                com.aspose.slides.spreadsheetml.SpreadsheetElement column2 = columnList.appendChild("tableColumn", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                column2.setAttribute("name", cell.getText());
                column2.setAttribute("id", com.aspose.slides.ms.System.IntConverter.format(columnId++));
                column2.setPrefix("");
            }

            // After the loop columnId is one past the last id, so count equals the number of
            // columns. For example, bounds spanning columns 1 to 3 give ids 1, 2 and 3 and a count
            // of 3; a start column past the end column gives a count of 0.
            columnList.setAttribute("count", com.aspose.slides.ms.System.IntConverter.format(columnId - 1));
        }

        // The range is written back whether or not it was recomputed above.
        this.part.getTable().setRef(this.range);
    }
}
