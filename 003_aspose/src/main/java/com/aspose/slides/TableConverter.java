/*
 * Converts tables between the slide object model and an XML table model, in both directions.
 * readTable sizes a new table from the grid column widths and row heights and adds it to the shape
 * collection. It then copies frame data, fill, effects, flags, style, extension lists and cells,
 * and normalizes the result. writeTable mirrors this by building table properties, a style
 * reference or an inline style, grid columns with enforced minimum widths, and rows of cells, and
 * it writes frame data last. The style is encoded through the style preset: -1 marks a custom
 * style, 0 writes no style element, and other values resolve through the presentation's table
 * style list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Guid;

class TableConverter {
    /**
     * Maps the two accepted names of the style element to indexes 0 and 1, which the switch in
     * readTable dispatches on; that switch throws for any other index.
     */
    private static final NameIndex STYLE_NAME_INDEX = new NameIndex("tableStyle", "tableStyleId");

    public static ITable readTable(ShapeCollection collection,
                                   com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame,
                                   ControlContext2 controlContext) {
        // A null frame yields null, and nothing is added to the collection.
        if (graphicFrame == null)
            return null;

        int columnCount;
        int rowCount;
        // Assumes the frame's graphic content holds a table. For example, 3 grid columns and 2
        // rows give a 3x2 table.
        com.aspose.slides.internal.odf.Table3 table3 = graphicFrame.getGraphic().getContent().getTable();
        columnCount = table3.getTableGrid().getGridColumns().length;
        rowCount = table3.getRows().length;

        final double[] columnWidths = new double[columnCount];
        final double[] rowHeights = new double[rowCount];
        for (int i = 0; i < columnCount; i++) {
            columnWidths[i] = table3.getTableGrid().getGridColumns()[i].getWidth();
        }
        for (int i = 0; i < rowCount; i++) {
            rowHeights[i] = table3.getRows()[i].getHeight();
        }
        // A one-element array lets the anonymous effect supplier below reach the new table through
        // a final variable.
        final Table[] tables = new Table[]{collection.addTable(columnWidths, rowHeights)};
        TableOptions options = tables[0].getOptions();
        // The frame's own data is copied onto the table before any table properties are applied.
        ZoomFrameExtWriter.readGraphicFrame(tables[0], graphicFrame, controlContext);

        com.aspose.slides.internal.odf.TableProperties tableProps = table3.getTableProperties();
        // Without table properties, fill, effects, flags and preset keep the values from addTable;
        // only the null-style check below still runs.
        if (tableProps != null) {
            FillPropertiesWriter.readFill(tables[0].getTableFormat().getFillFormat(), tableProps.getFillProperties(),
                    controlContext.getContext());

            EffectListParser.parseEffectListElement(new EffectListParser.EffectFormatSupplier() {
                @Override
                public IEffectFormat getFormat() {
                    return tables[0].getEffectFormat();
                }
            }, tableProps.getEffectProperties(), controlContext.getContext());

            tables[0].setRightToLeft(tableProps.getRtl());
            tables[0].setFirstRow(tableProps.getFirstRow());
            tables[0].setFirstCol(tableProps.getFirstCol());
            tables[0].setLastRow(tableProps.getLastRow());
            tables[0].setLastCol(tableProps.getLastCol());
            tables[0].setHorizontalBanding(tableProps.getBandRow());
            tables[0].setVerticalBanding(tableProps.getBandCol());
            if (tableProps.getTableStyleProperties() != null) {
                switch (STYLE_NAME_INDEX.indexOf(tableProps.getTableStyleProperties().getName())) {
                    case 0: //tableStyle
                        // The inline style is read into the table's existing style object, and
                        // preset -1 marks it as custom.
                        final com.aspose.slides.internal.odf.TableStyle3 styleProps = (com.aspose.slides.internal.odf.TableStyle3) tableProps.getTableStyleProperties().getValue();
                        tables[0].setStylePreset(-1);
                        TableStyleConverter.readStyle(tables[0].getTableStyle(), styleProps, controlContext.getContext());
                        break;
                    case 1: //tableStyleId
                        final Guid styleGuid = ValueConverter.castNonNull(
                                tableProps.getTableStyleProperties().getValue(), Guid.class).copy();
                        // The id's position in the presentation's style list becomes the preset.
                        // If the id is not found (-1), the style is fetched by id instead, so
                        // preset -1 still pairs with a style object when one exists.
                        final int styleIndex = ((Presentation) tables[0].getPresentation()).getTableStyles().indexOf(styleGuid.copy());
                        tables[0].setStylePreset(styleIndex);
                        if (styleIndex == -1) {
                            tables[0].setTableStyle(((Presentation) tables[0].getPresentation()).getTableStyles().getStyle(styleGuid.copy()));
                        }
                        break;
                    default:
                        // The message quotes the unrecognised element name.
                        throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
                                tableProps.getTableStyleProperties().getName(), "\""));
                }
            } else {
                tables[0].setStylePreset(0);
            }
            // The properties' extension list is kept on the options, and writeTable writes it back
            // from there.
            options.setExtLst(tableProps.getExtLst());
        }

        // Any path that left no style object, such as an id found by neither lookup, falls back to
        // preset 0.
        if (tables[0].getTableStyle() == null) {
            tables[0].setStylePreset(0);
        }

        // Column and row extension lists are paired by index, which relies on addTable having
        // created one column per grid column and one row per model row.
        com.aspose.slides.internal.odf.GridColumn[] gridColumns = table3.getTableGrid().getGridColumns();
        for (int i = 0; i < gridColumns.length; i++) {
            tables[0].columns.getColumn(i).getExtensions().setExtLst(gridColumns[i].getExtLst());
        }

        com.aspose.slides.internal.odf.TableRow2[] rows = table3.getRows();
        for (int i = 0; i < rows.length; i++) {
            tables[0].rows.getRow(i).getExtensions().setExtLst(rows[i].getExtLst());
        }

        int tableRows2 = tables[0].getRows().size();
        int tableCols2 = tables[0].getColumns().size();

        // Cells are visited from the last row and column backwards. For a 2x2 table the order is
        // (1,1), (1,0), (0,1), (0,0).
        for (int row = tableRows2; row > 0; ) {
            --row;
            Row row2 = tables[0].rows.getRow(row);
            com.aspose.slides.internal.odf.TableCell3[] tableCells = rows[row].getTableCells();
            for (int col = tableCols2; col > 0; ) {
                --col;
                Cell cell = row2.getCell(col);
                // readCell receives the cell's position along with the table's total rows and
                // columns.
                CellConverter.readCell(cell, tableCells[col], row, tableRows2, col, tableCols2,
                        controlContext.getContext());
                // Spans are copied raw from the model while the master link and merged flag are
                // cleared, leaving normalize to rebuild merge state from the spans.
                cell.colSpan = tableCells[col].getGridSpan();
                cell.rowSpan = tableCells[col].getRowSpan();
                cell.masterCell = null;
                if (cell.isMerged()) cell.setMerged(false);
            }
        }

        tables[0].normalize();

        return tables[0];
    }

    /**
     * Appends a new table to the frame's graphic content; graphicFrame must not be null, since it
     * is dereferenced at once.
     */
    public static void writeTable(Table table, com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame,
                                  ChartLoadContext writeContext) {
        TableOptions options = table.getOptions();
        com.aspose.slides.internal.odf.Table3 tableModel = graphicFrame.getGraphic().getContent().addTable();

        final com.aspose.slides.internal.odf.TableProperties tableProps = tableModel.addTableProperties();
        tableProps.setExtLst(options.getExtLst());
        FillPropertiesWriter.writeFill(table.getTableFormat().getFillFormat(),
                new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        // The delegate id combines the identity hash of this properties object
                        // with a fixed label, so each properties object gets its own id.
                        return System.identityHashCode(tableProps)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddFillProperties(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return tableProps.createFillProperties(name);
                    }
                }, writeContext);

        EffectListParser.readEffectList(table.getEffectFormat(), new NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(tableProps) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddEffectProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name) {
                return tableProps.createEffectProperties(name);
            }
        }, writeContext);
        // With a custom style (-1), a style whose id is in the presentation's list is written as a
        // reference, and any other style is written inline. Preset 0 writes no style element at
        // all. Any other preset is turned into an id through the style list.
        if (table.getStylePreset() == -1) {
            if (((Presentation) table.getPresentation()).getTableStyles().
                    getStyle(table.getTableStyle().getMetadata().getStyleId()) != null) {
                Guid styleGuid = table.getTableStyle().getMetadata().getStyleId();
                tableProps.setTableStyleProperties(new NamedElement("tableStyleId", styleGuid.copy()));
            } else {
                final com.aspose.slides.internal.odf.TableStyle3 styleProps = (com.aspose.slides.internal.odf.TableStyle3) tableProps.createTableStyleProperties("tableStyle").getValue();
                TableStyleConverter.writeStyle(table.getTableStyle(), styleProps, writeContext);
            }
        } else if (table.getStylePreset() != 0) {
            Guid styleGuid = ((Presentation) table.getPresentation()).getTableStyles().
                    getGuid(table.getStylePreset());
            tableProps.setTableStyleProperties(new NamedElement("tableStyleId", styleGuid.copy()));
        }
        tableProps.setRtl(table.getRightToLeft());
        tableProps.setFirstRow(table.getFirstRow());
        tableProps.setFirstCol(table.getFirstCol());
        tableProps.setLastRow(table.getLastRow());
        tableProps.setLastCol(table.getLastCol());
        tableProps.setBandRow(table.getHorizontalBanding());
        tableProps.setBandCol(table.getVerticalBanding());

        int tableCols2 = table.getColumns().size();
        int tableRows2 = table.getRows().size();

        com.aspose.slides.internal.odf.TableGrid grid = tableModel.getTableGrid();
        for (int col = 0; col < tableCols2; col++) {
            com.aspose.slides.internal.odf.GridColumn gridColumn = grid.addGridColumn();
            Column column = table.columns.getColumn(col);

            // Each column's minimum width is the largest need among its cells, each need adding 2
            // to margins. A single-column cell with margins 7.2 and 7.2 needs 16.4. A cell that
            // starts a span needs only its left margin plus 2.
            double minWidth = 0;

            for (int row = 0; row < tableRows2; row++) {
                Cell cell = table.getCell(col, row);
                if (!cell.isMerged() && cell.getColSpan() == 1) {
                    double width = cell.getMarginLeft() + cell.getMarginRight() + 2;
                    if (minWidth < width) minWidth = width;
                } else if (!cell.isMerged()) {
                    double width = cell.getMarginLeft() + 2;
                    if (minWidth < width) minWidth = width;
                } else {
                    // For a covered cell, the root's right margin plus 2 counts only in the root's
                    // last column. A root at column 1 spanning 2 matches at col 2: 2 <= 3 and 1 ==
                    // 2 - 2 + 1.
                    Cell cell2 = cell.getRootCell();
                    if (cell2.getColSpan() <= col + 1
                            && cell2.getFirstColumnIndex() == col - cell2.getColSpan() + 1) {
                        double width = cell2.getMarginRight() + 2;
                        if (minWidth < width) minWidth = width;
                    }
                }
            }
            // The written width never drops below the minimum; a column of 10 that needs 16.4 is
            // written as 16.4.
            gridColumn.setWidth(MathHelper.max(column.getWidth(), minWidth));

            gridColumn.setExtLst(column.getExtensions().getExtLst());
        }

        for (int row = 0; row < tableRows2; row++) {
            final com.aspose.slides.internal.odf.TableRow2 tableRow = tableModel.addRow();
            Row row2 = table.rows.getRow(row);
            // Height starts at the row's minimal height but becomes 0 when any cell's top and
            // bottom margins plus 2 exceed it. With minimal 10 and margins 5 and 5, 12 > 10 gives
            // 0, and no later cell can raise it again.
            tableRow.setHeight(row2.getMinimalHeight());
            for (int col = 0; col < tableCols2; col++) {
                ICell cell = row2.getCell(col);
                if (row2.getMinimalHeight() < cell.getMarginTop() + cell.getMarginBottom() + 2) tableRow.setHeight(0);
                // Each call of this factory appends one new cell element to the current row.
                CellConverter.writeCell(cell, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(tableRow)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddTc()";
                    }

                    public com.aspose.slides.internal.odf.TableCell3 createCell() {
                        return tableRow.addTableCell();
                    }

                    @Override
                    public Object invoke() {
                        return createCell();
                    }
                }, writeContext);
            }
            // The row's extension list is set only after all of its cells are written.
            tableRow.setExtLst(row2.getExtensions().getExtLst());
        }
        // Frame data is written last, after the table content has been added to the frame.
        ZoomFrameExtWriter.writeGraphicFrame(table, graphicFrame, writeContext);
    }
}
