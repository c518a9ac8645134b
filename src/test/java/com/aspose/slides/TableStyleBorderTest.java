package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Borders a table style gives its cells land on the sides the style names. */
class TableStyleBorderTest {

    @Test
    void headerSeparatorOfTheStyleIsTheFirstRowsBottomBorder() {
        Presentation pres = new Presentation();
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(100, 100, new double[] {150, 150}, new double[] {40, 40, 40});
        // the default style draws a 3 pt line under the header row and 1 pt lines elsewhere
        ICellFormatEffectiveData header = table.get_Item(0, 0).getCellFormat().getEffective();
        ICellFormatEffectiveData second = table.get_Item(0, 1).getCellFormat().getEffective();
        assertEquals(3.0, header.getBorderBottom().getWidth());
        assertEquals(1.0, header.getBorderRight().getWidth());
        assertEquals(3.0, second.getBorderTop().getWidth());
        assertEquals(1.0, second.getBorderBottom().getWidth());
    }
}
