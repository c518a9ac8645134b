package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** The ODP path of a deck holding a chart: opened, saved as ODP and opened again. */
class OdpChartTest {

    private static String entry(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    @Test
    void chartDeckSavesAsOdpAndReopensWithItsTitleAndChartObject() throws Exception {
        Presentation deck;
        try (InputStream in = OdpChartTest.class.getResourceAsStream("/samples/chart.odp")) {
            deck = new Presentation(in);
        }
        IShapeCollection shapes = deck.getSlides().get_Item(0).getShapes();
        assertEquals(2, shapes.size());
        byte[] chartDocument = ((OleObjectFrame) shapes.get_Item(1)).getFileSettings().getEmbeddedFileData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck.save(out, 6);

        ISlide slide = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        assertEquals("Sales by quarter", ((IAutoShape) slide.getShapes().get_Item(0)).getTextFrame().getText());
        OleObjectFrame chart = (OleObjectFrame) slide.getShapes().get_Item(1);
        assertEquals(shapes.get_Item(1).getX(), chart.getX(), 0.01);
        assertEquals(shapes.get_Item(1).getWidth(), chart.getWidth(), 0.01);
        assertArrayEquals(chartDocument, chart.getFileSettings().getEmbeddedFileData());
        assertEquals("package", chart.getFileSettings().getEmbeddedFileExtension());
        assertTrue(entry(chartDocument, "content.xml").contains("<chart:chart "));
    }
}
