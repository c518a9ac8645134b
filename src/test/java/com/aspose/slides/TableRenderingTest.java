/*
 * Renders tables and inspects the output in two ways. A sample deck is saved to PDF, and the text
 * of its third page is pulled out with an external command. A new one-table slide is saved as
 * TIFF, and its pixels are counted inside and below the table's box.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tables drawn when slides are rendered: their cell texts in a PDF, their cells in a TIFF frame. */
class TableRenderingTest {

    @Test
    void pdfOfDeckHoldsTheTableCellTexts(@TempDir Path dir) throws Exception {
        Presentation pres;
        try (InputStream in = TableRenderingTest.class.getResourceAsStream("/samples/deck.pptx")) {
            pres = new Presentation(in);
        }
        Path pdf = dir.resolve("deck.pdf");
        pres.save(pdf.toString(), 1 /* PDF */);

        // The command writes the text of page 3 to standard output with errors merged in, so a
        // failure message ends up in the assertion text. The output is read fully before waitFor,
        // so a full pipe cannot stall the process.
        Process p = new ProcessBuilder("pdftotext", "-f", "3", "-l", "3", pdf.toString(), "-").redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        for (String cell : new String[] {"Region", "Target", "North", "45"}) {
            assertTrue(text.contains(cell), cell + " missing in: " + text);
        }
    }

    @Test
    void tiffFrameDrawsTheTableInsideItsFrame() throws Exception {
        Presentation pres = new Presentation();
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(100, 100, new double[] {150, 150}, new double[] {40, 40});
        table.get_Item(1, 1).getTextFrame().setText("Beta");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 5 /* TIFF */);
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        // Pixels per point: the image width over the slide width in points, used to map each pixel
        // back to slide coordinates.
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();

        // At scale 1 the table covers 300 × 80 = 24000 pixels, and the check below needs more than
        // half of them, 12000, to be non-white.
        int inside = 0;
        int outside = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                // The mask drops alpha, so only pure white counts as background.
                if ((page.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF) {
                    continue;
                }
                float sx = x / scale;
                float sy = y / scale;
                // The table spans 100 to 400 across (150 + 150) and 100 to 180 down (40 + 40); the
                // box allows 2 points each way for borders drawn on its edge.
                if (sx >= 98 && sx <= 402 && sy >= 98 && sy <= 182) {
                    inside++;
                } else if (sy > 200) {
                    outside++;
                }
            }
        }
        // the cells are filled and bordered inside the frame; the page below the table stays white
        assertTrue(inside > 300 * 80 * scale * scale / 2, "non-white pixels in the table: " + inside);
        assertTrue(outside == 0, "non-white pixels below the table: " + outside);
    }
}
