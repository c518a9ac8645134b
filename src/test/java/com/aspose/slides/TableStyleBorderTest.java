package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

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

    @Test
    void renderedHeaderSeparatorIsTheStylesLine() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addTable(100, 100, new double[] {150, 150}, new double[] {40, 40, 40});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 5 /* TIFF */);
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // the style's lines are white: 3 pt under the header row, 1 pt between the header cells
        int under = 0;
        int between = 0;
        for (int d = (int) (-10 * scale); d <= 10 * scale; d++) {
            under += white(page.getRGB((int) (175 * scale), (int) (140 * scale) + d)) ? 1 : 0;
            between += white(page.getRGB((int) (250 * scale) + d, (int) (120 * scale))) ? 1 : 0;
        }
        assertTrue(under >= 3 && between < under, "white pixels across the line under the header " + under + ", between its cells " + between);
    }

    private static boolean white(int rgb) {
        return (rgb >> 16 & 0xFF) >= 0xF8 && (rgb >> 8 & 0xFF) >= 0xF8 && (rgb & 0xFF) >= 0xF8;
    }
}
