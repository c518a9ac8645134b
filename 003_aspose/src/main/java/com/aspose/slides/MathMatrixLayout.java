/*
 * Lays out a MathMatrix as a grid of child layout nodes. The constructor creates one child per
 * cell in row-major order, which getCell relies on, and derives the column and row spacing from
 * the font size. computeBoxMetrics takes the bounds of each row and the width of each column, sets
 * every child's offset, and returns a box centred with the script metrics' subscript shift.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructFactory;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.SystemArray;

final class MathMatrixLayout extends MathLayoutNode
{
    /**
     * Registers a factory so that FloatBox arrays made with SystemArray.createInstance have their
     * elements filled in; computeBoxMetrics copies into rows[i] and needs each of them to exist.
     */
    static
    {
        // Lets struct arrays of FloatBox be created with initialized elements
        TypeHelper.registerStructFactory(FloatBox.class, new StructFactory()
        {
            public FloatBox newBox()
            {
                return new FloatBox();
            }

            @Override
            public Object create()
            {
                return newBox();
            }
        });
    }

    public final MathMatrix getMatrix()
    {
        return (MathMatrix)element;
    }

    /**
     * Copy of the layout state passed to the constructor
     */
    private final LayoutState2 layoutOptions;
    /**
     * Horizontal and vertical spacing between matrix elements
     */
    private final FloatPoint spacing = new FloatPoint();
    /**
     * Minimum vertical gap between two rows.
     */
    private final float rowSpacing;

    public MathMatrixLayout(MathMatrix matrix, FormatContext2 formatContext, LayoutState2 state)
    {
        super(matrix, formatContext);

        // Keeps its own LayoutState2 filled by copyTo; computeBoxMetrics later reads its font
        // size.
        layoutOptions = new LayoutState2();
        state.copyTo(layoutOptions);

        // Children are added row by row, so cell (i, j) is child i * columnCount + j; each one
        // gets its own copy of the state.
        for (int i = 0; i < matrix.getRowCount(); i++)
        {
            for (int j = 0; j < matrix.getColumnCount(); j++)
            {
                createChild(matrix.get_Item(i, j), state.copy());
            }
        }

        // Spacing scales linearly with the font size: at size 96 it is (97, 68), and rowSpacing is
        // 23 * 96 / 72, about 30.7.
        float scale = state.fontSize / 96f;
        new FloatPoint(scale * 97f, scale * 68f).copyTo(spacing);
        rowSpacing = 23f * state.fontSize / 72f;
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableWidth)
    {
        MathMatrix matrix = getMatrix();

        FloatBox[] rows = (FloatBox[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(FloatBox.class), matrix.getRowCount()));

        // Compute size of all elements in each row
        for (int i = 0; i < matrix.getRowCount(); i++)
        {
            // A row's bounds are the union of its cells' vertical boxes, starting from an empty
            // box at 0.
            FloatBox rowBounds = new FloatBox(0, 0);
            for (int j = 0; j < matrix.getColumnCount(); j++)
            {
                MathLayoutNode node = getCell(i, j);
                FloatBox.union(rowBounds.copy(), node.getBoxMetrics().transform.copy()).copyTo(rowBounds);
            }
            rowBounds.copyTo(rows[i]);
        }

        // Max element width in column
        float[] columnWidths = new float[matrix.getColumnCount()];
        float width = 0;
        // Total width is the sum of the column widths plus spacing.x between neighbours. Two
        // columns of 10 and 20 with spacing 5 give 35.
        for (int j = 0; j < matrix.getColumnCount(); j++)
        {
            float columnWidth = 0;
            for (int i = 0; i < matrix.getRowCount(); i++)
            {
                MathLayoutNode el = getCell(i, j);
                float elementWidth = el.getBoxMetrics().width;
                columnWidth = IndexMath.max(columnWidth, elementWidth);
            }
            width = width + columnWidth;
            if (j + 1 < matrix.getColumnCount())
                width = width + spacing.x;
            columnWidths[j] = columnWidth;
        }

        // Layout elements
        float height = 0;
        for (int i = 0; i < matrix.getRowCount(); i++)
        {
            FloatBox rowBounds = rows[i].copy();
            // x of current element
            float x = 0;
            for (int j = 0; j < matrix.getColumnCount(); j++)
            {
                float columnWidth = columnWidths[j];
                MathLayoutNode el = getCell(i, j);
                LayoutBox box = el.getBoxMetrics().copy();

                // Each cell is centred horizontally in its column and aligned vertically to the
                // row's offset.
                float ex = x + (columnWidth - box.width) / 2;
                float ey = height + rowBounds.offset - box.transform.offset;
                el.setOffsetXY(ex, ey);
                x = x + columnWidth;
                if (j + 1 < matrix.getColumnCount())
                    x = x + spacing.x;
            }

            height = height + rowBounds.getEnd();
            if (i + 1 < matrix.getRowCount())
                height = height + IndexMath.max(rowSpacing, spacing.y - rowBounds.length);
        }

        // Place the grid vertically using the script metrics
        ScriptMetrics sm = getFormatContext().getScriptMetrics(layoutOptions.fontSize);

        LayoutBox box = new LayoutBox();
        // The grid's total height is centred using the subscript shift for the stored font size.
        MathArrayLayout.centeredBox(height, sm.getSubscriptShift()).copyTo(box.transform);
        box.width = width;
        return box;
    }

    private MathLayoutNode getCell(int i, int j)
    {
        // Row-major index: with 3 columns, cell (1, 2) is child 5.
        return children.get_Item(i * getMatrix().getColumnCount() + j);
    }

}
