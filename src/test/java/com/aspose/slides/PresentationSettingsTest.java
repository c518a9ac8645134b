/*
 * Checks header and footer, slide show and view settings in two ways: changes made through the
 * object model show up on slides and in the saved XML, and settings written by hand into a package
 * are read back through the getters. openWith builds such a package on top of
 * PptxOpeningTest.pack, part pulls one entry's text out of saved bytes, and saveWithoutSlides
 * removes the first slide before saving. A test that calls saveWithoutSlides must therefore finish
 * its slide checks first.
 */
package com.aspose.slides;

import static com.aspose.slides.PptxOpeningTest.CT;
import static com.aspose.slides.PptxOpeningTest.HEAD;
import static com.aspose.slides.PptxOpeningTest.NS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Headers and footers, slide show settings and view properties: set, read from a package and written on save. */
class PresentationSettingsTest {

    /**
     * Scans entries in order and returns the text of the first one named exactly name, decoded as
     * UTF-8, or null when none is.
     */
    private static String part(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static byte[] saveWithoutSlides(Presentation pres) {
        // Mutates the caller's presentation and assumes it still has a slide at index 0, so
        // calling it twice on one presentation removes a second slide.
        pres.getSlides().removeAt(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        return out.toByteArray();
    }

    private static Presentation openWith(String relType, String name, String xml) throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // Example: name viewProps adds a presentation relationship to viewProps.xml, an override
        // for /ppt/viewProps.xml with content type CT plus presentationml.viewProps+xml, and the
        // part itself as HEAD followed by xml.
        x.presRels = new String[] {relType, name + ".xml"};
        x.overrides = "<Override PartName=\"/ppt/" + name + ".xml\" ContentType=\"" + CT + "presentationml." + name + "+xml\"/>";
        x.parts.add(new String[] {"ppt/" + name + ".xml", HEAD + xml});
        return new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x)));
    }

    /**
     * Returns the text of the first shape whose placeholder has the given type, or null when the
     * slide has no such placeholder; the cast assumes a placeholder shape is an AutoShape.
     */
    private static String placeholderText(BaseSlide slide, int type) {
        for (IShape shape : slide.getShapes())
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type)
                return ((AutoShape) shape).getTextFrame().getText();
        return null;
    }

    @Test
    void footerAndDateAreShownOnSlidesAndSavedWithTheMaster() throws Exception {
        Presentation pres = new Presentation();
        Slide slide = (Slide) pres.getSlides().get_Item(0);
        IHeaderFooterManager manager = pres.getHeaderFooterManager();
        manager.setFooterVisible(true);
        manager.setDateTimeVisible(true);
        manager.setFooterText("Confidential");
        manager.setDateTimeText("15 December 2026");

        // Turning on footer and date visibility through the presentation-wide manager places
        // placeholders carrying these texts on the existing slide.
        assertEquals("Confidential", placeholderText(slide, 6));
        assertEquals("15 December 2026", placeholderText(slide, 4));
        BaseSlideHeaderFooterManager slideManager = slide.getHeaderFooterManagerInternal();
        assertTrue(slideManager.isFooterVisible());
        slideManager.setFooterVisibility(false);
        // After hiding the footer on this one slide, no shape with that placeholder type is left
        // there, so the lookup returns null.
        assertEquals(null, placeholderText(slide, 6));

        // The save drops the slide, but the footer text is still expected in the master, with
        // sldNum="0" in its hf element since slide numbers were never turned on.
        String master = part(saveWithoutSlides(pres), "ppt/slideMasters/slideMaster1.xml");
        assertTrue(master.contains("<a:t>Confidential</a:t>"), master);
        assertTrue(master.contains("<p:hf sldNum=\"0\""), master);
    }

    @Test
    void slideShowSettingsAreReadAndWrittenBack() throws Exception {
        Presentation pres = openWith("presProps", "presProps", "<p:presentationPr" + NS + "><p:showPr loop=\"1\" useTimings=\"0\">"
                + "<p:kiosk restart=\"60000\"/><p:sldRg st=\"2\" end=\"4\"/><p:penClr><a:srgbClr val=\"FF0000\"/></p:penClr></p:showPr></p:presentationPr>");
        SlideShowSettings settings = pres.getSlideShowSettings();
        assertTrue(settings.getSlideShowType() instanceof BrowsedAtKiosk);
        assertEquals(2, settings.getSlides().getStart());
        assertEquals(4, settings.getSlides().getEnd());
        // getRGB includes the alpha byte, so the mask keeps only red, green and blue for the
        // comparison.
        assertEquals(0xFF0000, settings.getPenColor().getColor().getRGB() & 0xFFFFFF);

        String saved = part(saveWithoutSlides(pres), "ppt/presProps.xml");
        // The writer puts a space before the self-closing slash, unlike the input, so the expected
        // strings carry that space.
        assertTrue(saved.contains("<p:kiosk restart=\"60000\" />"), saved);
        assertTrue(saved.contains("<p:sldRg st=\"2\" end=\"4\" />"), saved);
        assertTrue(saved.contains("loop=\"1\""), saved);
    }

    @Test
    void viewPropertiesAreReadAndChangesWritten() throws Exception {
        Presentation pres = openWith("viewProps", "viewProps", "<p:viewPr" + NS + " lastView=\"sldSorterView\"><p:normalViewPr"
                + " horzBarState=\"maximized\"><p:restoredLeft sz=\"15620\" autoAdjust=\"0\"/><p:restoredTop sz=\"94660\"/></p:normalViewPr>"
                + "<p:slideViewPr><p:cSldViewPr><p:cViewPr varScale=\"1\"><p:scale><a:sx n=\"75\" d=\"100\"/><a:sy n=\"75\" d=\"100\"/></p:scale>"
                + "<p:origin x=\"-558\" y=\"-90\"/></p:cViewPr><p:guideLst/></p:cSldViewPr></p:slideViewPr><p:gridSpacing cx=\"76200\" cy=\"76200\"/>"
                + "</p:viewPr>");
        ViewProperties view = (ViewProperties) pres.getViewProperties();
        // The getters hold codes: sldSorterView reads as 7, horzBarState maximized as 2, and the
        // scale is taken from the sx numerator 75.
        assertEquals(7, view.getLastView());
        assertEquals(75, view.getSlideViewProperties().getScale());
        assertTrue(view.getSlideViewProperties().getVariableScale());
        assertEquals(2, view.getNormalViewProperties().getHorizontalBarState());
        // The restoredLeft sz of 15620 comes back as 15.62, that is divided by 1000.
        assertEquals(15.62, view.getNormalViewProperties().getRestoredLeft().getDimensionSize(), 1e-4);

        view.setLastView(3);
        view.getSlideViewProperties().setScale(120);
        String saved = part(saveWithoutSlides(pres), "ppt/viewProps.xml");
        // setLastView(3) is expected to write notesView, and the earlier sldSorterView value must
        // not remain anywhere in the part.
        assertTrue(saved.contains("lastView=\"notesView\""), saved);
        assertTrue(saved.contains("<a:sx n=\"120\" d=\"100\" />"), saved);
        assertFalse(saved.contains("sldSorterView"), saved);
    }
}
