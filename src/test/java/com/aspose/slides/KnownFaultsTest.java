package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** Faults met in jobs run from Presentation, each held by the smallest case that showed it. */
class KnownFaultsTest {

    private static Presentation open(String name) throws Exception {
        try (InputStream in = KnownFaultsTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    private static String text(IShape shape) {
        return ((IAutoShape) shape).getTextFrame().getText();
    }

    /** A flat ODP with no office:styles, pages without a style name and table columns without styles opens. */
    @Test
    void flatOdpWithoutStylesOpens() throws Exception {
        Presentation pres = open("deck.fodp");

        assertEquals(3, pres.getSlides().size());
        assertEquals("Figures by region", text(pres.getSlides().get_Item(1).getShapes().get_Item(0)));
        assertEquals("South: 37", text(pres.getSlides().get_Item(1).getShapes().get_Item(2)));
        ITable table = (ITable) pres.getSlides().get_Item(2).getShapes().get_Item(1);
        assertEquals("45", table.get_Item(1, 1).getTextFrame().getText());
    }

    /** A flat ODP without any automatic styles opens too. */
    @Test
    void flatOdpWithoutAutomaticStylesOpens() throws Exception {
        String fodp;
        try (InputStream in = KnownFaultsTest.class.getResourceAsStream("/samples/deck.fodp")) {
            fodp = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        fodp = fodp.replaceAll("(?s)<office:automatic-styles>.*</office:automatic-styles>", "").replace(" draw:style-name=\"dp3\"", "");
        Presentation pres = new Presentation(new ByteArrayInputStream(fodp.getBytes(StandardCharsets.UTF_8)));

        assertEquals("Plan for next year", text(pres.getSlides().get_Item(2).getShapes().get_Item(0)));
    }

    private static byte[] saved(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return out.toByteArray();
    }

    /** An encrypted PPT or ODP opened with its password is saved encrypted again. */
    @Test
    void encryptedDeckStaysEncryptedWhenSavedAgain() throws Exception {
        for (int format : new int[] {0, 6}) {
            Presentation pres = new Presentation();
            pres.getProtectionManager().encrypt("pw");
            LoadOptions options = new LoadOptions();
            options.setPassword("pw");
            Presentation opened = new Presentation(new ByteArrayInputStream(saved(pres, format)), options);

            byte[] again = saved(opened, format);
            assertTrue(PresentationFactory.getPresentationInfo(new ByteArrayInputStream(again)).isEncrypted(), "format " + format);
        }
    }

    /** An embedded object that the ODP reader adds as a packaged file (here a drawing) gets the packager's prog id. */
    @Test
    void packagedOleFrameHasItsProgId() throws Exception {
        ByteArrayOutputStream odp = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(KnownFaultsTest.class.getResourceAsStream("/samples/chart.odp"));
                ZipOutputStream out = new ZipOutputStream(odp)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String data = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data.replace("office:chart>", "office:drawing>").getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        Presentation pres = new Presentation(new ByteArrayInputStream(odp.toByteArray()));

        assertEquals("Package", ((OleObjectFrame) pres.getSlides().get_Item(0).getShapes().get_Item(1)).getObjectProgId());
    }

    /** A slide added on a layout gets that layout's placeholders, as the placeholder copy of the header and footer manager makes them. */
    @Test
    void addedSlideTakesItsLayoutsPlaceholders() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().addEmptySlide(pres.getLayoutSlides().get_Item(1));

        assertEquals(2, slide.getShapes().size());
        // placeholder kind 0: the title
        assertEquals(0, slide.getShapes().get_Item(0).getPlaceholder().getType());
    }

    /** A PPT with a table, written by this library and opened again, saves as PPT again. */
    @Test
    void pptWithATableSavesAgain() throws Exception {
        Presentation ppt = new Presentation(new ByteArrayInputStream(saved(open("deck.pptx"), 0)));

        Presentation again = new Presentation(new ByteArrayInputStream(saved(ppt, 0)));
        ITable table = (ITable) again.getSlides().get_Item(2).getShapes().get_Item(1);
        assertEquals("45", table.get_Item(1, 1).getTextFrame().getText());
    }
}
