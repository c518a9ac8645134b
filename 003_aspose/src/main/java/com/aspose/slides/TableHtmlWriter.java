package com.aspose.slides;

import com.aspose.slides.internal.drawing.OffsetPoint;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.html.RenderSettings;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

class TableHtmlWriter extends FrameRenderer<Table> {
    /**
     * Builds the inline CSS from the effective cell format. The pieces are fill, then left, top,
     * right and bottom borders, then vertical alignment, joined by single spaces. Each border
     * piece ends with its own semicolon.
     */
    private String buildCellStyle(final ICell cell) {
        ICellFormatEffectiveData data = cell.getCellFormat().getEffective();

        String cellBackground = FillCssHelper.toCss(data.getFillFormat(), getContext());
        String cellBorderLeft = StringExtensions.format("border-left: {0};", CssLineStyle.toCss(data.getBorderLeft()));
        String cellBorderTop = StringExtensions.format("border-top: {0};", CssLineStyle.toCss(data.getBorderTop()));
        String cellBorderRight = StringExtensions.format("border-right: {0};", CssLineStyle.toCss(data.getBorderRight()));
        String cellBorderBottom = StringExtensions.format("border-bottom: {0};", CssLineStyle.toCss(data.getBorderBottom()));
        String verticalAlign = TextCssBuilder.getVerticalAlignCss(cell.getTextAnchorType());

        return StringExtensions.join(" ", new String[] {cellBackground, cellBorderLeft, cellBorderTop, cellBorderRight, cellBorderBottom, verticalAlign});
    }

    public TableHtmlWriter(TemplateContext<Table> store, RenderSettings settings) { super(store, settings); }

    @Override
    public void writeTableHtml() {
        Table table = getContext().getObject(); 
        // A local value named "origin" must be present and must be an OffsetPoint, or this line
        // throws.
        OffsetPoint offset = ((OffsetPoint)getContext().getLocal().get("origin")).getOffset();
        // The table position is shifted by the origin offset, but its width and height are not.
        // All four values are converted to int first.
        String style = StringExtensions.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                Operators.castToInt32(table.getX(), 13) + offset.getX(),
                Operators.castToInt32(table.getY(), 13) + offset.getY(),
                Operators.castToInt32(table.getWidth(), 13),
                Operators.castToInt32(table.getHeight(), 13));
        // For example, slide id 256 and unique id 3 give "slide-256-shape-3".
        String elementId = StringExtensions.concat("slide-", NumberFormatter.toStringValue(table.getSlide().getSlideId()), "-shape-", NumberFormatter.toStringValue(table.getUniqueId()));
        // When no animation attributes are set, an empty string is passed to
        // formatExtraAttributes.
        String animationAttributes = "";
        if (getContext().getLocal().containsKey("animationAttributes"))
            animationAttributes = (String)getContext().getLocal().get("animationAttributes");
 
        // write table
        writeText("\r\n\r\n");
        writeText("\r\n<table");
        writeText(" class=\"table\"");
        writeAttribute("id", HtmlAttributeFormatter.withPosition(" id=\"", 1775), HtmlAttributeFormatter.withPosition("\"", 1783), HtmlAttributeFormatter.select(HtmlAttributeFormatter.withPosition("", 1780), HtmlAttributeFormatter.withPosition(elementId, 1780), false));
        writeAttribute("style", HtmlAttributeFormatter.withPosition(" style=\"", 1784), HtmlAttributeFormatter.withPosition("\"", 1806), HtmlAttributeFormatter.select(HtmlAttributeFormatter.withPosition("", 1792), HtmlAttributeFormatter.withPosition(style, 1792), false));
        writeText(" ");
        write(formatExtraAttributes(animationAttributes));
        writeText(">\r\n");

        // write each row
        for (int r = 0; r < table.getRows().size(); r++) {
            // The row height is formatted as it is, with no int conversion, unlike the table box.
            String rowStyle = StringExtensions.format("height: {0}px", table.getRows().get_Item(r).getHeight());
            writeText("        <tr");
            writeAttribute("style", HtmlAttributeFormatter.withPosition(" style=\"", 1998), HtmlAttributeFormatter.withPosition("\"", 2016), HtmlAttributeFormatter.select(HtmlAttributeFormatter.withPosition("", 2006), HtmlAttributeFormatter.withPosition(rowStyle, 2006), false));
            writeText(">\r\n");

            // write each cell of the row
            for (int c = 0; c < table.getColumns().size(); c++) {
                // The indexer takes the column first, then the row. A cell that a merge covers
                // from above or from the left is skipped, so that row emits fewer td elements.
                ICell cell = table.get_Item(c, r);
                // only the top-left cell of a merged block is written
                if (cell.getFirstRowIndex() == r && cell.getFirstColumnIndex() == c ) {
                    // For example, a merged block of 2 rows by 3 columns is written once, from its
                    // top-left cell, with rowspan="2" colspan="3". An unmerged cell gets no span
                    // attributes.
                    String colRowSpan = cell.isMergedCell() ? StringExtensions.format("rowspan=\"{0}\" colspan=\"{1}\"", Integer.valueOf(cell.getRowSpan()), Integer.valueOf(cell.getColSpan())) : "";

                    String width = StringExtensions.concat(FloatUtil.format(cell.getWidth()), " px");
                    writeText("                <td");
                    writeAttribute("width", HtmlAttributeFormatter.withPosition(" width=\"", 2432), HtmlAttributeFormatter.withPosition("\"", 2450), HtmlAttributeFormatter.select(HtmlAttributeFormatter.withPosition("", 2440), HtmlAttributeFormatter.withPosition(width, 2440), false));
                    writeText(" ");
                    write(formatExtraAttributes(colRowSpan));
                    writeText(" style=\"");
                    write(buildCellStyle(cell));
                    writeText("\">\r\n");
                    for (int paragraphIndex = 0; paragraphIndex < cell.getTextFrame().getParagraphs().getCount(); paragraphIndex++) {
                        // write each paragraph
                        Paragraph para = (Paragraph) cell.getTextFrame().getParagraphs().get_Item(paragraphIndex);

                        // creating context for paragraph
                        TemplateContext context = getContext().subModel(para);
                        // Margins are stored in the order left, top, right, bottom. Paragraph
                        // rendering reads them under the key "margins".
                        double[] margins = new double[] { cell.getMarginLeft(), cell.getMarginTop(), cell.getMarginRight(), cell.getMarginBottom() };
                        context.getLocal().put("margins", margins);
                        context.getLocal().put("parent", cell.getTextFrame());

                        // Each paragraph gets the full cell width and height as its container
                        // size, narrowed to float.
                        ShapeContext shapeContext = new ShapeContext((float)cell.getWidth(), (float)cell.getHeight());
                        context.getLocal().put("parentContainerSize", shapeContext);
                        context.getLocal().put("tableContent", true);
                        write(TemplateFactory.create(Paragraph.class, "paragraph", context, templateContext));
                    }
                    writeText("\r\n                </td>\r\n");
                } 
            }
            writeText("        </tr>\r\n");
        }
        writeText("</table>");
    }
}
