package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/**
 * What a PPTX keeps across a save (presentation property extensions, tags and custom XML of a
 * slide or shape) and how a stream that starts with markup is taken: a flat ODP is detected and
 * opened, other markup refused.
 */
class PptxPropertiesAndDetectionTest {

    private static byte[] sample(String name) throws Exception {
        try (InputStream in = PptxPropertiesAndDetectionTest.class.getResourceAsStream("/samples/" + name)) {
            return in.readAllBytes();
        }
    }

    private static Presentation resaved(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    /** The four presProps extensions, written under their prefixes, are read back. */
    @Test
    void presentationPropertyExtensionsComeBack() {
        Presentation pres = new Presentation();
        pres.getProtectionManager().setReadOnlyRecommended(true);
        pres.getExtensionHolder().setPresentationProperties(new PresentationProperties());
        PresentationProperties pp = pres.getExtensionHolder().getPresentationProperties();
        pp.setImageEditing(true);
        pp.setDefaultImageDpi(150);
        pp.setChartTrackingRef(false);

        Presentation opened = resaved(pres);
        assertTrue(opened.getProtectionManager().getReadOnlyRecommended());
        PresentationProperties back = opened.getExtensionHolder().getPresentationProperties();
        assertTrue(back.getImageEditing());
        assertEquals(150, back.getDefaultImageDpi());
        assertFalse(back.getChartTrackingRef());
    }

    /** A slide tag is referenced from the slide by a relationship id and comes back. */
    @Test
    void slideTagComesBack() {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getCustomData().getTags().add("reviewer", "Jane");

        ITagCollection tags = resaved(pres).getSlides().get_Item(0).getCustomData().getTags();
        assertEquals(1, tags.size());
        assertEquals("Jane", tags.get_Item("reviewer"));
    }

    /** A shape's custom XML part read from a file is saved with a relationship and reopens. */
    @Test
    void shapeCustomXmlPartSurvivesAResave() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.slideRels = new String[] {"customXml", "../../customXml/item1.xml"};
        x.parts.add(new String[] {"customXml/item1.xml", "<data xmlns=\"urn:test\">1</data>"});
        String shape = PptxOpeningTest.SP_TEXT.replace("<p:nvPr/>",
                "<p:nvPr><p:custDataLst><p:custData r:id=\"rId2\"/></p:custDataLst></p:nvPr>");
        Presentation pres = new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(shape, "", x)));
        assertEquals(1, pres.getSlides().get_Item(0).getShapes().get_Item(0).getCustomData().getCustomXmlParts().size());

        IShape back = resaved(pres).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(1, back.getCustomData().getCustomXmlParts().size());
    }

    /** An HTML page handed to Presentation is refused as an unknown format, not a read error. */
    @Test
    void markupOfAnotherKindIsRefused() throws Exception {
        byte[] page = sample("page.html");
        PptxUnsupportedFormatException e = assertThrows(PptxUnsupportedFormatException.class,
                () -> new Presentation(new ByteArrayInputStream(page)));
        assertEquals("Unknown file format.", e.getMessage());
    }

    /** A flat ODP is detected as an OpenDocument presentation and opens with that load format. */
    @Test
    void flatOdpDetectionMatchesWhatOpens() throws Exception {
        byte[] fodp = sample("deck.fodp");
        int format = PresentationFactory.getPresentationInfo(new ByteArrayInputStream(fodp)).getLoadFormat();
        assertEquals(5, format);

        Presentation pres = new Presentation(new ByteArrayInputStream(fodp), new LoadOptions(format));
        assertEquals(3, pres.getSlides().size());
    }
}
