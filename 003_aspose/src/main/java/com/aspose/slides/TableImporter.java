/*
 * Converts a table from an ODF drawing frame into a slide table. Column widths and row heights are
 * read from column and row styles, the table is added at the frame's position, and the table's
 * first, last and banding flags are copied from the element. A table template named by the
 * element, if the style sheet has it, supplies role styles by row and column position. Each cell
 * is then styled from up to seven layered styles and filled from its paragraph and list children.
 * One SlideStyleCache is passed all the way through, for style lookups, list styles and warnings.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.odf.ColumnStyle;
import com.aspose.slides.internal.odf.CoveredTableCell;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfList;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.StyleReference;
import com.aspose.slides.internal.odf.Table2;
import com.aspose.slides.internal.odf.TableCell2;
import com.aspose.slides.internal.odf.TableCellProperties;
import com.aspose.slides.internal.odf.TableColumn2;
import com.aspose.slides.internal.odf.TableRow;
import com.aspose.slides.internal.odf.TableRowProperties;
import com.aspose.slides.internal.odf.TableTemplate;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Stateless helper: every method is static, and the only field is a fixed name index shared by all
 * calls.
 */
class TableImporter {

    /**
     * The switch in fillTableCells relies on this order: "p" selects case 0 and is read as a text
     * container, and "list" selects case 1 and is read as a list; any other name falls to the
     * default branch.
     */
    private static final NameIndex contentTypeIndex = new NameIndex("p", "list");


    /**
     * Entry point: builds the table shape, applies the role flags, styles and fills every cell,
     * then normalizes the table and returns it.
     */
    public static Shape createTable(
            ShapeCollection shapes,
            DrawShape shape,
            Table2 tableElement,
            SlideStyleCache styleCache) {

        // Only these two arguments are checked; a null shape fails with a NullPointerException at
        // the first getter below, before anything is added to the collection.
        if (shapes == null) {
            throw new ArgumentNullException("shapes");
        }
        if (tableElement == null) {
            throw new ArgumentNullException("tableElement");
        }

        // The frame's x, y, width and height strings become one rectangle, which gives the table's
        // position and the sizes that are shared out among unstyled rows and columns.
        RectangleF bbox = CssValues.parseRectangle(
                shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight()).copy();

        // Sizes are computed before the table is created. A row or column without a style name
        // takes an equal share of the frame; one whose named style or properties element does not
        // resolve throws InvalidOperationException and stops the import. For example, two columns
        // and three rows give a 2-by-3 table.
        double[] colWidths = getColumnWidths(tableElement, styleCache, bbox.getWidth());
        double[] rowHeights = getRowHeights(tableElement, styleCache, bbox.getHeight());

        // The table is placed at the frame's top-left corner and built from the computed size
        // arrays, so it has one column per column element and one row per row element.
        Table table = (Table)shapes.addTable(bbox.getX(), bbox.getY(), colWidths, rowHeights);
        table.setStylePreset(0);
        // These six flags are read again in fillTableCells to decide which template role style
        // each cell gets, so both places follow the same element values.
        table.setFirstRow(tableElement.getUseFirstRowStyles());
        table.setFirstCol(tableElement.getUseFirstColumnStyles());
        table.setLastRow(tableElement.getUseLastRowStyles());
        table.setLastCol(tableElement.getUseLastColumnStyles());
        table.setHorizontalBanding(tableElement.getUseBandingRowsStyles());
        table.setVerticalBanding(tableElement.getUseBandingColumnsStyles());

        TableTemplate template = null;
        // A template is used only when the name has text and the style sheet has a template under
        // it; an unknown name leaves template null, and every template branch below is skipped
        // without a warning.
        if (CssValues.hasText(tableElement.getTemplateName()) &&
                styleCache.getStyleSheet().getTableTemplates().containsKey(tableElement.getTemplateName())) {

            template = styleCache.getStyleSheet().getTableTemplates().get_Item(tableElement.getTemplateName());
        }

        // Cells must be filled before normalize, so normalize sees the spans and merge state that
        // fillTableCells sets on each cell.
        fillTableCells(table, shape, tableElement, template, styleCache);
        table.normalize();

        return table;
    }

    /**
     * Walks rows, then the cells of each row, and for each cell resolves the role, column, row and
     * cell styles, applies them through applyCellStyles, and then replaces the cell text with the
     * element's content.
     */
    private static void fillTableCells(
            Table table,
            DrawShape drawShape,
            Table2 tableElement,
            TableTemplate template,
            SlideStyleCache styleCache) {

        OdfStyle bodyStyle = null;
        // The body style is resolved once for the whole table. Its table style name is preferred;
        // the text style name is used only when the table style name is null.
        if (template != null && template.getBody() != null) {
            StyleReference styleReference = (StyleReference)template.getBody().getContent();

            String bodyStyleName = styleReference.getTableStyleName();
            if (bodyStyleName == null) {
                bodyStyleName = styleReference.getTextStyleName();
            }

            bodyStyle = GroupShapeCopier.findStyle(bodyStyleName, styleCache);
        }

        // The row role style is chosen once per row and kept in firstRowCellStyle, whatever role
        // it comes from.
        for (int iRow = 0; iRow < tableElement.getRowElements().size(); iRow++) {
            OdfStyle firstRowCellStyle = null;

            // Priority is first row, then last row, then banding. In a one-row table with both
            // first and last flags set, row 0 takes the first-row style. Each role uses its style
            // name, or its text style name when that is null.
            if (template != null) {
                if (tableElement.getUseFirstRowStyles() &&
                        template.getFirstRow() != null &&
                        iRow == 0) {

                    String firstRowStyleName = template.getFirstRow().getStyleName();
                    if (firstRowStyleName == null) {
                        firstRowStyleName = template.getFirstRow().getTextStyleName();
                    }

                    firstRowCellStyle = GroupShapeCopier.findStyle(firstRowStyleName, styleCache);
                } else if (tableElement.getUseLastRowStyles() &&
                        template.getLastRow() != null &&
                        iRow == tableElement.getRowElements().size() - 1) {

                    String lastRowStyleName = template.getLastRow().getStyleName();
                    if (lastRowStyleName == null) {
                        lastRowStyleName = template.getLastRow().getTextStyleName();
                    }

                    firstRowCellStyle = GroupShapeCopier.findStyle(lastRowStyleName, styleCache);
                } else if (tableElement.getUseBandingRowsStyles()) {
                    // Row indices start at 0, so the first row counts as even: with the first-row
                    // flag off and banding on, row 0 takes the even-rows style.
                    if (iRow % 2 == 0 && template.getEvenRows() != null) {
                        String evenStyleName = template.getEvenRows().getStyleName();
                        if (evenStyleName == null) {
                            evenStyleName = template.getEvenRows().getTextStyleName();
                        }

                        firstRowCellStyle = GroupShapeCopier.findStyle(evenStyleName, styleCache);
                    } else if (template.getOddRows() != null) {
                        String oddStyleName = template.getOddRows().getStyleName();
                        if (oddStyleName == null) {
                            oddStyleName = template.getOddRows().getTextStyleName();
                        }

                        firstRowCellStyle = GroupShapeCopier.findStyle(oddStyleName, styleCache);
                    }
                }
            }

            // Row, default-cell and cell styles may fail to resolve; a null style is skipped by
            // applyCellStyle, so the cell keeps what earlier layers set.
            TableRow rowElement = (TableRow)tableElement.getRowElements().get_Item(iRow).getContent();
            OdfStyle rowStyle = GroupShapeCopier.findStyle(rowElement.getStyleName(), styleCache);
            OdfStyle defaultCellStyle = GroupShapeCopier.findStyle(rowElement.getDefaultCellStyleName(), styleCache);

            // The loop runs over this row's own cells, so the last-column test below uses this
            // row's cell count and not the number of column elements.
            for (int iCol = 0; iCol < rowElement.getCells().size(); iCol++) {
                OdfStyle firstColCellStyle = null;

                // Column roles follow the same order as row roles: first column, then last column,
                // then even or odd banding, with index 0 counting as even.
                if (template != null) {
                    if (tableElement.getUseFirstColumnStyles() &&
                            template.getFirstColumn() != null &&
                            iCol == 0) {

                        String firstColStyleName = template.getFirstColumn().getStyleName();
                        if (firstColStyleName == null) {
                            firstColStyleName = template.getFirstColumn().getTextStyleName();
                        }

                        firstColCellStyle = GroupShapeCopier.findStyle(firstColStyleName, styleCache);
                    } else if (tableElement.getUseLastColumnStyles() &&
                            template.getLastColumn() != null &&
                            iCol == rowElement.getCells().size() - 1) {

                        String lastColStyleName = template.getLastColumn().getStyleName();
                        if (lastColStyleName == null) {
                            lastColStyleName = template.getLastColumn().getTextStyleName();
                        }

                        firstColCellStyle = GroupShapeCopier.findStyle(lastColStyleName, styleCache);
                    } else if (tableElement.getUseBandingColumnsStyles()) {
                        if (iCol % 2 == 0 && template.getEvenColumns() != null) {
                            String evenColStyleName = template.getEvenColumns().getStyleName();
                            if (evenColStyleName == null) {
                                evenColStyleName = template.getEvenColumns().getTextStyleName();
                            }

                            firstColCellStyle = GroupShapeCopier.findStyle(evenColStyleName, styleCache);
                        } else if (template.getOddColumns() != null) {
                            String oddColStyleName = template.getOddColumns().getStyleName();
                            if (oddColStyleName == null) {
                                oddColStyleName = template.getOddColumns().getTextStyleName();
                            }

                            firstColCellStyle = GroupShapeCopier.findStyle(oddColStyleName, styleCache);
                        }
                    }
                }

                // The column element is taken at the same index as the cell, so the column style
                // lines up with the cell's position in the row.
                TableColumn2 columnElement = (TableColumn2)tableElement.getColumnElements().get_Item(iCol).getContent();
                OdfStyle columnStyle = GroupShapeCopier.findStyle(columnElement.getStyleName(), styleCache);

                // getCell takes the column index first and the row index second.
                Cell cell = table.getCell(iCol, iRow);

                String cellStyleName;
                IGenericList<NamedElement> source;

                NamedElement cellNode = rowElement.getCells().get_Item(iCol);
                // A covered cell supplies only its text children and style name; its span and
                // merge fields on the target cell are left as they are.
                if (ValueConverter.isInstanceOf(cellNode.getContent(), CoveredTableCell.class)) {
                    CoveredTableCell tableCell = (CoveredTableCell)cellNode.getContent();

                    source = tableCell.getChildren();
                    cellStyleName = tableCell.getStyleName();
                } else {
                    TableCell2 tableCell = (TableCell2)cellNode.getContent();

                    source = tableCell.getChildren();
                    cellStyleName = tableCell.getStyleName();

                    // The spanned counts are narrowed to int and stored directly on the cell's
                    // span fields.
                    cell.colSpan = (int)tableCell.getNumberColumnsSpanned();
                    cell.rowSpan = (int)tableCell.getNumberRowsSpanned();

                    // A real cell is made its own master and marked unmerged, so it starts as a
                    // standalone cell before normalize runs.
                    cell.masterCell = null;
                    if (cell.isMerged()) {
                        cell.setMerged(false);
                    }
                }

                OdfStyle cellStyle = GroupShapeCopier.findStyle(cellStyleName, styleCache);

                applyCellStyles(
                        bodyStyle,
                        firstColCellStyle,
                        firstRowCellStyle,
                        columnStyle,
                        rowStyle,
                        defaultCellStyle,
                        cellStyle,
                        cell,
                        styleCache);

                TextFrame textFrame = cell.getTextFrame();
                // The paragraphs are cleared so the imported content replaces whatever the cell
                // frame held, rather than being appended after it.
                textFrame.getParagraphs().clear();

                Iterator<NamedElement> iterator = source.iterator();
                try {
                    while (iterator.hasNext()) {
                        NamedElement element = iterator.next();
                        // Children are added in document order, so paragraphs and lists appear in
                        // the cell in the order the element lists them. An unknown child adds a
                        // warning to the host and the loop goes on with the next child.
                        switch (contentTypeIndex.indexOf(element.getName())) {
                            case 0:
                                addParagraphContent((OdfTextContainer)element.getContent(), drawShape, textFrame, styleCache);
                                break;
                            case 1:
                                addShapeContent((OdfList)element.getContent(), drawShape, textFrame, styleCache);
                                break;
                            default:
                                styleCache.getHost().addWarning(
                                        StringExtensions.format("Unknown table content element: {0}", element.getName()),
                                        1);
                                break;
                        }
                    }
                } finally {
                    // The iterator is disposed in finally when it implements IDisposable, so this
                    // also happens when adding content throws.
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }

                // This must run after the content is added, because it copies the cell's default
                // text format into the paragraphs that now exist.
                applyDefaultPortionFormat(cell);
            }
        }
    }

    /**
     * Adds one text container to the frame by wrapping it in a one-element array for
     * ListStyleApplier, with a style context built from the frame's presentation style name.
     */
    private static void addParagraphContent(
            OdfTextContainer textContainer,
            DrawShape shape,
            TextFrame textFrame,
            SlideStyleCache styleCache) {

        OdpCurrentStyleContext odpCurrentStyles = OdpCurrentStyleContext.create(
                shape.getPresentationStyleName(), 10);

        ListStyleApplier.addParagraphs(
                textFrame, new OdfTextContainer[] { textContainer }, styleCache, odpCurrentStyles);
    }

    /**
     * Adds a list to the frame: list bullets are loaded when the list has a header, and then the
     * nested list is applied starting at level 1.
     */
    private static void addShapeContent(
            OdfList list,
            DrawShape shape,
            TextFrame textFrame,
            SlideStyleCache styleCache) {

        // A list whose style name is not in the cache gets a null list style, which is passed on
        // to both calls below.
        ListStyle listStyle = styleCache.getListStyles().containsKey(list.getStyleName()) ?
                styleCache.getListStyles().get_Item(list.getStyleName()) :
                null;

        OdpCurrentStyleContext odpCurrentStyles = OdpCurrentStyleContext.create(
                shape.getPresentationStyleName(), 10);

        if (list.getListHeader() != null) {
            OdpShapeDeserializer.loadListBullets(
                    textFrame, list, listStyle, styleCache, odpCurrentStyles);
        }

        ListStyleApplier.applyNestedList(
                textFrame,
                new StringTriple(shape),
                listStyle,
                1,
                styleCache,
                odpCurrentStyles,
                list);
    }

    /**
     * After the borders are reset, the column role style is applied before the row role style. A
     * corner cell that has both a first-column and a first-row style therefore takes the row style
     * wherever the two overlap. The cell argument is checked before any style is applied.
     */
    private static void applyCellStyles(
            OdfStyle bodyStyle,
            OdfStyle firstColStyle,
            OdfStyle firstRowStyle,
            OdfStyle columnStyle,
            OdfStyle rowStyle,
            OdfStyle defaultCellStyle,
            OdfStyle cellStyle,
            Cell cell,
            SlideStyleCache styleCache) {

        if (cell == null) {
            throw new ArgumentNullException("cell");
        }

        // Styles are applied from the most general to the most specific, and each one overwrites
        // what the earlier ones set. The body style goes first and the cell's own style goes last,
        // so the cell style wins wherever styles overlap. Only the body style is applied with
        // applyParent set. A side that no style gives a border has none, as in the document.
        for (ILineFormat side : new ILineFormat[] {cell.getCellFormat().getBorderLeft(), cell.getCellFormat().getBorderTop(),
                cell.getCellFormat().getBorderRight(), cell.getCellFormat().getBorderBottom()})
            side.getFillFormat().setFillType(FillType.NoFill);
        applyCellStyle(bodyStyle, cell, true, styleCache);
        applyCellStyle(firstColStyle, cell, false, styleCache);
        applyCellStyle(firstRowStyle, cell, false, styleCache);
        applyCellStyle(columnStyle, cell, false, styleCache);
        applyCellStyle(rowStyle, cell, false, styleCache);
        applyCellStyle(defaultCellStyle, cell, false, styleCache);
        applyCellStyle(cellStyle, cell, false, styleCache);
    }

    /**
     * Applies one style's parent chain, graphic properties, paragraph properties, table-cell
     * properties and text properties to the cell, in that order. A later block overrides an
     * earlier one wherever both set the same value.
     */
    private static void applyCellStyle(OdfStyle style, Cell cell, boolean applyParent, SlideStyleCache styleCache) {
        if (style == null) {
            return;
        }

        // The parent is applied first so that this style's own values overwrite it. The parent
        // always gets applyParent false, so the outer-edge limit applies only to the body style
        // itself and not to its parents.
        if (CssValues.hasText(style.getParentStyleName())) {
            applyCellStyle(
                    GroupShapeCopier.findStyle(style.getParentStyleName(), styleCache),
                    cell,
                    false,
                    styleCache);
        }

        GraphicStyle graphicStyle = CssValues.findNamed(
                GraphicStyle.class, "graphic-properties", style.getChildren());

        // The fill and the text anchor are set whenever a graphic-properties element exists. An
        // unmapped vertical-align value therefore sets the anchor to 0 rather than keeping the
        // earlier value.
        if (graphicStyle != null) {
            FillFormatApplier.applyGraphicProperties(
                    cell.getCellFormat().getFillFormat(), graphicStyle, styleCache);

            cell.setTextAnchorType(toTextAnchorType(graphicStyle.getTextareaVerticalAlign()));

            // Each margin is changed only when its own value has text, so a style that gives just
            // a left margin leaves the other three as earlier layers set them.
            if (CssValues.hasText(graphicStyle.getMarginLeft())) {
                cell.setMarginLeft(CssValues.parseNumber(graphicStyle.getMarginLeft()));
            }

            if (CssValues.hasText(graphicStyle.getMarginTop())) {
                cell.setMarginTop(CssValues.parseNumber(graphicStyle.getMarginTop()));
            }

            if (CssValues.hasText(graphicStyle.getMarginRight())) {
                cell.setMarginRight(CssValues.parseNumber(graphicStyle.getMarginRight()));
            }

            if (CssValues.hasText(graphicStyle.getMarginBottom())) {
                cell.setMarginBottom(CssValues.parseNumber(graphicStyle.getMarginBottom()));
            }
        }

        ParagraphProperties paragraphProperties = CssValues.findNamed(
                ParagraphProperties.class, "paragraph-properties", style.getChildren());

        if (paragraphProperties != null) {
            // The border edits in this block are enclosed between beginUpdate and endUpdate on the
            // cell format.
            cell.getCellFormat().beginUpdate();

            // The all-sides border is applied first, so a side-specific border from the same
            // element, applied below, overrides it on that side.
            if (CssValues.hasText(paragraphProperties.getBorder())) {
                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderLeft(), paragraphProperties.getBorder(), false, styleCache);

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderTop(), paragraphProperties.getBorder(), false, styleCache);

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderRight(), paragraphProperties.getBorder(), false, styleCache);

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderBottom(), paragraphProperties.getBorder(), false, styleCache);
            }

            // With applyParent set, side borders are only applied on the table's outer edges
            if (CssValues.hasText(paragraphProperties.getBorderTop()) &&
                    (applyParent && cell.getFirstRowIndex() == 0 || !applyParent)) {

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderTop(), paragraphProperties.getBorderTop(), false, styleCache);
            }

            if (CssValues.hasText(paragraphProperties.getBorderLeft()) &&
                    (applyParent && cell.getFirstColumnIndex() == 0 || !applyParent)) {

                LineFormatHelper.applyStyleString(cell.getCellFormat().getBorderLeft(),
                        paragraphProperties.getBorderLeft(), false, styleCache);
            }

            // The bottom test is true for a cell whose end row index equals the row count. In a
            // 3-row table that holds for a cell ending at index 3, so only cells that reach the
            // last row take the body style's bottom border.
            if (CssValues.hasText(paragraphProperties.getBorderBottom()) &&
                    (applyParent && cell.getEndRowIndex() == cell.getTable().getRows().size() || !applyParent)) {

                LineFormatHelper.applyStyleString(cell.getCellFormat().getBorderBottom(),
                        paragraphProperties.getBorderBottom(), false, styleCache);
            }

            if (CssValues.hasText(paragraphProperties.getBorderRight()) &&
                    (applyParent && cell.getEndColumnIndex() == cell.getTable().getColumns().size() || !applyParent)) {

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderRight(), paragraphProperties.getBorderRight(), false, styleCache);
            }

            // Only writing mode 3 changes the vertical text type; any other value leaves the type
            // as earlier layers set it.
            if (paragraphProperties.getWritingMode() == 3) {
                cell.setTextVerticalType((byte)1);
            }

            cell.getCellFormat().endUpdate();
        }

        TableCellProperties cellProps = CssValues.findNamed(
                TableCellProperties.class, "table-cell-properties", style.getChildren());

        // Table-cell properties come after the graphic properties, so their fill, anchor and
        // padding override the graphic style's fill, anchor and margins.
        if (cellProps != null) {
            FillFormatApplier.applyTableCellProperties(cell.getCellFormat().getFillFormat(), cellProps, styleCache);

            cell.setTextAnchorType(toCellVerticalAlignment(cellProps.getVerticalAlign()));

            if (CssValues.hasText(cellProps.getPaddingLeft())) {
                cell.setMarginLeft(CssValues.parseNumber(cellProps.getPaddingLeft()));
            }

            if (CssValues.hasText(cellProps.getPaddingTop())) {
                cell.setMarginTop(CssValues.parseNumber(cellProps.getPaddingTop()));
            }

            if (CssValues.hasText(cellProps.getPaddingRight())) {
                cell.setMarginRight(CssValues.parseNumber(cellProps.getPaddingRight()));
            }

            if (CssValues.hasText(cellProps.getPaddingBottom())) {
                cell.setMarginBottom(CssValues.parseNumber(cellProps.getPaddingBottom()));
            }

            cell.getCellFormat().beginUpdate();

            // These border calls pass true where the paragraph-properties calls pass false, but
            // otherwise they follow the same order: all sides first, then each side, with the same
            // outer-edge test.
            if (CssValues.hasText(cellProps.getBorder())) {
                LineFormatHelper.applyStyleString(cell.getCellFormat().getBorderLeft(),
                        cellProps.getBorder(), true, styleCache);

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderTop(), cellProps.getBorder(), true, styleCache);

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderRight(), cellProps.getBorder(), true, styleCache);

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderBottom(), cellProps.getBorder(), true, styleCache);
            }

            if (CssValues.hasText(cellProps.getBorderTop()) &&
                    (applyParent && cell.getFirstRowIndex() == 0 || !applyParent)) {

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderTop(), cellProps.getBorderTop(), true, styleCache);
            }

            if (CssValues.hasText(cellProps.getBorderLeft()) &&
                    (applyParent && cell.getFirstColumnIndex() == 0 || !applyParent)) {

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderLeft(), cellProps.getBorderLeft(), true, styleCache);
            }

            if (CssValues.hasText(cellProps.getBorderBottom()) &&
                    (applyParent && cell.getEndRowIndex() == cell.getTable().getRows().size() || !applyParent)) {

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderBottom(), cellProps.getBorderBottom(), true, styleCache);
            }

            if (CssValues.hasText(cellProps.getBorderRight()) &&
                    (applyParent && cell.getEndColumnIndex() == cell.getTable().getColumns().size() || !applyParent)) {

                LineFormatHelper.applyStyleString(
                        cell.getCellFormat().getBorderRight(), cellProps.getBorderRight(), true, styleCache);
            }

            cell.getCellFormat().endUpdate();
        }

        // The style's text properties go into the frame's default text format for every style in
        // the chain, even a style with none of the three property elements.
        // applyDefaultPortionFormat later copies this format into the paragraphs.
        PortionStyleApplier.applyStyle(
                (PortionFormat)cell.getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat(), style, styleCache);
    }

    /**
     * An unstyled row gets an equal share of the frame height, based on the total row count. With
     * a frame 300 high and three rows, one of them styled at 50, the heights are 100, 100 and 50.
     * A table with no rows gets an empty array, and no division is done.
     */
    private static double[] getRowHeights(Table2 table, SlideStyleCache styleCache, double frameHeight) {
        double[] rowHeights = new double[table.getRowElements().size()];
        for (int i = 0; i < table.getRowElements().size(); i++) {
            TableRow row = (TableRow)table.getRowElements().get_Item(i).getContent();
            TableRowProperties rowStyle = CssValues.hasText(row.getStyleName()) ? getRowStyle(row, styleCache) : null;
            // A style name that has text but does not resolve throws in getRowStyle; it does not
            // fall back to the equal share.
            rowHeights[i] = rowStyle == null ? frameHeight / rowHeights.length : CssValues.parseNumber(rowStyle.getRowHeight());
        }

        return rowHeights;
    }

    /**
     * Works like getRowHeights over the column elements: with a frame 400 wide and four unstyled
     * columns, each is 100 wide.
     */
    private static double[] getColumnWidths(Table2 table, SlideStyleCache styleCache, double frameWidth) {
        double[] columnWidths = new double[table.getColumnElements().size()];
        for (int i = 0; i < table.getColumnElements().size(); i++) {
            TableColumn2 column = (TableColumn2)table.getColumnElements().get_Item(i).getContent();
            ColumnStyle columnStyle = CssValues.hasText(column.getStyleName()) ? getColumnStyle(column, styleCache) : null;
            columnWidths[i] = columnStyle == null ? frameWidth / columnWidths.length : CssValues.parseNumber(columnStyle.getColumnWidth());
        }

        return columnWidths;
    }

    /**
     * Returns the table-column-properties element of the column's named style. It throws if the
     * style is missing or has no such element, so a column is never given a width from a partly
     * resolved style.
     */
    private static ColumnStyle getColumnStyle(TableColumn2 column, SlideStyleCache styleCache) {
        OdfStyle columnStyle = GroupShapeCopier.findStyle(column.getStyleName(), styleCache);
        if (columnStyle != null) {
            ColumnStyle columnProps = CssValues.findNamed(
                    ColumnStyle.class, "table-column-properties", columnStyle.getChildren());

            if (columnProps != null) {
                return columnProps;
            } else {
                throw new InvalidOperationException("Table column must have associated style properties");
            }
        } else {
            throw new InvalidOperationException("Table column must have associated style");
        }
    }

    /**
     * Returns the table-row-properties element of the row's named style. It throws if the style is
     * missing or has no such element.
     */
    private static TableRowProperties getRowStyle(TableRow row, SlideStyleCache styleCache) {
        OdfStyle rowStyle = GroupShapeCopier.findStyle(row.getStyleName(), styleCache);
        if (rowStyle != null) {
            TableRowProperties rowProps = CssValues.findNamed(
                    TableRowProperties.class, "table-row-properties", rowStyle.getChildren());

            if (rowProps != null) {
                return rowProps;
            } else {
                throw new InvalidOperationException("Table row must have associated style properties");
            }
        } else {
            throw new InvalidOperationException("Table row must have associated style");
        }
    }

    // Maps a table cell's vertical alignment value to the cell's text anchor type
    private static byte toCellVerticalAlignment(int alignment) {
        // Values 1, 2 and 3 map to 0, 1 and 2; 4 and every other value map to 0.
        switch (alignment) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 0;
            default:
                return 0;
        }
    }

    // Maps a graphic style's anchor value to the cell's text anchor type
    private static byte toTextAnchorType(int anchor) {
        // Values 1 to 4 map to 0 to 3 in order, and any other value maps to 0.
        switch (anchor) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Copies the cell's default text format into each paragraph's default text format, filling
     * only the values that each paragraph leaves unset.
     */
    private static void applyDefaultPortionFormat(Cell cell) {
        PortionFormat defaultPortionFormat = (PortionFormat)cell.getTextFrame()
                .getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();

        // A format still in its default state has nothing to pass on, so the paragraphs are not
        // touched.
        if (!defaultPortionFormat.isDefault()) {
            Iterator iterator = cell.getTextFrame().getParagraphs().iterator();
            try {
                while (iterator.hasNext()) {
                    PortionFormat cellFormat = (PortionFormat)((Paragraph)iterator.next())
                            .getParagraphFormat().getDefaultPortionFormat();
                    // Only unset values are filled, so formatting that a paragraph got from its
                    // own content takes precedence over the cell's style.
                    cellFormat.fillUnsetFrom(defaultPortionFormat);
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
    }
}
