/*
 * Emits an HTML table for the Table in the template context. The table is placed by its position
 * plus a local "origin" offset and sized from its width and height. Rows become tr elements
 * carrying their heights. Each cell that is the top-left of its merged block becomes a td with a
 * width, span attributes and CSS from buildCellStyle. Every paragraph in such a cell goes to the
 * registered "paragraph" template through a sub-context that carries the cell's margins, text
 * frame and size, and the template's output is written in place.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

class TableHtmlWriter extends TemplateNodeRenderer<Table> {
    /**
     * Joins six CSS pieces with single spaces: the effective fill as CSS, the left, top, right and
     * bottom border declarations, and the vertical alignment taken from the cell's text anchor.
     * render writes the result inside the td's style attribute.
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

    public TableHtmlWriter(TemplateContext<Table> store, TemplateRegistry registry) { super(store, registry); }

    @Override
    public void render() {
        Table table = getContext().getObject(); 
        // A local value named "origin" must be present and must be a PointF, or this line
        // throws.
        PointF offset = ((PointF)getContext().getLocal().get("origin")).copy();
        // Position and size are converted with castToInt32 before formatting. Only left and top
        // get the origin offset added, so width and height come from the table alone.
        String style = StringExtensions.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                Operators.castToInt32(table.getX(), 13) + offset.getX(),
                Operators.castToInt32(table.getY(), 13) + offset.getY(),
                Operators.castToInt32(table.getWidth(), 13),
                Operators.castToInt32(table.getHeight(), 13));
        // The id reads slide-<slideId>-shape-<uniqueId>, so slide 256 with shape 3 gives
        // slide-256-shape-3.
        String elementId = StringExtensions.concat("slide-", NumberFormatter.toStringValue(table.getSlide().getSlideId()), "-shape-", NumberFormatter.toStringValue(table.getUniqueId()));
        // When no animation attributes are set, an empty string is passed to
        // raw.
        String animationAttributes = "";
        // The value is cast to String, so a non-String value stored under this key throws
        // ClassCastException.
        if (getContext().getLocal().containsKey("animationAttributes"))
            animationAttributes = (String)getContext().getLocal().get("animationAttributes");
 
        // write table
        writeLiteral("\r\n\r\n");
        writeLiteral("\r\n<table");
        writeLiteral(" class=\"table\"");
        writeAttribute("id", HtmlAttributeFormatter.fragment(" id=\"", 1775), HtmlAttributeFormatter.fragment("\"", 1783), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1780), HtmlAttributeFormatter.fragment(elementId, 1780), false));
        writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 1784), HtmlAttributeFormatter.fragment("\"", 1806), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1792), HtmlAttributeFormatter.fragment(style, 1792), false));
        writeLiteral(" ");
        // The string holds whole attribute text rather than a single value, so it goes through raw
        // instead of writeAttribute.
        write(raw(animationAttributes));
        writeLiteral(">\r\n");

        // write each row
        for (int r = 0; r < table.getRows().size(); r++) {
            // Row height is formatted as it is, with no int conversion, unlike the table's box
            // values.
            String rowStyle = StringExtensions.format("height: {0}px", table.getRows().get_Item(r).getHeight());
            writeLiteral("        <tr");
            writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 1998), HtmlAttributeFormatter.fragment("\"", 2016), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 2006), HtmlAttributeFormatter.fragment(rowStyle, 2006), false));
            writeLiteral(">\r\n");

            // write each cell of the row
            for (int c = 0; c < table.getColumns().size(); c++) {
                ICell cell = table.get_Item(c, r);
                // only the top-left cell of a merged block is written
                if (cell.getFirstRowIndex() == r && cell.getFirstColumnIndex() == c ) {
                    // Only a merged cell gets span attributes. A block of 2 rows by 3 columns
                    // yields rowspan="2" colspan="3", and an unmerged cell gets an empty string.
                    String colRowSpan = cell.isMergedCell() ? StringExtensions.format("rowspan=\"{0}\" colspan=\"{1}\"", Integer.valueOf(cell.getRowSpan()), Integer.valueOf(cell.getColSpan())) : "";

                    String width = StringExtensions.concat(FloatUtil.format(cell.getWidth()), " px");
                    writeLiteral("                <td");
                    writeAttribute("width", HtmlAttributeFormatter.fragment(" width=\"", 2432), HtmlAttributeFormatter.fragment("\"", 2450), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 2440), HtmlAttributeFormatter.fragment(width, 2440), false));
                    writeLiteral(" ");
                    write(raw(colRowSpan));
                    writeLiteral(" style=\"");
                    write(buildCellStyle(cell));
                    writeLiteral("\">\r\n");
                    // Each paragraph is cast to Paragraph, so an item of any other type throws
                    // here.
                    for (int paragraphIndex = 0; paragraphIndex < cell.getTextFrame().getParagraphs().getCount(); paragraphIndex++) {
                        // write each paragraph
                        Paragraph para = (Paragraph) cell.getTextFrame().getParagraphs().get_Item(paragraphIndex);

                        // creating context for paragraph
                        TemplateContext context = getContext().subModel(para);
                        // The margins are stored in left, top, right, bottom order, and anything
                        // that reads "margins" must index them in that order.
                        double[] margins = new double[] { cell.getMarginLeft(), cell.getMarginTop(), cell.getMarginRight(), cell.getMarginBottom() };
                        context.getLocal().put("margins", margins);
                        context.getLocal().put("parent", cell.getTextFrame());

                        ShapeContext shapeContext = new ShapeContext((float)cell.getWidth(), (float)cell.getHeight());
                        context.getLocal().put("parentContainerSize", shapeContext);
                        context.getLocal().put("tableContent", true);
                        // Renders through the Paragraph "paragraph" template in the registry and
                        // writes the returned text into this table's output.
                        write(TemplateFactory.render(Paragraph.class, "paragraph", context, registry));
                    }
                    writeLiteral("\r\n                </td>\r\n");
                } 
            }
            writeLiteral("        </tr>\r\n");
        }
        writeLiteral("</table>");
    }
}
