/*
 * Builds PPTX packages in memory with the shared packing helper and checks three kinds of slide
 * content read back from them. Zoom frames are written as alternate content with a picture
 * fallback, and they must resolve to their target slide or to sections declared in the
 * presentation's section list; a slide zoom's cover image can be swapped for a thumbnail of its
 * slide. An ink shape reads its traces and its brush from a separate InkML part. Modern comments
 * read their authors from a part linked to the presentation and their replies from a part linked
 * to the slide.
 */
package com.aspose.slides;

import static com.aspose.slides.PptxOpeningTest.HEAD;
import static com.aspose.slides.PptxOpeningTest.NS;
import static com.aspose.slides.PptxOpeningTest.SP_TEXT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Zoom frames to slides and sections, ink from its InkML part, and threaded comments with their authors. */
class ZoomInkAndModernCommentsTest {

    /**
     * Namespace declaration for markup compatibility, spliced into the AlternateContent element.
     */
    private static final String MC = " xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\"";
    /**
     * Common start of the 2016 namespaces: zoom appends the kind to it, and zoomProperties appends
     * the rest for the shared picture elements.
     */
    private static final String OFFICE_2016 = "http://schemas.microsoft.com/office/powerpoint/2016/";
    /**
     * Ids of the second and third sections; openWithSections declares them, and summary zoom items
     * point at a section by this id.
     */
    private static final String SECTION_A = "{1C4D6A2E-0B7F-4E31-8D5A-2B6C7D8E9F01}";
    private static final String SECTION_B = "{2D5E7B3F-1C80-4F42-9E6B-3C7D8E9FA012}";

    /**
     * A blank 4 × 3 PNG passed to the package as its picture. ISO-8859-1 maps each byte to one
     * char, so the bytes can be carried in a String. Its width of 4 is what the cover image is
     * checked against.
     */
    private static String png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * x is the EMU offset of the zoom's image: at 12700 EMU per point, 2743200 gives the 216 the
     * summary test expects. transitionDur is read back in seconds, so 1500 becomes 1.5.
     */
    private static String zoomProperties(String prefix, long x) {
        return "<" + prefix + ":zmPr id=\"{8F3D1A5B-6C3E-4F47-9A8B-1D2E3F4A5B6C}\" returnToParent=\"1\" imageType=\"cover\" transitionDur=\"1500\">"
                + "<p166:blipFill xmlns:p166=\"" + OFFICE_2016 + "6/main\"><a:blip r:embed=\"rId2\"/><a:stretch><a:fillRect/></a:stretch></p166:blipFill>"
                + "<p166:spPr xmlns:p166=\"" + OFFICE_2016 + "6/main\"><a:xfrm><a:off x=\"" + x + "\" y=\"0\"/><a:ext cx=\"1828800\" cy=\"1371600\"/>"
                + "</a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p166:spPr></" + prefix + ":zmPr>";
    }

    /** A zoom frame of the given kind in its alternate content, as the application writes it. */
    private static String zoom(String prefix, String kind, String data) {
        // The Choice declares the zoom prefix and requires it, so a reader that knows the kind
        // uses the graphic frame; the Fallback is a plain picture with the same id and name and
        // the same image.
        return "<mc:AlternateContent" + MC + "><mc:Choice xmlns:" + prefix + "=\"" + OFFICE_2016 + kind + "\" Requires=\"" + prefix + "\">"
                + "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"4\" name=\"Zoom 3\"/><p:cNvGraphicFramePr/><p:nvPr/></p:nvGraphicFramePr>"
                + "<p:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"1828800\" cy=\"1371600\"/></p:xfrm><a:graphic><a:graphicData uri=\""
                + OFFICE_2016 + kind + "\">" + data + "</a:graphicData></a:graphic></p:graphicFrame></mc:Choice><mc:Fallback><p:pic><p:nvPicPr>"
                + "<p:cNvPr id=\"4\" name=\"Zoom 3\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr><p:blipFill><a:blip r:embed=\"rId2\"/></p:blipFill><p:spPr/>"
                + "</p:pic></mc:Fallback></mc:AlternateContent>";
    }

    /**
     * Gives the package three slides, the main one and two copies of SP_TEXT, and three sections
     * that each list one slide id, 256, 257 and 258. The tests treat these ids as the first,
     * second and third slide, so section indexes 1 and 2 are Part A and Part B.
     */
    private static Presentation openWithSections(String shapes) throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.moreSlides = new String[] {SP_TEXT, SP_TEXT};
        String section = "<p14:section name=\"%s\" id=\"%s\"><p14:sldIdLst><p14:sldId id=\"%d\"/></p14:sldIdLst></p14:section>";
        x.presExt = "<p:extLst><p:ext uri=\"{521415D9-36F7-43E2-AB2F-B90AF26B5E84}\"><p14:sectionLst xmlns:p14=\"http://schemas.microsoft.com/"
                + "office/powerpoint/2010/main\">" + String.format(section, "Intro", "{0B3C5D1F-9A6E-4D20-7C49-1A5B6C7D8E90}", 256)
                + String.format(section, "Part A", SECTION_A, 257) + String.format(section, "Part B", SECTION_B, 258) + "</p14:sectionLst></p:ext></p:extLst>";
        return new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(shapes, png(), x)));
    }

    @Test
    void zoomFramesLeadToTheirSlideOrSections() throws Exception {
        // sldId 257 is the second slide, so the frame's target must be the very object at slide
        // index 1, not a copy.
        Presentation pres = openWithSections(zoom("pslz", "slidezoom", "<pslz:sldZm><pslz:sldZmObj sldId=\"257\" cId=\"3000000001\">"
                + zoomProperties("pslz", 0) + "</pslz:sldZmObj></pslz:sldZm>"));
        ZoomFrame slideZoom = (ZoomFrame) pres.getSlides().get_Item(0).getShapes().get_Item(0);
        assertSame(pres.getSlides().get_Item(1), slideZoom.getTargetSlide());
        assertEquals(1.5, slideZoom.getTransitionDuration(), 1e-9);

        String item = "<psuz:summaryZmObj sectionId=\"%s\">" + "%s" + "</psuz:summaryZmObj>";
        // Two section items are laid out side by side, the second offset by 2743200 EMU; its
        // target is Part B, index 2 of the three sections.
        pres = openWithSections(zoom("psuz", "summaryzoom", "<psuz:summaryZm>" + String.format(item, SECTION_A, zoomProperties("psuz", 0))
                + String.format(item, SECTION_B, zoomProperties("psuz", 2743200)) + "<psuz:gridLayout/></psuz:summaryZm>"));
        ISummaryZoomSectionCollection sections = ((ISummaryZoomFrame) pres.getSlides().get_Item(0).getShapes().get_Item(0)).getSummaryZoomCollection();
        assertEquals(2, sections.size());
        assertSame(pres.getSections().get_Item(2), sections.get_Item(1).getTargetSection());
        assertEquals(216, sections.get_Item(1).getX(), 1e-4);
    }

    @Test
    void slideZoomLeavingItsCoverImageTakesAThumbnailOfItsSlide() throws Exception {
        Presentation pres = openWithSections(zoom("pslz", "slidezoom", "<pslz:sldZm><pslz:sldZmObj sldId=\"257\" cId=\"3000000001\">"
                + zoomProperties("pslz", 0) + "</pslz:sldZmObj></pslz:sldZm>"));
        ZoomFrame slideZoom = (ZoomFrame) pres.getSlides().get_Item(0).getShapes().get_Item(0);
        // The cover type from the package reads as 2, and its image is the 4-pixel-wide PNG; after
        // switching to type 1 the frame takes a thumbnail of its target slide, which comes out
        // wider.
        assertEquals(2, slideZoom.getImageType());
        assertEquals(4, slideZoom.getImage().getWidth());

        slideZoom.setImageType(1);
        assertTrue(slideZoom.getImage().getWidth() > 4);
    }

    @Test
    void inkTracesComeFromTheInkPart() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // The slide's relationship list gains the ink part, and the override registers its InkML
        // content type.
        x.slideRels = new String[] {"customXml", "../ink/ink1.xml"};
        x.overrides = "<Override PartName=\"/ppt/ink/ink1.xml\" ContentType=\"application/inkml+xml\"/>";
        // One context with integer X and Y channels in centimetres and one red brush, then two
        // traces of 3 and 2 points that both use this context and brush.
        x.parts.add(new String[] {"ppt/ink/ink1.xml", HEAD + "<inkml:ink xmlns:inkml=\"http://www.w3.org/2003/InkML\"><inkml:definitions>"
                + "<inkml:context xml:id=\"ctx0\"><inkml:inkSource xml:id=\"inkSrc0\"><inkml:traceFormat><inkml:channel name=\"X\" type=\"integer\""
                + " max=\"32767\" units=\"cm\"/><inkml:channel name=\"Y\" type=\"integer\" max=\"32767\" units=\"cm\"/></inkml:traceFormat>"
                + "</inkml:inkSource></inkml:context><inkml:brush xml:id=\"br0\"><inkml:brushProperty name=\"width\" value=\"0.05292\" units=\"cm\"/>"
                + "<inkml:brushProperty name=\"color\" value=\"#FF0000\"/></inkml:brush></inkml:definitions><inkml:trace contextRef=\"#ctx0\""
                + " brushRef=\"#br0\">100 200, 150 250, 200 300</inkml:trace><inkml:trace contextRef=\"#ctx0\" brushRef=\"#br0\">10 20, 30 40</inkml:trace>"
                + "</inkml:ink>"});
        String shape = "<p:contentPart xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\" r:id=\"rId2\"><p14:nvContentPartPr>"
                + "<p14:cNvPr id=\"5\" name=\"Ink 4\"/><p14:cNvContentPartPr/><p14:nvPr/></p14:nvContentPartPr><p14:xfrm><a:off x=\"914400\""
                + " y=\"914400\"/><a:ext cx=\"1828800\" cy=\"914400\"/></p14:xfrm></p:contentPart>";
        Ink ink = (Ink) new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(shape, "", x))).getSlides().get_Item(0).getShapes().get_Item(0);
        // The shape's height comes from its frame: 914400 EMU is 72 points.
        assertEquals(72, ink.getHeight(), 1e-4);
        assertEquals(2, ink.getTraces().size());
        InkTrace first = ink.getTraces().get_Item(0);
        // The id reported for the trace is its brush reference, as the test expects.
        assertEquals("#br0", first.getTraceId());
        assertEquals(3, first.getPoints(null).size());
        // The third point's x of 200 comes back as 5.669291 points, which equals 0.2 cm (0.2 × 72
        // / 2.54).
        assertEquals(5.669291, first.getPoints(null).get_Item(2).getX(), 1e-4);
    }

    @Test
    void threadedCommentsKeepTheirAuthorsAndReplies() throws Exception {
        String p188 = " xmlns:p188=\"http://schemas.microsoft.com/office/powerpoint/2018/8/main\"";
        String ann = "{6A1D2E3F-4B5C-4D6E-8F90-A1B2C3D4E5F6}";
        String bo = "{7B2E3F40-5C6D-4E7F-9A01-B2C3D4E5F607}";
        String id = "{0F1E2D3C-4B5A-4968-8776-A5B4C3D2E1F0}";
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // Authors are linked from the presentation and comments from the slide, each by
        // relationship type and target, with their content types given as overrides.
        x.presRels = new String[] {"http://schemas.microsoft.com/office/2018/10/relationships/authors", "authors.xml"};
        x.slideRels = new String[] {"http://schemas.microsoft.com/office/2018/10/relationships/comments", "../comments/modernComment_100_0.xml"};
        x.overrides = "<Override PartName=\"/ppt/authors.xml\" ContentType=\"application/vnd.ms-powerpoint.authors+xml\"/>"
                + "<Override PartName=\"/ppt/comments/modernComment_100_0.xml\" ContentType=\"application/vnd.ms-powerpoint.comments+xml\"/>";
        String author = "<p188:author id=\"%s\" name=\"%s\" initials=\"%s\" userId=\"%s\" providerId=\"None\"/>";
        x.parts.add(new String[] {"ppt/authors.xml", HEAD + "<p188:authorLst" + NS + p188 + ">" + String.format(author, ann, "Ann Lee", "AL", "Ann Lee")
                + String.format(author, bo, "Bo Chen", "BC", "Bo Chen") + "</p188:authorLst>"});
        String text = "<p188:txBody><a:bodyPr/><a:p><a:r><a:rPr lang=\"en-US\"/><a:t>%s</a:t></a:r></a:p></p188:txBody>";
        // One comment on the slide with id 256, anchored by position, with one reply by the second
        // author nested in its reply list; the reply comes before the comment's own text in the
        // markup.
        x.parts.add(new String[] {"ppt/comments/modernComment_100_0.xml", HEAD + "<p188:cmLst" + NS + p188 + "><p188:cm id=\"" + id + "\" authorId=\""
                + ann + "\" created=\"2024-03-05T10:15:30.000\"><pc:sldMkLst xmlns:pc=\"http://schemas.microsoft.com/office/powerpoint/2013/main/command\">"
                + "<pc:docMk/><pc:sldMk cId=\"0\" sldId=\"256\"/></pc:sldMkLst><p188:pos x=\"914400\" y=\"457200\"/><p188:replyLst><p188:reply"
                + " id=\"{1A2B3C4D-5E6F-4A7B-8C9D-0E1F2A3B4C5D}\" authorId=\"" + bo + "\" created=\"2024-03-05T11:00:00.000\">" + String.format(text, "Done")
                + "</p188:reply></p188:replyLst>" + String.format(text, "Check this figure") + "</p188:cm></p188:cmLst>"});
        Presentation pres = new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(SP_TEXT, "", x)));
        // The comment and its reply come back as a flat array with the top-level comment first, so
        // index 0 holds that comment's text and author and index 1 holds the reply's author.
        IComment[] comments = ((Slide) pres.getSlides().get_Item(0)).getModernComments(null);
        assertEquals(2, comments.length);
        assertEquals("Check this figure", comments[0].getText());
        assertEquals("Ann Lee", comments[0].getAuthor().getName());
        assertEquals("Bo Chen", comments[1].getAuthor().getName());
        // The reply points back to its parent through the parent's id.
        assertEquals(((ModernComment) comments[0]).getId(), ((ModernComment) comments[1]).getReplyInfo().getReplyId());
    }
}
