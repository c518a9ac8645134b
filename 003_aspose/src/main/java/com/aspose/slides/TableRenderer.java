/*
 * Lays out and draws a table shape. layoutCells measures each cell's text to set row tops, row
 * heights and the total table height. updateFrame then resizes the table frame to the laid-out
 * size, guarded by the rendered, rendering and isDirty flags. render draws the table in up to
 * three passes through drawWithEffects: mode 2 for outer effects, mode 1 for fills, borders and
 * text, and mode 4 for inner shadow. Within a pass, cell FillContexts are shared through
 * frameCache, which is dropped when the pass ends.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;

class TableRenderer extends FrameRendererBase
{
    /**
     * Set by markDirty; while set, refresh skips updateFrame. Cleared by reset and by each
     * drawWithEffects pass that gets past its effect and fallback checks.
     */
    private boolean isDirty;

    /**
     * Guards updateFrame against re-entry while it runs; the finally block clears it even when
     * layout throws.
     */
    private boolean rendering;

    /**
     * Set once updateFrame has resized the frame, so later calls do nothing until reset or
     * clearRenderedFlag clears it.
     */
    private boolean rendered;

    /**
     * Cell-to-FillContext cache for a single drawing pass, created lazily by getCachedCellFrame
     * and set to null at the end of drawWithEffects and by reset.
     */
    private Dictionary<Cell, FillContext> frameCache;

    public TableRenderer(Table table)
    {
        super(table);
    }

    /**
     * The renderer is built from a Table, so the shape it holds is cast back to Table by every
     * method below.
     */
    public final Table getTable()
    {
        return (Table)getShape();
    }

    /**
     * Works in two passes: the first measures text to push row boundaries down, and the second
     * fixes each row's top and height and lays each cell's text out again in its final box.
     * renderContext may be null, as it is when called from updateFrame.
     */
    public final void layoutCells(SlideRenderContext renderContext)
    {
        RowCollection rows = getTable().rows;
        final int rowCount = rows.size();
        final int columnCount = getTable().columns.size();

        if (rowCount < 1)
            return;

        // Holds the row boundaries: startY[i] is the top of row i and startY[rowCount] is the
        // table's total height.
        double[] startY = new double[rowCount + 1];

        for (int i = 0; i <= rowCount; i++)
            startY[i] = 0;

        for (int i = 0; i < rowCount; i++)
        {
            // A row is never lower than its minimal height.
            double h = startY[i] + IndexMath.max(rows.getRow(i).getMinimalHeight(), 2);
            // A boundary is only ever raised, so an earlier cell that spans down to this boundary
            // can already have pushed it past the minimal height.
            if (startY[i + 1] < h)
                startY[i + 1] = h;

            Row row = rows.getRow(i);
            for (int j = 0; j < columnCount; j++)
            {
                Cell cell = row.getCell(j);
                // A merged cell holds no text of its own; the index jumps past the rest of its
                // root's column span so the spanned columns are not visited again.
                if (cell.isMerged())
                {
                    j += cell.getRootCell().getColSpan() - 1;
                    continue;
                }
                cell.setLayoutPending(false);

                TextFrame textFrame = cell.getTextFrame();
                // Cases 1, 2, 4, 5 and 6 are the rotated text types. The second pass lays them out
                // with width and height swapped, so their layout width depends on the row height,
                // which is not known yet; here their layout is only reset.
                switch (cell.getTextVerticalType())
                {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                        textFrame.layout.reset();
                        break;
                    default:
                    {
                        // Only the width inside the left and right margins is fixed; the height is
                        // passed as 0 because the text height is what is being measured.
                        PointD size = new PointD(cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight(), 0);
                        textFrame.layout.updateLayout(size.getOrigin(), renderContext);
                        break;
                    }
                }

                // The text height plus the top and bottom margins, counted from this row's top,
                // sets a lower bound on the cell's end boundary. Example: a row top of 0, text
                // height 30 and margins 5 and 5 give 40, so a minimal height of 20 for that
                // boundary is raised to 40.
                double textHeight = textFrame.layout.getTextSize().y;
                int endRowIdx = cell.getEndRowIndex();
                double height = textHeight + (startY[i] + cell.getMarginTop() + cell.getMarginBottom());
                startY[endRowIdx] = IndexMath.max(startY[endRowIdx], height);

                // Skips the columns covered by this cell's span, so each cell is laid out once.
                j += cell.getColSpan() - 1;
            }
        }

        // At this point every boundary is final, so each row can take its top and height from the
        // difference of two adjacent boundaries.
        for (int i = 0; i < rowCount; i++)
        {
            Row row = rows.getRow(i);

            row.top = startY[i];
            row.setHeight(startY[i + 1] - startY[i]);
            row.dirty = false;

            for (int j = 0; j < columnCount; j++)
            {
                Cell cell = row.getCell(j);

                if (cell.isMerged())
                {
                    j += cell.getRootCell().getColSpan() - 1;
                    continue;
                }

                int endRowIdx = cell.getEndRowIndex();
                PointD size = PointD.Zero.copy();
                size.x = cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight();
                // The box height runs from this row's top to the cell's end boundary, so a cell
                // spanning several rows gets all of their combined height minus its margins.
                size.y = startY[endRowIdx] - startY[i] - cell.getMarginTop() - cell.getMarginBottom();

                LayoutEngine layoutEngine = cell.getTextFrame().layout;
                switch (cell.getTextVerticalType())
                {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                        // Rotated text is laid out with width and height swapped, matching the 90
                        // or 270 degree rotation that render applies to these types.
                        size.swap();
                        break;
                }
                layoutEngine.updateLayout(size.getOrigin(), renderContext);

                j += cell.getColSpan() - 1;
            }
        }

        // Column offsets are invalidated and the row total is stored after layout, so later reads
        // of offsets and total height reflect the new sizes.
        getTable().columns.invalidateOffsets();
        rows.totalHeight = startY[rowCount];
        rows.valid = true;
    }

    /**
     * Checks every grid position, merged cells included, and stops at the first cell whose text
     * frame reports overflow.
     */
    private boolean hasCellTextOverflow()
    {
        for (int i = 0; i < getTable().getRows().size(); i++)
        {
            for (int j = 0; j < getTable().getColumns().size(); j++)
            {
                Cell cell = (Cell)getTable().get_Item(j, i);
                if (cell.getTextFrame() != null && cell.getTextFrame().hasOverflow())
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns false as soon as any cell's text frame cannot be rendered according to
     * ShapeRefresher.
     */
    private boolean allCellsFit()
    {
        for (int i = 0; i < getTable().getRows().size(); i++)
        {
            for (int j = 0; j < getTable().getColumns().size(); j++)
            {
                Cell cell = (Cell)getTable().get_Item(j, i);
                if (cell.getTextFrame() != null && !ShapeRefresher.canRender(cell.getTextFrame()))
                    return false;
            }
        }
        return true;
    }

    /**
     * True if any cell's text frame carries text effects; drawWithEffects then keeps drawing the
     * table itself, even when text overflows.
     */
    private boolean hasCellTextBlock()
    {
        for (int i = 0; i < getTable().getRows().size(); i++)
        {
            for (int j = 0; j < getTable().getColumns().size(); j++)
            {
                Cell cell = (Cell)getTable().get_Item(j, i);
                if (cell.getTextFrame() != null && cell.getTextFrame().hasTextEffects())
                    return true;
            }
        }
        return false;
    }

    @Override
    void refresh()
    {
        // Refresh mode makes updateFrame skip while the renderer is marked dirty.
        updateFrame(true);
    }

    final void updateFrame(boolean refreshMode)
    {
        // The three checks let updateFrame do its work at most once until the flags are cleared,
        // and never while it is already running.
        if (refreshMode && isDirty)
            return;

        if (rendered)
            return;

        if (rendering)
            return;

        rendering = true;
        try
        {
            // Layout without a render context; drawWithEffects lays the cells out again with the
            // real context before drawing.
            layoutCells(null);
            ShapeFrame frame = getFrame();
            // The new frame keeps the position, flips and rotation but takes its size from the
            // total column width and the total row height just computed.
            ShapeFrame actualFrame = new ShapeFrame(frame.getX(), frame.getY(), (float)getTable().columns.getTotalWidth(),
                (float)getTable().rows.getTotalHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation());
            getTable().setFrameInternal(actualFrame);

            rendered = true;
        }
        finally
        {
            rendering = false;
        }
    }

    /**
     * Lets the next updateFrame recompute the frame and drops any cached cell contexts.
     */
    final void reset()
    {
        rendered = false;
        isDirty = false;
        frameCache = null;
    }

    final void markDirty()
    {
        isDirty = true;
    }

    /**
     * Unlike reset, this leaves isDirty and the cache as they are.
     */
    final void clearRenderedFlag()
    {
        rendered = false;
    }

    @Override
    void render(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token)
    {
        // A hidden table draws nothing in any pass.
        if (getTable().getHidden())
            return;

        // Outer effects
        drawOuterEffects(renderer, renderContext, token);

        // Fills, borders and text
        drawWithEffects(renderer, renderContext, token, (byte) 1, null);

        // Inner shadow
        drawInnerShadow(renderer, renderContext, token);
    }

    /**
     * Draws one pass of the table in table-local space: the table fill, the cell fills, the
     * vertical and horizontal borders, the diagonals and, in mode 1, the text. drawMode selects
     * which steps run, and effect is the shadow or reflection applied in modes 2 and 4.
     */
    private void drawWithEffects(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token, byte drawMode, IEffectEffectiveData effect)
    {
        // Mode 1 passes this check on its own; modes 2 and 4 only run when the table has the
        // matching effect.
        if (!hasEffect(getTable().getEffectFormat().getEffective(), drawMode))
            return;

        // In the main pass, overflowing text that does not all fit and has no text block is drawn
        // by the holder's renderer instead: the fallback shape read with the table, which is
        // kept out of the shape tree, is lent the table's parent for that one call.
        if (hasCellTextOverflow() && (!allCellsFit()) && (drawMode & 1) != 0 && !hasCellTextBlock())
        {
            // With no fallback shape the table is drawn normally below, overflow and all.
            if (getTable().getAlternateShape() != null)
            {
                getTable().getAlternateShape().setParentInternal(getTable().getParent_Immediate());
                getTable().getAlternateShape().getShapeRenderer().render(renderer, renderContext, token);
                getTable().getAlternateShape().setParentInternal(null);
                return;
            }
        }

        // Clearing the flag here lets refresh resize the frame again after this pass.
        isDirty = false;

        ShapeFrame shapeFrame = getFrame();

        float renderedShapeX = shapeFrame.getX();
        float renderedShapeY = shapeFrame.getY();
        float renderedShapeWidth = shapeFrame.getWidth();
        float renderedShapeHeight = shapeFrame.getHeight();

        // Do not render shape where some values are invalid
        if (FloatChecker.isInvalid(renderedShapeX) || FloatChecker.isInvalid(renderedShapeY) || FloatChecker.isInvalid(renderedShapeWidth) || FloatChecker.isInvalid(renderedShapeHeight))
        {
            // Returning here leaves the renderer balanced, because no transform has been pushed
            // yet.
            return;
        }

        // Flips are scales of -1 paired with a shift of twice the centre, so the mirror is about
        // the frame centre. Example: centre x 100 with flipH maps x to 200 - x, so 0 becomes 200.
        ShapeSource matrix = new ShapeSource(shapeFrame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, shapeFrame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, shapeFrame.getFlipH() == NullableBool.True ? shapeFrame.getCenterX() * 2 : 0, shapeFrame.getFlipV() == NullableBool.True ? shapeFrame.getCenterY() * 2 : 0);

        if (!FloatChecker.isInvalid(shapeFrame.getRotation()))
        {
            // When exactly one axis is flipped the mirror reverses the rotation's direction, so
            // the angle is negated to keep the visual rotation.
            matrix.rotateAt((shapeFrame.getFlipH() == NullableBool.True ^ shapeFrame.getFlipV() == NullableBool.True) ? -shapeFrame.getRotation() : shapeFrame.getRotation(), new PointF(shapeFrame.getCenterX(), shapeFrame.getCenterY()), 0);
        }

        // This copy holds only the flip and rotation, without the shape position, and is the base
        // each cell's text transform starts from.
        ShapeSource cellTransformation = matrix.copy();
        matrix.translate(renderedShapeX, renderedShapeY);

        // Everything below is drawn in table-local coordinates; this transform is popped just
        // before frameCache is cleared.
        renderer.multiplyTransform(matrix);

        final int rowCount = getTable().rows.size();
        final int columnCount = getTable().columns.size();

        BaseSlide slide = (BaseSlide)getTable().getSlide();
        IThemeEffectiveData themeEffectiveData = slide.createThemeEffective();

        // Laid out again with this pass's render context so row tops and heights match the text as
        // drawn.
        layoutCells(renderContext);

        // Draw fill
        FillFormatCore tableFillFormat = null;
        FillFormatCore effectFillFormat = null;
        PresentationComponentHolder tableStyle = getTable().getTableStyle();
        // A table style fill reference that is not NoFill takes precedence; otherwise the table's
        // own format fill is used.
        IFillParamSource tableFillParamSrc = tableStyle != null && tableStyle.getLayoutInfo().getFillReference().getFillType() != FillType.NoFill
            ? tableStyle.getLayoutInfo().getFillReference().getFillParamSource(slide, themeEffectiveData) : getTable().getTableFormat().getFillFormat();
        if (tableFillParamSrc != null)
        {
            // The fill context is placed at the origin with the table's size, since drawing
            // happens after the shape matrix has been applied.
            tableFillFormat = FillFormatCore.createFromSource(
                new FillContext(
                    new ShapeFrame(0, 0, shapeFrame.getWidth(), shapeFrame.getHeight(), shapeFrame.getFlipH(), shapeFrame.getFlipV(), shapeFrame.getRotation()),
                    null,
                    null,
                    slide,
                    renderContext),
                tableFillParamSrc);
            // Built from the table format's effective fill. Its fill type decides whether the
            // inner shadow is drawn once for the whole table or per first-row cell.
            effectFillFormat = FillFormatCore.createFromData(
                new FillContext(
                    new ShapeFrame(0, 0, shapeFrame.getWidth(), shapeFrame.getHeight(), shapeFrame.getFlipH(), shapeFrame.getFlipV(), shapeFrame.getRotation()),
                    null,
                    null,
                    slide,
                    renderContext),
                (FillFormatData2)getTable().getTableFormat().getFillFormat().getEffective());
        }

        // The whole-table background is drawn first, so cell fills drawn later cover it.
        if ((drawMode & 1) != 0)
            renderer.drawTextWithFont(new RectangleF(0, 0, shapeFrame.getWidth(), shapeFrame.getHeight()), null, tableFillFormat);

        // In the inner shadow pass the shadow is drawn over the whole table rectangle, but only
        // when the effective table fill is an actual fill (see drawSoftEdges).
        if ((drawMode & 4) != 0)
        {
            PathData fillPath = new PathData();
            try
            {
                fillPath.addRectangle(new RectangleF(0, 0, shapeFrame.getWidth(), shapeFrame.getHeight()));
                drawSoftEdges(renderer, fillPath, effect, effectFillFormat, null, shapeFrame);
            }
            finally
            {
                if (fillPath != null)
                    fillPath.dispose();
            }
        }


        // Draw cell fills
        renderer.setState(false);

        for (int i = 0; i < rowCount; i++)
        {
            Row row = getTable().rows.getRow(i);
            double rowTop = row.getTop();
            for (int j = 0; j < columnCount; j++)
            {
                Cell cell = row.getCell(j);

                if (cell.isMerged())
                {
                    j += cell.getRootCell().getColSpan() - 1;
                    continue;
                }

                // The cell rectangle, mirrored horizontally for right-to-left tables.
                ShapeFrame cellShapeFrame = getCellFrame(cell, rowTop);
                RectangleF fillRect = cellShapeFrame.getRectangleF();

                // Draw fill for cell only if fill type specified
                FillFormatCore freeFillFormat = FillFormatCore.createFromEffectiveData(getCachedCellFrame(cell, rowTop, renderContext), cell.getCellFormat().getEffectiveData().getFillFormatData());
                // A cell with no fill of its own falls back to the table's fill, so the table fill
                // shows through it.
                FillFormatCore effectiveFillFormat = freeFillFormat != null ? freeFillFormat.cloneForFrame(cellShapeFrame) : tableFillFormat;

                PathData fillPath = new PathData();
                try
                {
                    fillPath.addRectangle(fillRect.copy());

                    // Outer effects
                    if ((drawMode & 2) != 0)
                    {
                        applyEffects(renderer, fillPath, effect, effectiveFillFormat, null, shapeFrame);
                    }

                    // Draw fill and text background
                    if ((drawMode & 1) != 0)
                    {
                        renderer.drawTextWithFont(fillRect.copy(), null, effectiveFillFormat);
                    }

                    // Draw inner shadow
                    if ((drawMode & 4) != 0)
                    {
                        // When the table fill is empty, the inner shadow goes on each cell of the
                        // first row instead, and each cell still needs its own fill for
                        // drawSoftEdges to draw anything.
                        if (i == 0 && (effectFillFormat == null || effectFillFormat.getFillType() == FillType.NoFill))
                        {
                            drawSoftEdges(renderer, fillPath, effect, effectiveFillFormat, null, shapeFrame);
                        }
                    }
                }
                finally
                {
                    if (fillPath != null)
                        fillPath.dispose();
                }

                j += cell.getColSpan() - 1;
            }
        }

        renderer.setState(true);

        // Shared by both border loops: in the vertical loop it holds the y where the pending
        // segment starts, in the horizontal loop the x.
        float lastCoord = 0;

        // Draw vertical borders, column by column
        for (int i = 0; i <= columnCount; i++)
        {
            // Starting with a null stroke means the first change in each column draws nothing and
            // only sets where the next segment starts.
            LineGeometry lastStroke = null;

            // The x of this column's edge, or the table's far edge when i equals columnCount.
            float ptX = getColumnX(columnCount, i);

            for (int j = 0; j < rowCount; j++)
            {
                LineGeometry stroke;
                float coord = getRowY(j);

                // The edge after the last column has no cell to its right, so the last column's
                // cell is used instead.
                boolean isInsideTheTable = i < columnCount;
                Cell cell = isInsideTheTable ? getTable().getCell(i, j) : getTable().getCell(i - 1, j);
                FillContext frame = getCachedCellFrame(cell, coord, renderContext);

                // For a vertical edge, above is the cell on the left and below the cell on the
                // right. On the far edge only the left cell is given, and on the first edge only
                // the right one.
                Cell above = null;
                Cell below = null;

                if (!isInsideTheTable)
                    above = cell;
                else if (i >= 1)
                    above = getTable().getCell(i - 1, j);

                if (isInsideTheTable && (i < columnCount))
                    below = cell;

                // The true flag asks for the border between horizontally adjacent cells.
                LineFormat stroker = (LineFormat)Table.getBorderBetween(above, below, true);

                // An edge that falls inside a horizontally merged cell gets no stroke, unless it
                // is the root's first column.
                if (!isInsideTheTable || (!cell.isMerged() || (cell.isMerged() && cell.getRootCell().getFirstColumnIndex() == i)))
                {
                    stroke = new LineGeometry(frame, effectiveBorder(stroker), 0);
                }
                else
                {
                    stroke = null;
                }

                // Every non-null stroke is a new object, so this differs at each row except
                // between consecutive null strokes, which merge so no border runs through a merged
                // cell.
                if (stroke != lastStroke)
                {
                    PathData ln = new PathData();
                    try
                    {
                        // The pending segment runs from the previous row top to this row top and
                        // is drawn with the previous row's stroke. Example: row tops 0, 40 and 70
                        // give segments 0 to 40 and 40 to 70, and the tail covers 70 to the total
                        // height.
                        ln.addLine(new PointF(ptX, lastCoord), new PointF(ptX, coord));

                        if ((drawMode & 2) != 0)
                        {
                            applyEffects(renderer, ln, effect, null, lastStroke, shapeFrame);
                        }

                        if ((drawMode & 1) != 0)
                        {
                            drawBorderLine(new PointF(ptX, lastCoord), new PointF(ptX, coord), lastStroke, renderer);
                        }
                    }
                    finally
                    {
                        if (ln != null)
                            ln.dispose();
                    }

                    lastStroke = stroke;
                    lastCoord = coord;
                }
            }

            // Draws the last pending segment down to the table's total height.
            PathData ln2 = new PathData();
            try
            {
                ln2.addLine(new PointF(ptX, lastCoord), new PointF(ptX, (float)getTable().rows.getTotalHeight()));

                if ((drawMode & 2) != 0)
                {
                    applyEffects(renderer, ln2, effect, null, lastStroke, shapeFrame);
                }

                if ((drawMode & 1) != 0)
                {
                    drawBorderLine(new PointF(ptX, lastCoord), new PointF(ptX, (float)getTable().rows.getTotalHeight()), lastStroke, renderer);
                }
            }
            finally
            {
                if (ln2 != null)
                    ln2.dispose();
            }
        }

        float rowCoord;

        float borderEnd;

        // In right-to-left tables, horizontal borders end at x 0 instead of the total column
        // width.
        if (getTable().getRightToLeft())
        {
            borderEnd = 0;
        }
        else
        {
            borderEnd = (float)getTable().columns.getTotalWidth();
        }

        // Draw horizontal borders, row by row
        for (int i = 0; i <= rowCount; i++)
        {
            LineGeometry lastStroke = null;
            // The row's top, or the total height for the bottom edge.
            rowCoord = i < rowCount ? (float)getTable().rows.getRow(i).getTop() : (float)getTable().rows.getTotalHeight();

            for (int j = 0; j < columnCount; j++)
            {
                LineGeometry stroke;

                // x coordinate of the column edge
                float ptX = getColumnX(columnCount, j);

                // The bottom edge has no row below it, so the cells of the last row are used.
                boolean isInsideTheTable = i < rowCount;
                Cell cell = isInsideTheTable ? getTable().getCell(j, i) : getTable().getCell(j, i - 1);

                FillContext frame = getCachedCellFrame(cell, rowCoord, renderContext);

                Cell above = null;
                Cell below = null;

                if (!isInsideTheTable)
                    above = cell;
                else if (i >= 1)
                    above = getTable().getCell(j, i - 1);
                // For a horizontal edge, above is the cell in the row above and below the cell in
                // this row. The bottom edge has only the above cell.
                if (isInsideTheTable && i < rowCount)
                    below = cell;

                // The false flag asks for the border between vertically adjacent cells.
                LineFormat stroker = (LineFormat)Table.getBorderBetween(above, below, false);
                // An edge inside a vertically merged cell gets no stroke, unless it is the root's
                // first row.
                if (!isInsideTheTable || (!cell.isMerged() || (cell.isMerged() && cell.getRootCell().getFirstRowIndex() == i)))
                {
                    stroke = new LineGeometry(frame, effectiveBorder(stroker), 0);
                }
                else
                {
                    stroke = null;
                }

                if (stroke != lastStroke)
                {
                    PathData ln = new PathData();
                    try
                    {
                        // The pending segment runs from the previous column edge to this one,
                        // using the previous column's stroke. Example: offsets 0, 50 and 120 with
                        // total width 200 give 0 to 50, 50 to 120, and then the tail from 120 to
                        // 200.
                        ln.addLine(new PointF(lastCoord, rowCoord), new PointF(ptX, rowCoord));
                        if ((drawMode & 2) != 0)
                        {
                            applyEffects(renderer, ln, effect, null, lastStroke, shapeFrame);
                        }

                        if ((drawMode & 1) != 0)
                        {
                            drawBorderLine(new PointF(lastCoord, rowCoord), new PointF(ptX, rowCoord), lastStroke, renderer);
                        }
                    }
                    finally
                    {
                        if (ln != null)
                            ln.dispose();
                    }

                    lastStroke = stroke;
                    lastCoord = ptX;
                }
            }

            // Draws the last pending segment to borderEnd.
            PathData ln2 = new PathData();
            try
            {
                ln2.addLine(new PointF(lastCoord, rowCoord), new PointF(borderEnd, rowCoord));

                if ((drawMode & 2) != 0)
                {
                    applyEffects(renderer, ln2, effect, null, lastStroke, shapeFrame);
                }

                if ((drawMode & 1) != 0)
                {
                    drawBorderLine(new PointF(lastCoord, rowCoord), new PointF(borderEnd, rowCoord), lastStroke, renderer);
                }
            }
            finally
            {
                if (ln2 != null)
                    ln2.dispose();
            }
        }

        // Diagonal borders for each cell
        for (int i = 0; i < rowCount; i++)
        {
            Row row = getTable().rows.getRow(i);
            double cellY = row.getTop();
            for (int j = 0; j < columnCount; j++)
            {
                Cell cell = row.getCell(j);

                if (cell.isMerged())
                {
                    j += cell.getRootCell().getColSpan() - 1;
                    continue;
                }

                // Each diagonal spans the whole cell rectangle, margins included.
                RectangleF dstRect = getCellFrame(cell, cellY).getRectangleF();
                FillContext cellFilContext = getCachedCellFrame(cell, cellY, renderContext);

                LineGeometry stroke;

                // The down diagonal runs from the top-left corner to the bottom-right.
                if ((stroke = new LineGeometry(cellFilContext, cell.getCellFormat().getEffectiveData().getBorderDiagonalDown(), 0)) != null)
                {
                    renderer.drawTextRuns(stroke, new PointF(dstRect.getLeft(), dstRect.getTop()), new PointF(dstRect.getRight(), dstRect.getBottom()));
                }

                // The up diagonal runs from the top-right corner to the bottom-left.
                if ((stroke = new LineGeometry(cellFilContext, cell.getCellFormat().getEffectiveData().getBorderDiagonalUp(), 0)) != null &&
                    (drawMode & 1) != 0)
                {
                    renderer.drawTextRuns(stroke, new PointF(dstRect.getRight(), dstRect.getTop()), new PointF(dstRect.getLeft(), dstRect.getBottom()));
                }

                j += cell.getColSpan() - 1;
            }
        }

        // Draw text for cells
        if ((drawMode & 1) != 0)
        {
            for (int i = 0; i < rowCount; i++)
            {
                Row row = getTable().rows.getRow(i);
                double y = row.getTop();
                for (int j = 0; j < columnCount; j++)
                {
                    Cell cell = row.getCell(j);

                    if (cell.isMerged())
                    {
                        j += cell.getRootCell().getColSpan() - 1;
                        continue;
                    }

                    ShapeFrame cellShapeFrame = getCellFrame(cell, y);
                    RectangleF dstRect = cellShapeFrame.getRectangleF();

                    // Each cell starts from the table's flip and rotation and is then moved to its
                    // own text origin.
                    ShapeSource overrideMatrix = cellTransformation.copy();
                    switch (cell.getTextVerticalType())
                    {
                        // These types rotate by 90 degrees about the top-right corner inside the
                        // margins, so the text runs downward from there.
                        case 1:
                        case 4:
                        case 5:
                        case 6:
                            overrideMatrix.translate(dstRect.getX() + dstRect.getWidth() - (float)cell.getMarginRight(), dstRect.getY() + (float)cell.getMarginTop());
                            overrideMatrix.rotate(90);
                            break;
                        // Type 2 rotates by 270 degrees about the bottom-left corner inside the
                        // margins, so the text runs upward.
                        case 2:
                            overrideMatrix.translate(dstRect.getX() + (float)cell.getMarginLeft(), dstRect.getY() + dstRect.getHeight() - (float)cell.getMarginBottom());
                            overrideMatrix.rotate(270);
                            break;
                        // Horizontal text starts at the top-left corner inside the margins.
                        default:
                            overrideMatrix.translate(dstRect.getX() + (float)cell.getMarginLeft(), dstRect.getY() + (float)cell.getMarginTop());

                            break;
                    }

                    // Set transformation parameters for text renderer
                    renderer.multiplyTransform(overrideMatrix);
                    // The render state rectangle is the full cell size at the local origin.
                    renderContext.setRenderState(new RectangleF(0, 0, (float)cell.getWidth(), (float)cell.getHeight()));

                    // When the layout reports it could not render, the cell is covered with the
                    // presentation's default image, stretched, in place of its text.
                    if (!cell.getTextFrame().layout.render(renderer, renderContext))
                    {
                        FillFormat holdingTableFillFormat = new FillFormat(getTable());
                        holdingTableFillFormat.setFillType(FillType.Picture);
                        holdingTableFillFormat.getPictureFillFormat().getPicture().setImage(getTable().getPresentation().getImages().getDefaultImage());
                        holdingTableFillFormat.getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
                        FillFormatCore cellFillFormatCore = FillFormatCore.createFromFormat(
                            new FillContext(
                                new ShapeFrame(
                                    0.0, 0.0,
                                    cellShapeFrame.getWidth() - cell.getMarginLeft() - cell.getMarginRight(),
                                    cellShapeFrame.getHeight() - cell.getMarginTop() - cell.getMarginBottom(),
                                    cellShapeFrame.getFlipH(),
                                    cellShapeFrame.getFlipV(),
                                    cellShapeFrame.getRotation()),
                                null,
                                null,
                                slide,
                                renderContext),
                            holdingTableFillFormat);
                        renderer.drawTextWithFont(new RectangleF(0, 0, cellShapeFrame.getWidth(), cellShapeFrame.getHeight()), null, cellFillFormatCore);
                    }
                    // Pops the cell transform pushed above, so the next cell starts again from the
                    // table transform.
                    renderer.popTransform();

                    j += cell.getColSpan() - 1;
                }
            }
        }

        renderer.popTransform();

        // Dropping the cache makes the next pass build cell contexts from current positions.
        frameCache = null;
    }

    /**
     * Mode 1 is always accepted. Mode 2 needs an outer shadow or a reflection, and mode 4 needs an
     * inner shadow.
     */
    private boolean hasEffect(IEffectFormatEffectiveData effect, byte drawMode)
    {
        if ((drawMode & 1) != 0)
            return true;

        if (!effect.isNoEffects())
        {
            if (drawMode == 2)
            {
                return (effect.getOuterShadowEffect() != null) || effect.getReflectionEffect() != null;
            }

            if (drawMode == 4)
            {
                return (effect.getInnerShadowEffect() != null);
            }
        }
        return false;
    }

    /**
     * Right-to-left tables mirror x. Example: table width 200, cell width 60 and offset 50 give x
     * 90.
     */
    private ShapeFrame getCellFrame(Cell cell, double rY)
    {
        if (getTable().getRightToLeft())
            return new ShapeFrame(getTable().getWidth() - cell.getWidth() - (float)cell.getOffsetX(), rY, cell.getWidth(), cell.getHeight(), (byte) 0, (byte) 0, 0.0f);

        return new ShapeFrame(cell.getOffsetX(), rY, cell.getWidth(), cell.getHeight(), (byte) 0, (byte) 0, 0.0f);
    }

    /**
     * Runs a full mode 2 pass for the reflection first and then another for the outer shadow, so
     * the shadow is drawn over the reflection.
     */
    private void drawOuterEffects(GraphicsRenderer r, SlideRenderContext renderContext, InterruptionToken token)
    {
        IEffectFormatEffectiveData effect = getTable().getEffectFormat().getEffective();
        if (effect.isNoEffects())
            return;

        if (effect.getReflectionEffect() != null)
            drawWithEffects(r, renderContext, token, (byte) 2, (IEffectEffectiveData)effect.getReflectionEffect());

        if (effect.getOuterShadowEffect() != null)
            drawWithEffects(r, renderContext, token, (byte) 2, effect.getOuterShadowEffect());
    }

    /**
     * castTo yields the effect as the given type, so at most the matching renderer runs for the
     * effect passed.
     */
    private void applyEffects(GraphicsRenderer r, PathData path, IEffectEffectiveData effect, FillFormatCore fillFormat, LineGeometry lineFormat, IShapeFrame frame)
    {
        if (effect == null)
            return;

        // Shadow
        OuterShadowEffectData outerShadow = ValueConverter.castTo(effect, OuterShadowEffectData.class);
        if (outerShadow != null)
        {
            OuterShadowRenderer outerShadowRenderer = new OuterShadowRenderer(outerShadow);
            // Over an actual fill, the shadow is cast from the fill alone and the line is dropped.
            if (fillFormat != null && fillFormat.getFillType() != FillType.NoFill)
                lineFormat = null;
            outerShadowRenderer.render(r, path, fillFormat, lineFormat);
        }

        // Reflection
        ReflectionEffectiveData reflection = ValueConverter.castTo(effect, ReflectionEffectiveData.class);
        if (reflection != null)
        {
            ShapeFrameReflectionRenderer outerShadowRenderer = new ShapeFrameReflectionRenderer(reflection);
            outerShadowRenderer.render(r, path, fillFormat, lineFormat, frame);
        }
    }

    /**
     * One mode 4 pass, drawn after the main pass so the shadow sits on top of the fills.
     */
    private void drawInnerShadow(GraphicsRenderer r, SlideRenderContext renderContext, InterruptionToken token)
    {
        IEffectFormatEffectiveData effect = getTable().getEffectFormat().getEffective();
        if (effect.isNoEffects())
            return;

        if (effect.getInnerShadowEffect() != null)
            drawWithEffects(r, renderContext, token, (byte) 4, effect.getInnerShadowEffect());
    }

    private void drawSoftEdges(GraphicsRenderer r, PathData path, IEffectEffectiveData effect, FillFormatCore fillFormat, LineGeometry lineFormat, IShapeFrame frame)
    {
        // The inner shadow is only drawn over an actual fill
        if (fillFormat != null && fillFormat.getFillType() != FillType.NoFill)
        {
            // Any effect that is not inner shadow data draws nothing here.
            if (ValueConverter.isInstanceOf(effect, InnerShadowData.class))
            {
                InnerShadowRenderer renderer = new InnerShadowRenderer((InnerShadowData)effect);
                renderer.render(r, path, fillFormat, lineFormat, frame);
            }
            return;
        }
    }

    /**
     * The first call for a cell fixes its context for the rest of the pass, so a later call with a
     * different rY still gets the first frame.
     */
    private FillContext getCachedCellFrame(Cell cell, double rY, SlideRenderContext renderContext)
    {
        if (frameCache == null)
            frameCache = new Dictionary<Cell, FillContext>();

        if (!frameCache.containsKey(cell))
        {
            ShapeFrame cellFrame = getCellFrame(cell, rY);
            FillContext ctx = new FillContext(cellFrame.cloneT(), null, null, getTable().getSlide(), renderContext);
            frameCache.addItem(cell, ctx);
        }

        return frameCache.get_Item(cell);
    }

    /**
     * Gives the x of column j's offset, or for j equal to columnCount the total width.
     * Right-to-left tables mirror it: width 200 and offset 50 give 150.
     */
    private float getColumnX(int columnCount, int j)
    {
        if (j < columnCount)
        {
            Column column = getTable().columns.getColumn(j);
            if (getTable().getRightToLeft())
                return (float)(getTable().getWidth() - column.getOffset());
            else
                return (float)column.getOffset();
        }
        else
        {
            if (getTable().getRightToLeft())
                return (float)(getTable().getWidth() - getTable().columns.getTotalWidth());
            else
                return (float)getTable().columns.getTotalWidth();
        }
    }

    /**
     * A cell border's line from its cell's effective format, which holds what the table style
     * gives that side of the cell.
     */
    private static ILineFormatEffectiveData effectiveBorder(LineFormat border)
    {
        // The border is matched by identity against the format's left, top and right borders; any
        // other border is treated as the bottom.
        CellFormat format = (CellFormat)border.getParent_Immediate();
        CellFormatEffective data = format.getEffectiveData();
        return border == format.getBorderLeft() ? data.getBorderLeft() : border == format.getBorderTop() ? data.getBorderTop()
                : border == format.getBorderRight() ? data.getBorderRight() : data.getBorderBottom();
    }

    /**
     * The top of row i as set by layoutCells.
     */
    private float getRowY(int i)
    {
        return (float)getTable().rows.getRow(i).getTop();
    }

    private void drawBorderLine(PointF ptrFrom, PointF ptrTo, LineGeometry stroke, GraphicsRenderer renderer)
    {
        // A null stroke draws nothing, which is how the first flush of each loop and the segments
        // inside merged cells are skipped.
        if (stroke != null)
            renderer.drawTextRuns(stroke, ptrFrom, ptrTo);
    }
}
