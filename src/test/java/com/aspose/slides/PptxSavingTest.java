/*
 * Saves presentations into in-memory zip packages and checks the written parts by reading their
 * entries back, or reopens the bytes as a Presentation to check a round trip. Most tests remove
 * the single starting slide first, so the package holds master, layouts, theme and properties
 * only. savedParts collects every entry into a name-to-text map for the tests that check several
 * parts at once. Each test builds its own Presentation, so no state passes between tests.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * Saving as an XML package: master, layouts, theme, table styles and document properties are
 * written. The presentation holds no slides, since every saved slide carries the evaluation notice.
 */
class PptxSavingTest {

    @Test
    void packageHoldsMasterLayoutsThemeAndProperties() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.getDocumentProperties().setTitle("Quarterly review");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);

        int layouts = 0;
        String core = null;
        String theme = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // ZipInputStream.readAllBytes stops at the end of the current entry, so each branch
            // reads only the part whose name just matched; the loop ends when getNextEntry returns
            // null.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                if (name.matches("ppt/slideLayouts/slideLayout\\d+\\.xml")) layouts++;
                if (name.equals("docProps/core.xml")) core = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                // If several theme parts match, the one read last is the one kept.
                if (name.matches("ppt/theme/theme\\d+\\.xml")) theme = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // Eleven is also the layout count a new Presentation reports through getLayoutSlides, so
        // every layout is written even though no slide is left to use it.
        assertEquals(11, layouts);
        // Passing the XML as the message shows the whole part when the check fails.
        assertTrue(core.contains("<dc:title>Quarterly review</dc:title>"), core);
        // the default theme's accent1 and its effect styles' outer shadow
        assertTrue(theme.contains("4F81BD"), theme);
        assertTrue(theme.contains("<a:outerShdw blurRad=\"40000\" dist=\"20000\" dir=\"5400000\" rotWithShape=\"0\">"), theme);
    }

    /**
     * Decodes every entry as UTF-8 text into a map keyed by entry name; binary parts come out
     * garbled, but the callers only look up XML parts, and get returns null for a part that was
     * not written.
     */
    private static java.util.Map<String, String> savedParts(Presentation pres) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        java.util.Map<String, String> parts = new java.util.HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                parts.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    @Test
    void commentAuthorsWithoutCommentsAreWritten() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        // The author is added while there is neither a slide nor a comment, so the check is that
        // commentAuthors.xml is written for authors alone.
        pres.getCommentAuthors().addAuthor("Jane Roe", "JR");

        String authors = savedParts(pres).get("ppt/commentAuthors.xml");
        assertTrue(authors.contains("<p:cmAuthorLst"), authors);
        assertTrue(authors.contains("name=\"Jane Roe\" initials=\"JR\""), authors);
    }

    @Test
    void customPropertiesThemeColourAndSlideSizeAreWritten() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        // The integer 7 is expected back as a vt:i4 element in docProps/custom.xml.
        pres.getDocumentProperties().setCustomPropertyValue("Revision", 7);
        ((MasterSlide) pres.getMasters().get_Item(0)).getMasterTheme().getColorScheme().getAccent1()
                .setColor(new java.awt.Color(0x12, 0x34, 0x56));
        // The expected sldSz below is 12192000 by 6858000 EMU, which at 12700 EMU per point is 960
        // by 540 points.
        pres.getSlideSize().setSize(16, 0);

        java.util.Map<String, String> parts = savedParts(pres);
        assertTrue(parts.get("docProps/custom.xml").contains("<vt:i4>7</vt:i4>"), parts.get("docProps/custom.xml"));
        // Accent1 set to red 0x12, green 0x34 and blue 0x56 is expected as the six-digit hex value
        // 123456 in theme1.xml.
        assertTrue(parts.get("ppt/theme/theme1.xml").contains("<a:srgbClr val=\"123456\""), parts.get("ppt/theme/theme1.xml"));
        assertTrue(parts.get("ppt/presentation.xml").contains("<p:sldSz cx=\"12192000\" cy=\"6858000\""), parts.get("ppt/presentation.xml"));
    }

    @Test
    void slideWithTextShapeSavesAndOpensAgain() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 50, 50, 300, 80);
        shape.getTextFrame().setText("Hello again");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        // The cast and the index rely on the added shape being the first shape of the reopened
        // first slide.
        IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Hello again", read.getTextFrame().getText());
    }

    /** A strict package writes percentages as "12.5%"; their fractions read back. */
    @Test
    void strictPackageWithFractionalPercentsOpensAgain() throws Exception {
        // Any small image will do; it is encoded as PNG and added to the presentation's images so
        // that a picture frame can carry a crop value.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(7, 5, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        Presentation pres = new Presentation();
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();
        shapes.addPictureFrame(ShapeType.Rectangle, 10, 20, 128, 96, pres.getImages().addImage(png.toByteArray()))
                .getPictureFormat().setCropLeft(12.5f);
        IAutoShape shape = shapes.addAutoShape(ShapeType.Rectangle, 200, 20, 100, 50);
        shape.getEffectFormat().enableReflectionEffect();
        shape.getEffectFormat().getReflectionEffect().setStartReflectionOpacity(52.5f);
        // Each checked value has a fractional part, and 2.505 has three decimals, so rounding to
        // whole or one-decimal percents on write or read would miss the 1e-4 tolerance below.
        shape.getLineFormat().setCustomDashPattern(new float[] {2.505f, 1.5f});
        PptxOptions options = new PptxOptions();
        options.setConformance(2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3, options);

        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        // Index 0 is the picture frame and index 1 the auto shape, in the order they were added.
        assertEquals(12.5f, ((IPictureFrame) read.get_Item(0)).getPictureFormat().getCropLeft(), 1e-4);
        IAutoShape readShape = (IAutoShape) read.get_Item(1);
        assertEquals(52.5f, readShape.getEffectFormat().getReflectionEffect().getStartReflectionOpacity(), 1e-4);
        assertEquals(2.505f, readShape.getLineFormat().getCustomDashPattern()[0], 1e-4);
    }
}
