package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Tables in the object model: cell text, merging, and rows cloned with their merged cells. */
class TableEditingTest {

    @Test
    void mergedCellsSpanAndSurviveRowCloning() {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        ITable table = slide.getShapes().addTable(50f, 60f, new double[] {100, 120, 80}, new double[] {30, 40});
        assertEquals(300f, table.getWidth());
        assertEquals(70f, table.getHeight());
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 3; c++) {
                table.get_Item(c, r).getTextFrame().setText("R" + r + "C" + c);
            }
        }

        table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 0), false);
        assertEquals(2, table.get_Item(0, 0).getColSpan());
        assertEquals(220f, table.get_Item(0, 0).getWidth());
        assertTrue(table.get_Item(1, 0).isMergedCell());
        assertEquals("R0C2", table.get_Item(2, 0).getTextFrame().getText());

        IRow[] added = table.getRows().addClone(table.getRows().get_Item(0), false);
        assertEquals(1, added.length);
        assertEquals(3, table.getRows().size());
        assertEquals(2, table.get_Item(0, 2).getColSpan());
        assertEquals("R0C2", table.get_Item(2, 2).getTextFrame().getText());
        assertEquals(100f, table.getHeight());
    }
}
