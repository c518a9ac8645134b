/*
 * Edits tables in memory. A table is built from column widths and row heights, and cells are
 * addressed as column then row. Merges must keep their span when rows or columns are cloned, must
 * block a removal that would cut them, and must widen a removal that takes them along.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Tables in the object model: cell text, merging, rows and columns cloned or removed with their merged cells. */
class TableEditingTest {

    @Test
    void mergedCellsSpanAndSurviveRowCloning() {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        ITable table = slide.getShapes().addTable(50f, 60f, new double[] {100, 120, 80}, new double[] {30, 40});
        // Width and height are the sums of the given sizes: 100 + 120 + 80 = 300 and 30 + 40 = 70.
        assertEquals(300f, table.getWidth());
        assertEquals(70f, table.getHeight());
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 3; c++) {
                table.get_Item(c, r).getTextFrame().setText("R" + r + "C" + c);
            }
        }

        table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 0), false);
        assertEquals(2, table.get_Item(0, 0).getColSpan());
        // A horizontal merge of columns 0 and 1 spans their widths, 100 + 120 = 220.
        assertEquals(220f, table.get_Item(0, 0).getWidth());
        assertTrue(table.get_Item(1, 0).isMergedCell());
        assertEquals("R0C2", table.get_Item(2, 0).getTextFrame().getText());

        // The clone is appended after the last row, so it becomes row 2 and carries the merge and
        // the texts of row 0; the height grows by that row's 30, to 100.
        IRow[] added = table.getRows().addClone(table.getRows().get_Item(0), false);
        assertEquals(1, added.length);
        assertEquals(3, table.getRows().size());
        assertEquals(2, table.get_Item(0, 2).getColSpan());
        assertEquals("R0C2", table.get_Item(2, 2).getTextFrame().getText());
        assertEquals(100f, table.getHeight());
    }

    private static ITable tableWithTwoMerges() {
        ITable table = new Presentation().getSlides().get_Item(0).getShapes().addTable(50f, 60f, new double[] {100, 120, 80},
                new double[] {30, 40, 50});
        // Column 0 is merged over rows 0 and 1, and row 2 over columns 1 and 2, so row 1 and
        // column 2 each lie inside a merge.
        table.mergeCells(table.get_Item(0, 0), table.get_Item(0, 1), false);
        table.mergeCells(table.get_Item(1, 2), table.get_Item(2, 2), false);
        return table;
    }

    @Test
    void rowsAndColumnsInsideAMergeAreNotRemovedAlone() {
        ITable table = tableWithTwoMerges();
        // With false the merged cells are not taken along, so removing a row or column that cuts
        // through a merge throws instead of splitting it.
        assertThrows(PptxEditException.class, () -> table.getRows().removeAt(1, false));
        assertThrows(PptxEditException.class, () -> table.getColumns().removeAt(2, false));

        // removing with the merged cells takes the whole merge: columns 1 and 2 go together
        table.getColumns().removeAt(2, true);
        assertEquals(1, table.getColumns().size());
    }

    @Test
    void removingAColumnTakesAMergeFoundAboveTheOneThatWidenedTheRange() {
        ITable table = new Presentation().getSlides().get_Item(0).getShapes().addTable(50f, 60f, new double[] {100, 120, 80, 60},
                new double[] {30, 40});
        table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 0), false);
        table.mergeCells(table.get_Item(1, 1), table.get_Item(2, 1), false);

        // column 2 reaches column 1 through the lower merge, and column 1 reaches column 0 through the upper one
        table.getColumns().removeAt(2, true);
        // Columns 0, 1 and 2 go together and only column 3 of the four is left; stopping after the
        // first merge found would have kept column 0.
        assertEquals(1, table.getColumns().size());
    }

    @Test
    void clonedColumnsKeepTheirMerge() {
        ITable table = tableWithTwoMerges();
        // a column of a merged pair is cloned with its partner
        assertEquals(2, table.getColumns().addClone(table.getColumns().get_Item(1), true).length);

        // The two clones are appended as columns 3 and 4, and the merge of row 2 is rebuilt
        // between them.
        assertEquals(5, table.getColumns().size());
        assertEquals(2, table.get_Item(3, 2).getColSpan());
        assertTrue(table.get_Item(4, 2).isMergedCell());
    }
}
