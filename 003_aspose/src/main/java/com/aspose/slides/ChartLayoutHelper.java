/*
 * Measures and draws a chart's data table: a header row of category labels, optional rows for
 * multi-level categories, then one row per series holding an optional legend key, the series name
 * and each point's formatted value. calculateDataTableHeight measures the header and stores its
 * row height through setLayoutIndex on the data-table layout. drawDataTable reads that value back
 * for the length of its column rules and the height of its header text, so the measurement has to
 * come before drawing. measureDataTable sizes the series-name column and rows from the largest
 * series name. drawSeriesBars draws the multi-level rows with help from measureSeriesLabels and
 * drawBarEdges.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.Graphics;

import com.aspose.slides.Collections.Generic.List;

class ChartLayoutHelper extends com.aspose.slides.internal.conversion.BaseObject
{
    /**
     * Value columns start at btmLeft and span w, the series-name column lies to the left of
     * btmLeft, and pos is the table's top. Header labels and point values are mirrored across the
     * columns when the primary axis plots in reverse; within this method, reverse is only passed
     * to orderSeries.
     */
    static void drawDataTable(int btmLeft, int pos, int w, boolean reverse, ChartContext ctx)
    {
        // Nothing is drawn when the chart has no data table, so the cast below only runs when a
        // table exists.
        if (!ctx.getChart().hasDataTable())
            return;
        com.aspose.slides.DataTable tbl = (com.aspose.slides.DataTable)ctx.getChart().getChartDataTable();

        // Padding unit taken from the width of a sample glyph times the axis label offset, in
        // integer arithmetic: a width of 7 and an offset of 100 give 700 / 300 = 2.
        int scale =
            (TextRenderer.measureTextPixels("a", ctx.getDataTableLayout().getTextBounds()).getSize().getWidth() * ctx.getPrimaryAxis().getLabelOffset() / 300);

        // The default style's width serves as the width of the series-name column and its height
        // as the combined height of all series rows.
        com.aspose.slides.internal.imaging3.IntSize txtSize = ctx.getDataTableLayout().getDefaultStyle().copy();
        int tblTitleH = txtSize.getHeight() + ctx.getDataTableLayout().getScale();

        com.aspose.slides.internal.imaging3.ShapeContext keySize = com.aspose.slides.ChartLayoutEngine.measureLegendKey(ctx).copy();
        List<LayoutItem> series = com.aspose.slides.ChartLayoutEngine.orderSeries(true, reverse, ctx.getDataTableLayout().getSeries(), ctx);

        // mrgn covers only the value columns, starting at the top; bdr starts txtSize width
        // further left to take in the name column and begins getScale below the top, covering the
        // series rows.
        com.aspose.slides.internal.imaging3.Rectangle2 mrgn = new com.aspose.slides.internal.imaging3.Rectangle2(btmLeft, pos, w, tblTitleH);
        com.aspose.slides.internal.imaging3.Rectangle2 bdr = new com.aspose.slides.internal.imaging3.Rectangle2(btmLeft - txtSize.getWidth(), pos + ctx.getDataTableLayout().getScale(), w + txtSize.getWidth(), txtSize.getHeight());

        if (tbl.hasBorderOutline())
        {
            com.aspose.slides.ShapeStyleRenderer.applyFormat(ctx.getDataTableLayout().getFillColor().toNative(), com.aspose.slides.internal.imaging3.CaseOption.DEFAULT.copy(), ctx, com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(mrgn).copy(), (Format)tbl.getFormat());
            com.aspose.slides.ShapeStyleRenderer.applyFormat(ctx.getDataTableLayout().getFillColor().toNative(), com.aspose.slides.internal.imaging3.CaseOption.DEFAULT.copy(), ctx, com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(bdr).copy(), (Format)tbl.getFormat());
        }

        // Rows share the body height evenly: a height of 60 with 3 series gives rowHeight 20.
        float rowHeight = (float)txtSize.getHeight() / (float)series.size();

        if (tbl.hasBorderHorizontal())
        {
            float i1;
            // Starts at 1 so that only interior row rules are drawn, n - 1 of them for n series;
            // with 3 rows of height 20 they sit at top + 20 and top + 40, and the outer edges are
            // not drawn here.
            for (i1 = 1f; i1 < series.size(); i1++)
            {
                float s = bdr.getLeft();
                float y = bdr.getTop() + i1 * rowHeight;
                float e = bdr.getRight();
                com.aspose.slides.ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(s, y), new com.aspose.slides.internal.imaging3.PointF(e, y), ctx.getDataTableLayout().getFillColor().toNative(), (LineFormat)tbl.getFormat().getLine(), ctx);
            }
        }
        int nCols = com.aspose.slides.ChartContext.maxCategoryCount(ctx.getAllSeries());

        com.aspose.slides.internal.imaging3.LongOption txtFormat = ctx.getDataTableLayout().getTextFormat2();
        // The value columns split w evenly: w 400 across nCols 5 gives 80 per column, and both the
        // header labels and the point values use this width.
        float widthCol = (float)w / (float)nCols;
        // When true, header labels use each category's own number format instead of axis
        // formatting; the two checks below set it when categories exist and either the axis number
        // format is linked or category levels are present.
        boolean useFormattedValue = false;
        List<CategoryEntry> categories = ctx.getCategories2();
        List<CategoryEntry>[] catLevels = ctx.getCategoryLevels();

        //default number format.
        if (ctx.getPrimaryAxis().isNumberFormatLinked() && categories.size() > 0)
        {
            useFormattedValue = true;
        }


            //multi-level axis.
        if (catLevels != null && catLevels.length > 0 && categories.size() > 0)
        {
            useFormattedValue = true;
        }


        float x;
        for (int i = 0; i < nCols; i++)
        {
            if (tbl.hasBorderVertical())
            {
                // Each column rule runs down from the table top for getLayoutIndex, the header row
                // height stored by calculateDataTableHeight.
                x = (float)(btmLeft) + widthCol * (float)i;
                float st = mrgn.getTop();
                float e = st + ctx.getDataTableLayout().getLayoutIndex();
                com.aspose.slides.ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(x, st), new com.aspose.slides.internal.imaging3.PointF(x, e), ctx.getDataTableLayout().getFillColor().toNative(), (LineFormat)tbl.getFormat().getLine(), ctx);
            }

            int iCat = i;
            // Reversed plot order mirrors the columns: with nCols 4, column 0 shows category 3.
            if (ctx.getPrimaryAxis().getAxis().isPlotOrderReversed())
                iCat = nCols - i - 1;
            String txt = "";
            // nCols can exceed the number of categories; those extra columns keep an empty label.
            if (iCat <= ctx.getCategories2().size() - 1)
            {
                CategoryEntry cat = categories.get_Item(iCat);
                if (!useFormattedValue)
                {
                    txt = com.aspose.slides.AxisLabelFormatter.formatValue(cat.getValue(), ctx.getPrimaryAxis());
                }
                else
                {
                    String nf = "";
                    int nfs = 0;
                    String catName = iCat < categories.size() ? cat.getNumberFormat() : "";
                    boolean hlnk = iCat < categories.size() ? cat.isNumberFormatLinked() : false;
                    txt = com.aspose.slides.ChartDataLabelRenderer.formatLabelValue(cat.getValue(), catName, hlnk);
                }
            }

            // The label box starts scale below pos and is getLayoutIndex minus scale tall, which
            // matches the tallest category label measured by calculateDataTableHeight with the
            // same padding formula.
            TextRenderer.placeShapeBounds(new com.aspose.slides.internal.imaging3.RectangleF(btmLeft + i * widthCol, (float)pos + scale, widthCol, (float)ctx.getDataTableLayout().getLayoutIndex() - scale).copy(), txt, 0, ctx.getDataTableLayout().getTextFormat2(), ctx.getDataTableLayout().getTextColor().toNative(), 1, 2, ctx);
        }

        if (catLevels != null && catLevels.length > 0 && ctx.getCategories2().size() > 0)
        {
            com.aspose.slides.AxisFormatter ax = ctx.getPrimaryAxis();
            // Category-level rows start at the left margin edge, or at the right edge under
            // reversed plot order, because drawSeriesBars then steps its x position leftward; with
            // rev false, their labels are placed upward from the body top.
            drawSeriesBars(catLevels, !ctx.getPrimaryAxis().getAxis().isPlotOrderReversed() ? (float)mrgn.getLeft() : (float)mrgn.getRight(), bdr.getTop(), scale, false, (double)widthCol, 2, pos, mrgn.duplicate(), false, ax, ctx);
        }

        float sY;

        for (int seriesId = 0; seriesId < series.size(); seriesId++)
        {
            ChartSeriesView s = series.get_Item(seriesId).getSeriesView();

            sY = bdr.getTop() + seriesId * rowHeight;
            float xOffset = 0f;

            //display legend.
            if (tbl.getShowLegendKey())
            {
                // The legend key sits 4 units inside the body's left edge at full row height, and
                // it pushes the name right by its own width plus that same 4.
                ChartLayoutEngine.renderDataPoint(new com.aspose.slides.internal.imaging3.RectangleF(bdr.getLeft() + 4f, sY, keySize.getWidth(), rowHeight).copy(), series.get_Item(seriesId),
                                                  ctx);

                xOffset = keySize.getWidth() + 4f;
            }

            //display series name.
            String name = s.getName();

            com.aspose.slides.internal.imaging3.ShapeContext txtNameSize = TextRenderer.measureSingleLine(name, ctx.getDataTableLayout().getTextBounds()).copy();
            // bdr's left edge equals btmLeft minus the name-column width, so the name starts at
            // the row's left, or just after the key when one is shown, and is centered vertically
            // in the row.
            com.aspose.slides.internal.imaging3.PointF namePos = new com.aspose.slides.internal.imaging3.PointF(btmLeft - txtSize.getWidth() + xOffset, sY + rowHeight / 2.0f - txtNameSize.getHeight() / 2.0f);

            TextRenderer.placeShapeBounds(new com.aspose.slides.internal.imaging3.RectangleF(namePos.copy(), txtNameSize.copy()).copy(), name, 0, txtFormat, ctx.getDataTableLayout().getTextColor().toNative(), 1, 2, ctx);

            for (int pointId = 0; pointId < s.getPoints().size(); pointId++)
            {

                //draw series separators
                if (tbl.hasBorderVertical() && pointId < s.getPoints().size() - 1)
                {
                    x = (float)(btmLeft) + widthCol * (float)(pointId + 1);
                    float st = sY;
                    float e = sY + rowHeight;
                    com.aspose.slides.ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(x, st), new com.aspose.slides.internal.imaging3.PointF(x, e), ctx.getDataTableLayout().getFillColor().toNative(), (LineFormat)tbl.getFormat().getLine(), ctx);
                }


                // Under reversed order, point pointId is drawn in the column mirrored over the
                // column count, matching the header mapping.
                int iPoint = pointId;
                int iCol = pointId;
                if (ctx.getPrimaryAxis().getAxis().isPlotOrderReversed())
                    iCol = nCols - pointId - 1;
                DataPoint dbl = s.getPoints().get_Item(iPoint);

                // A missing point leaves its cell blank; the separator for that column has already
                // been drawn above.
                if (dbl.isMissingValue())
                    continue;

                //draw value.
                float sx = btmLeft + (iCol) * widthCol;
                String numFormat = dbl.getNumberFormat();
                String txt = com.aspose.slides.ChartDataLabelRenderer.formatLabelValue(dbl.getYValue2(), numFormat, false);

                // txtNameSize is reused as the measurement buffer for each value.
                TextRenderer.measureSingleLine(txt, ctx.getDataTableLayout().getTextBounds()).copyTo(txtNameSize);

                // Each value is centered in its cell: a column 80 wide at x 200 with text 30 wide
                // places the text at 200 + 40 - 15 = 225.
                namePos = new com.aspose.slides.internal.imaging3.PointF(sx + widthCol / 2.0f - txtNameSize.getWidth() / 2.0f, sY + rowHeight / 2.0f - txtNameSize.getHeight() / 2.0f);

                TextRenderer.placeShapeBounds(new com.aspose.slides.internal.imaging3.RectangleF(namePos.copy(), txtNameSize.copy()).copy(), txt, 0, txtFormat, ctx.getDataTableLayout().getTextColor().toNative(), 1, 2, ctx);
            }
        }
    }

    /**
     * Draws each category level as a row of labels, each centered over the leaf columns its
     * category spans. The x position steps from btmLeft rightward, or leftward under reversed plot
     * order. The next level begins scale plus this level's label height further on, upward unless
     * rev is set. Vertical borders mark category and child edges, starting from baseLine.
     */
    private static void drawSeriesBars(List<CategoryEntry>[] catLevels, float btmLeft, float pos, float scale, boolean rev, double catW, int alignment, float baseLine, com.aspose.slides.internal.imaging3.Rectangle2 bbox, boolean descending, com.aspose.slides.AxisFormatter ax, ChartContext ctx)
    {
        // iLevel is never changed, so every level is measured and placed with level 0.
        int iLevel = 0;
        float axisY = pos;

        IDataTable tbl = ctx.getChart().getChartDataTable();

        ChartSeriesBuilder tbCtx = ctx.getDataTableLayout();

        // The measuring bounds are one column wide and half the box tall.
        com.aspose.slides.internal.imaging3.ShapeContext tbBnds = new com.aspose.slides.internal.imaging3.ShapeContext((float)catW, bbox.getHeight() / 2.0f);

        for (int levelId = 0; levelId < catLevels.length; levelId++)
        {
            List<CategoryEntry> levelItems = catLevels[levelId];

            // Each level gets one size, its largest label width and height, so every label in the
            // level gets the same box.
            com.aspose.slides.internal.imaging3.IntSize levelSize = measureSeriesLabels(levelItems, iLevel, tbCtx, tbBnds.copy()).copy();

            float bl = btmLeft;

            for (int catId = 0; catId < levelItems.size(); catId++)
            {
                CategoryEntry _category = levelItems.get_Item(catId);

                String txt = com.aspose.slides.ChartDataLabelRenderer.formatLabelValue(_category.getValue(), _category.getNumberFormat(), _category.isNumberFormatLinked());

                // A category covers all of its leaf columns: countLeafItems 3 at catW 50 gives
                // catLen 150.
                float catLen = (float)(com.aspose.slides.AxisLabelFormatter.countLeafItems(_category) * catW);

                // center the label over the span covered by the category
                float catTxtX;
                // Going forward, bl is the span's left edge; when reversed it is the right edge,
                // so the center is bl - catLen / 2. With bl 100, catLen 150 and a label width of
                // 40, the forward x is 100 + 75 - 20 = 155.
                if (!ax.getAxis().isPlotOrderReversed())
                    catTxtX = (float)(bl + catLen / 2.0 - levelSize.getWidth() / 2.0);
                else catTxtX = (float)(bl - catLen / 2.0 - levelSize.getWidth() / 2.0);
                // Unless rev is set, the label sits just above axisY.
                float catTxtY = rev ? axisY : axisY - levelSize.getHeight();

                // The box is rounded to whole units before it is placed.
                TextRenderer.placeShapeBounds(com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(com.aspose.slides.internal.imaging3.Rectangle2.roundOf(new com.aspose.slides.internal.imaging3.RectangleF(catTxtX, catTxtY, levelSize.getWidth(), levelSize.getHeight()).copy())), txt, iLevel, tbCtx.getTextFormat2(), tbCtx.getTextColor().toNative(), 1, alignment, ctx);

                if (ctx.getChart().getChartDataTable().hasBorderVertical())
                {
                    // This draws the leading edge of the category, from baseLine to this level's
                    // y.
                    com.aspose.slides.ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(bl, baseLine), new com.aspose.slides.internal.imaging3.PointF(bl, axisY), ctx.getDataTableLayout().getFillColor().toNative(), (LineFormat)tbl.getFormat().getLine(), ctx);

                    // childY is where the next level starts, so the child edges reach one level
                    // further than this category's edge.
                    float childY = 0f;
                    if (rev)
                        childY = axisY + (scale + levelSize.getHeight());
                    else childY = axisY - (scale + levelSize.getHeight());

                    drawBarEdges(_category.getChildren(), bl, baseLine, childY, rev, catW, ax, ctx);
                }

                if (!ax.getAxis().isPlotOrderReversed())
                    bl += catLen;
                else bl -= catLen;

            }

            // After the last category, a closing edge at the final bl completes the level.
            if (tbl.hasBorderVertical())
            {
                com.aspose.slides.ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(bl, baseLine), new com.aspose.slides.internal.imaging3.PointF(bl, axisY), ctx.getDataTableLayout().getFillColor().toNative(), (LineFormat)tbl.getFormat().getLine(), ctx);
            }

            //next level position.
            if (rev)
                axisY += scale + levelSize.getHeight();
            else axisY -= scale + levelSize.getHeight();
        }
    }

    /**
     * Returns the largest width and the largest height among the level's formatted labels, taken
     * independently, so the two may come from different labels: labels of 40x12 and 25x18 give
     * 40x18, and an empty list gives 0x0.
     */
    static com.aspose.slides.internal.imaging3.IntSize measureSeriesLabels(List<CategoryEntry> levelItems, int iLevel, ChartSeriesBuilder tbCtx, com.aspose.slides.internal.imaging3.ShapeContext tbBnds)
    {
        int m = 0, n = 0;

        for (int catId = 0; catId < levelItems.size(); catId++)
        {
            CategoryEntry category = levelItems.get_Item(catId);
            com.aspose.slides.internal.imaging3.IntSize measuredCat = TextRenderer.measureTextInBounds(com.aspose.slides.ChartDataLabelRenderer.formatLabelValue(category.getValue(), category.getNumberFormat(), category.isNumberFormatLinked()), iLevel, tbCtx.getTextBounds(), tbBnds.copy(), 1, 1).getSize();

            if (measuredCat.getWidth() > m)
                m = measuredCat.getWidth();
            if (measuredCat.getHeight() > n)
                n = measuredCat.getHeight();
        }
        return new com.aspose.slides.internal.imaging3.IntSize(m, n);

    }

    /**
     * Draws one vertical rule per child category, at the far end of that child's span, from top to
     * bottom: from left 100 with catW 50, children whose countLeafItems are 2 and 1 get rules at
     * 200 and 250. Under reversed plot order the far end lies to the left. Only direct children
     * are handled; there is no recursion.
     */
    private static void drawBarEdges(List<CategoryEntry> levelItems, float left, float top, float bottom, boolean rev, double catW, com.aspose.slides.AxisFormatter ax, ChartContext ctx)
    {
        float bl = left;



        for (int catId = 0; catId < levelItems.size(); catId++)
        {

            CategoryEntry _category = levelItems.get_Item(catId);

            float catLen = (float)(com.aspose.slides.AxisLabelFormatter.countLeafItems(_category) * catW);
            if (!ax.getAxis().isPlotOrderReversed())
                bl += catLen;
            else bl -= catLen;
            com.aspose.slides.ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(bl, top), new com.aspose.slides.internal.imaging3.PointF(bl, bottom), ctx.getDataTableLayout().getFillColor().toNative(), (LineFormat)ctx.getChart().getChartDataTable().getFormat().getLine(), ctx);

        }


    }

    /**
     * Returns the width of the series-name column and the total height of the series rows, both
     * taken from the widest and tallest series name.
     */
    static com.aspose.slides.internal.imaging3.IntSize measureDataTable(com.aspose.slides.ChartContext ctx)
    {

        com.aspose.slides.internal.imaging3.ShapeContext headerTxtSize = new com.aspose.slides.internal.imaging3.ShapeContext();
        com.aspose.slides.DataTable tbl = (com.aspose.slides.DataTable)ctx.getChart().getChartDataTable();

        int w = 0, h = 0;
        measureEntryExtents(ctx).copyTo(headerTxtSize);

        if (tbl.getShowLegendKey())
        {
            // With a legend key the column holds the key plus the name, plus 4 matching the key
            // offset used in drawDataTable, plus 1.
            w = com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ChartLayoutEngine.measureLegendKey(ctx).copy().getWidth() + headerTxtSize.getWidth(), 13);
            w += 4 + 1;
        }
        else
        {
            // Without a key the width is the name width plus 1, with 4 more when the names measure
            // zero width.
            w = com.aspose.slides.internal.conversion.ValueConverter.toInt32(headerTxtSize.getWidth(), 13);
            w += 1;
            if (headerTxtSize.getWidth() == 0f)
                w += 4;

        }

        // headerTxtSize height is 0, for example, when there are no series, because the running
        // maximum starts at 0.
        if (headerTxtSize.getHeight() == 0f)
        {
            // no series names measured: use the height of a sample glyph
            h = com.aspose.slides.internal.conversion.ValueConverter.toInt32(Graphics.fromImage(new com.aspose.slides.internal.imaging3.Bitmap(1, 1)).measureString("A", ctx.getDataTableLayout().getTextBounds()).copy().getHeight() + 0.5, 14) + 1 + 4;
        }
        else h = com.aspose.slides.internal.conversion.ValueConverter.toInt32(headerTxtSize.getHeight() + 0.5, 14) + 1 + 4;


        // The width is capped at the chart width less 16: with a chart width of 300, a width of
        // 320 becomes 300 and then 284.
        if (w > ctx.getChartWidth())
            w = com.aspose.slides.internal.conversion.ValueConverter.toInt32(ctx.getChartWidth(), 13);
        if (w > ctx.getChartWidth() - 16f)
            w = com.aspose.slides.internal.conversion.ValueConverter.toInt32(ctx.getChartWidth(), 13) - 16;

        // The height is one row height per series: a row of 20 with 3 series gives 60, and no
        // series gives 0 regardless of the fallback above.
        return new com.aspose.slides.internal.imaging3.IntSize(w, h * ctx.getAllSeries().size());
    }

    /**
     * Returns the largest width and the largest height over all series names, taken independently;
     * with no series it returns 0x0.
     */
    private static com.aspose.slides.internal.imaging3.ShapeContext measureEntryExtents(com.aspose.slides.ChartContext ctx)
    {
        List<ChartSeriesView> series = ctx.getAllSeries();

        com.aspose.slides.internal.imaging3.ShapeContext maxHeaderTxtSize = new com.aspose.slides.internal.imaging3.ShapeContext(0f, 0f);
        com.aspose.slides.internal.imaging3.ShapeContext headerTxtSize = new com.aspose.slides.internal.imaging3.ShapeContext();

        // A 1x1 bitmap supplies a Graphics that is used only for measuring.
        Graphics g = Graphics.fromImage(new com.aspose.slides.internal.imaging3.Bitmap(1, 1));

        for (int seriesId = 0; seriesId < series.size(); seriesId++)
        {
            g.measureString(series.get_Item(seriesId).getName(), ctx.getDataTableLayout().getTextBounds()).copyTo(headerTxtSize);

            if (maxHeaderTxtSize.getWidth() < headerTxtSize.getWidth())
                maxHeaderTxtSize.setWidth(headerTxtSize.getWidth());
            if (maxHeaderTxtSize.getHeight() < headerTxtSize.getHeight())
                maxHeaderTxtSize.setHeight(headerTxtSize.getHeight());
        }
        return maxHeaderTxtSize;
    }

    /**
     * Returns the header height: padding plus the tallest category label, and for multi-level
     * categories each level's label height plus padding. As a side effect it stores padding plus
     * the tallest label through setLayoutIndex, which drawDataTable reads.
     */
    static int calculateDataTableHeight(com.aspose.slides.internal.imaging3.Rectangle2 area, ChartContext ctx)
    {
        ChartSeriesBuilder dt = ctx.getDataTableLayout();
        // Uses the same padding formula as drawDataTable.
        int scale =
            (TextRenderer.measureTextPixels("a", dt.getTextBounds()).getSize().getWidth() * ctx.getPrimaryAxis().getLabelOffset() / 300);

        int tblTitleH = 0;
        tblTitleH += scale;

        com.aspose.slides.internal.imaging3.LongOption txtFormat = dt.getTextBounds();

        List<CategoryEntry> categories = ctx.getCategories2();
        List<CategoryEntry>[] catLevels = ctx.getCategoryLevels();

        // The width used for measuring labels is the area width per axis label; when there is no
        // underlying axis, the category count is used instead.
        float catW = (ctx.getPrimaryAxis().getAxis() != null ? (float)area.getWidth() / ctx.getPrimaryAxis().axisLabels.size() : categories.size());



        com.aspose.slides.internal.imaging3.ShapeContext tbBnds = new com.aspose.slides.internal.imaging3.ShapeContext(catW, area.getHeight() / 2.0f);

        com.aspose.slides.internal.imaging3.IntSize maxCategorySize = new com.aspose.slides.internal.imaging3.IntSize(0, 0);

        if (categories.size() > 0)
        {
            for (int catId = 0; catId < categories.size(); catId++)
            {
                com.aspose.slides.internal.imaging3.IntSize ctxLayout;

                CategoryEntry category = categories.get_Item(catId);

                ctxLayout = TextRenderer.measureTextLayout(ChartDataLabelRenderer.formatLabelValue(category.getValue(), category.getNumberFormat(), category.isNumberFormatLinked()), 0, txtFormat, tbBnds.copy(), 1, 1, true);


                //Y offset is equal to max text height.
                com.aspose.slides.internal.imaging3.IntSize currentItemSize = ctxLayout.getSize();

                if (currentItemSize.getWidth() > maxCategorySize.getWidth())
                    maxCategorySize.setWidth(currentItemSize.getWidth());
                if (currentItemSize.getHeight() > maxCategorySize.getHeight())
                    maxCategorySize.setHeight(currentItemSize.getHeight());
            }
        }
        else
        {
            com.aspose.slides.internal.imaging3.IntSize ctxLayout;
            // With no categories, a sample numeric string gives the header its text height.
            ctxLayout = TextRenderer.measureTextInBounds("123", 0, txtFormat, tbBnds.copy(), 1, 1);
            ctxLayout.copyTo(maxCategorySize);
        }


        tblTitleH += maxCategorySize.getHeight();


        // For example, scale 3 and a tallest label of 14 store 17.
        dt.setLayoutIndex(tblTitleH);

        int sm = 0;
        if (catLevels != null && catLevels.length > 0 && categories.size() > 0)
        {
            // Each level adds scale plus its tallest label: starting from 17 with two levels of 14
            // and 12, the result is 17 + 6 + 26 = 49.
            tblTitleH += scale * catLevels.length;

            for (int i = 0; i < catLevels.length; i++)
                sm += measureSeriesLabels(catLevels[i], 0, dt, tbBnds.copy()).copy().getHeight();
        }
        return tblTitleH + sm;
    }

    /**
     * The class has no instance fields, so copying transfers nothing.
     */
    public void copyStateTo(ChartLayoutHelper target)
    {
    }

    /// <summary>
    /// Creates a copy of this instance.
    /// </summary>
    public ChartLayoutHelper createCopy()
    {
        ChartLayoutHelper copyInstance = new ChartLayoutHelper();
        copyStateTo(copyInstance);
        return copyInstance;
    }

    /// <summary>
    /// Returns a copy of this instance.
    /// </summary>
    @Override
    public Object clone()
    {
        return createCopy();
    }

    private boolean isEqualTo(ChartLayoutHelper obj)
    {
        // Because there is no state, any two instances compare equal.
        return true;
    }

    /// <summary>
    /// Determine whether the specified <see cref="Object"/> is equal to the current Object.
    /// </summary>
    /// <returns>
    /// <c>true</c> if the objects are equal; otherwise, <c>false</c>.
    /// </returns>
    /// <param name="obj">
    /// Another Object to compare to.
    /// </param>
    @Override
    public boolean equals(Object obj)
    {
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj)) return true;
        if (!(obj instanceof ChartLayoutHelper)) return false;
        return isEqualTo((ChartLayoutHelper)obj);
    }

    @Override
    public Object Clone()
    {
        return createCopy();
    }

    @Override
    public void CloneTo(Object outObj)
    {
        // outObj must be a ChartLayoutHelper; any other type fails the cast with a
        // ClassCastException.
        copyStateTo((ChartLayoutHelper)outObj);
    }
}
