package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TableCell3;
import com.aspose.slides.internal.odf.TableCellProperties3;

/**
 * Reads a table cell element (tc) into a Cell and writes a Cell back into one: its text body, its
 * margins, text anchoring and direction, its six borders and its fill. Spans are read by the
 * table reader itself; the writer writes them together with the merge flags of covered cells.
 */
class CellConverter {
    /**
     * A cell without cell properties keeps its defaults. The row and column arguments give the
     * place of the cell in a grid of rowCount by colCount cells, as the table reader visits it;
     * the cell's own properties do not depend on it.
     */
    static void readCell(Cell cell, TableCell3 tableCell, int row, int rowCount, int col, int colCount,
                         ResourceRegistry registry) {
        TableCellProperties3 cellProperties = tableCell.getTcPr();
        if (cellProperties != null) {
            cell.setMarginLeft(cellProperties.getMarginLeft());
            cell.setMarginRight(cellProperties.getMarginRight());
            cell.setMarginTop(cellProperties.getMarginTop());
            cell.setMarginBottom(cellProperties.getMarginBottom());
            // The stored codes are those of the text frame: anchor t, ctr, b, just, dist are 0 to 4
            // and the vertical kinds start with horz as 0.
            cell.setTextAnchorType(cellProperties.getAnchor());
            cell.setAnchorCenter(cellProperties.getAnchorCtr());
            cell.setTextVerticalType(cellProperties.getVertical());

            CellFormat format = cell.getCellFormat();
            LineFormatConverter.readLine(format.getBorderLeft(), cellProperties.getLnLeft());
            LineFormatConverter.readLine(format.getBorderRight(), cellProperties.getLnRight());
            LineFormatConverter.readLine(format.getBorderTop(), cellProperties.getLnTop());
            LineFormatConverter.readLine(format.getBorderBottom(), cellProperties.getLnBottom());
            LineFormatConverter.readLine(format.getBorderDiagonalDown(), cellProperties.getLnTlToBr());
            LineFormatConverter.readLine(format.getBorderDiagonalUp(), cellProperties.getLnBlToTr());
            FillPropertiesWriter.readFill(format.getFillFormat(), cellProperties.getFillProperties(), registry);
        }

        TextFrameFormatConverter.applyTextFrameFormat(cell.getTextFrame(), tableCell.getTxBody(), registry);
    }

    /**
     * The factory is called once for the new tc element. Cell properties are added only when the
     * cell has something that differs from their defaults: margins, anchoring, direction, a
     * defined border or a fill.
     */
    static void writeCell(ICell cell, Func<TableCell3> factory, ChartLoadContext context) {
        final Cell source = (Cell) cell;
        final TableCell3 tableCell = factory.invoke();

        if (source.getColSpan() > 1) {
            tableCell.setGridSpan(source.getColSpan());
        }
        if (source.getRowSpan() > 1) {
            tableCell.setRowSpan(source.getRowSpan());
        }
        // A covered cell is marked as merged horizontally when it lies right of the root of its
        // range and vertically when it lies below it; a cell below and right gets both.
        Cell root = source.getSpanningCell();
        if (root != null) {
            tableCell.setHMerge(source.getFirstColumnIndex() > root.getFirstColumnIndex());
            tableCell.setVMerge(source.getFirstRowIndex() > root.getFirstRowIndex());
        }

        final TableCellProperties3[] cellProperties = {null};
        if (source.getMarginLeft() != Cell.DEFAULT_MARGIN_LEFT_RIGHT
                || source.getMarginRight() != Cell.DEFAULT_MARGIN_LEFT_RIGHT
                || source.getMarginTop() != Cell.DEFAULT_MARGIN_TOP_BOTTOM
                || source.getMarginBottom() != Cell.DEFAULT_MARGIN_TOP_BOTTOM
                || source.getTextAnchorType() != -1
                || source.getTextVerticalType() != -1
                || source.getAnchorCenter()) {
            TableCellProperties3 properties = getCellProperties(tableCell, cellProperties);
            properties.setMarginLeft(source.getMarginLeft());
            properties.setMarginRight(source.getMarginRight());
            properties.setMarginTop(source.getMarginTop());
            properties.setMarginBottom(source.getMarginBottom());
            if (source.getTextAnchorType() != -1) {
                properties.setAnchor(source.getTextAnchorType());
            }
            if (source.getTextVerticalType() != -1) {
                properties.setVertical(source.getTextVerticalType());
            }
            properties.setAnchorCtr(source.getAnchorCenter());
        }

        CellFormat format = source.getCellFormat();
        LineFormatConverter.writeLineLazy(format.getBorderLeft(), new Func<LineProperties>() {
            @Override
            public LineProperties invoke() {
                return getCellProperties(tableCell, cellProperties).addLnLeft();
            }
        });
        LineFormatConverter.writeLineLazy(format.getBorderRight(), new Func<LineProperties>() {
            @Override
            public LineProperties invoke() {
                return getCellProperties(tableCell, cellProperties).addLnRight();
            }
        });
        LineFormatConverter.writeLineLazy(format.getBorderTop(), new Func<LineProperties>() {
            @Override
            public LineProperties invoke() {
                return getCellProperties(tableCell, cellProperties).addLnTop();
            }
        });
        LineFormatConverter.writeLineLazy(format.getBorderBottom(), new Func<LineProperties>() {
            @Override
            public LineProperties invoke() {
                return getCellProperties(tableCell, cellProperties).addLnBottom();
            }
        });
        LineFormatConverter.writeLineLazy(format.getBorderDiagonalDown(), new Func<LineProperties>() {
            @Override
            public LineProperties invoke() {
                return getCellProperties(tableCell, cellProperties).addLnTlToBr();
            }
        });
        LineFormatConverter.writeLineLazy(format.getBorderDiagonalUp(), new Func<LineProperties>() {
            @Override
            public LineProperties invoke() {
                return getCellProperties(tableCell, cellProperties).addLnBlToTr();
            }
        });
        FillPropertiesWriter.writeFill(format.getFillFormat(), new NamedElement.XmlElementFactory() {
            @Override
            public NamedElement createElement(String name) {
                return getCellProperties(tableCell, cellProperties).initFillProperties(name);
            }
        }, context);

        TextFrameFormatConverter.writeTextFrameFormat(source.getTextFrame(), tableCell.addTxBody(), context);
    }

    /**
     * The cell properties of the tc element, added on first use.
     */
    private static TableCellProperties3 getCellProperties(TableCell3 tableCell, TableCellProperties3[] holder) {
        if (holder[0] == null) {
            holder[0] = tableCell.addTcPr();
        }
        return holder[0];
    }
}
