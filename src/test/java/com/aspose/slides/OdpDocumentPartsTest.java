/*
 * Opens minimal ODP packages from OdpOpeningTest.minimalPackage and checks how the reader handles
 * the parts around a page's shapes. These are notes and an annotation on the page, an animation
 * tree read into the main sequence, and footer and date declarations placed before the page and
 * bound to it by name. open feeds the page body, extra styles, master content, text before the
 * page and extra page attributes into that builder.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

/** Opening the parts of a drawing page beside its shapes: notes, annotations, the animation timing, footer and date declarations. */
class OdpDocumentPartsTest {

    /**
     * A single 6 x 2 cm text frame reading Hello, used as the page body.
     */
    private static final String HELLO = "<draw:frame svg:width=\"6cm\" svg:height=\"2cm\" svg:x=\"1cm\" svg:y=\"1cm\"><draw:text-box>"
            + "<text:p>Hello</text:p></draw:text-box></draw:frame>";

    private static Presentation open(String page, String extraStyles, String masterPage, String beforePage, String pageAttributes)
            throws Exception {
        return new Presentation(new ByteArrayInputStream(
                OdpOpeningTest.minimalPackage(page, extraStyles, null, masterPage, "", beforePage, pageAttributes)));
    }

    @Test
    void notesAndAnnotationsBelongToTheirPage() throws Exception {
        // The annotation sits at 3 cm, 4 cm and carries an author, a date and one paragraph. The
        // frame inside presentation:notes has the notes class.
        String page = HELLO + "<officeooo:annotation svg:x=\"3cm\" svg:y=\"4cm\" svg:width=\"1cm\" svg:height=\"1cm\"><dc:creator>Dana Smith"
                + "</dc:creator><dc:date>2024-03-05T10:20:30</dc:date><text:p>Check figures</text:p></officeooo:annotation>"
                + "<presentation:notes><draw:frame presentation:class=\"notes\" svg:width=\"16cm\" svg:height=\"10cm\" svg:x=\"2cm\""
                + " svg:y=\"12cm\"><draw:text-box><text:p>Speaker notes</text:p></draw:text-box></draw:frame></presentation:notes>";
        Presentation pres = open(page, "", ">", "", " draw:style-name=\"dp1\"");
        ISlide slide = pres.getSlides().get_Item(0);
        assertEquals("Speaker notes", slide.getNotesSlideManager().getNotesSlide().getNotesTextFrame().getText());
        IComment[] comments = slide.getSlideComments(null);
        assertEquals(1, comments.length);
        assertEquals("Check figures", comments[0].getText());
        assertEquals("Dana Smith", comments[0].getAuthor().getName());
        // 4 cm is 4 / 2.54 * 72 = 113.39 points, so the comment's y position is read from svg:y in
        // points.
        assertEquals(113.39, comments[0].getPosition().getY(), 0.01);
    }

    @Test
    void clickEntranceIsInTheMainSequence() throws Exception {
        // The anim:set's smil:targetElement names draw:id sh1, so the effect's target shape
        // resolves to the one named Box.
        String page = "<draw:custom-shape draw:id=\"sh1\" draw:name=\"Box\" svg:width=\"4cm\" svg:height=\"2cm\" svg:x=\"1cm\" svg:y=\"1cm\">"
                + "<draw:enhanced-geometry draw:type=\"rectangle\" svg:viewBox=\"0 0 21600 21600\"/></draw:custom-shape>"
                + "<anim:par presentation:node-type=\"timing-root\"><anim:seq presentation:node-type=\"main-sequence\"><anim:par"
                + " smil:begin=\"indefinite\"><anim:par smil:begin=\"0s\"><anim:par smil:begin=\"0s\" smil:fill=\"hold\""
                + " presentation:node-type=\"on-click\" presentation:preset-class=\"entrance\" presentation:preset-id=\"ooo-entrance-appear\">"
                + "<anim:set smil:begin=\"0s\" smil:dur=\"0.001s\" smil:fill=\"hold\" smil:targetElement=\"sh1\" smil:attributeName=\"visibility\""
                + " smil:to=\"visible\"/></anim:par></anim:par></anim:par></anim:seq></anim:par>";
        ISequence main = open(page, "", ">", "", " draw:style-name=\"dp1\"").getSlides().get_Item(0).getTimeline().getMainSequence();
        // Nesting timing-root, main-sequence, an indefinite-begin par and the on-click entrance
        // par must yield exactly one effect.
        assertEquals(1, main.getCount());
        IEffect effect = main.get_Item(0);
        assertEquals(0, effect.getPresetClassType());
        assertEquals(1, effect.getTiming().getTriggerType());
        assertEquals("Box", effect.getTargetShape().getName());
    }

    @Test
    void footerAndDateDeclarationsFillTheSlidesPlaceholders() throws Exception {
        String frame = "<draw:frame presentation:class=\"%s\" svg:width=\"8cm\" svg:height=\"1cm\" svg:x=\"%s\" svg:y=\"14cm\">"
                + "<draw:text-box/></draw:frame>";
        // The master holds three empty frames, for date-time, footer and page number, along y 14
        // cm.
        String master = ">" + String.format(frame, "date-time", "1cm") + String.format(frame, "footer", "10cm")
                + String.format(frame, "page-number", "19cm");
        String style = "<style:style style:name=\"dp2\" style:family=\"drawing-page\"><style:drawing-page-properties"
                + " presentation:display-footer=\"true\" presentation:display-page-number=\"true\" presentation:display-date-time=\"true\"/>"
                + "</style:style>";
        // These declarations come before the page and are matched by presentation:name against the
        // page's use-footer-name and use-date-time-name.
        String declarations = "<presentation:footer-decl presentation:name=\"ftr1\">Company footer</presentation:footer-decl>"
                + "<presentation:date-time-decl presentation:name=\"dtd1\" presentation:source=\"fixed\">2024-05-06</presentation:date-time-decl>";
        // dp2 turns on the footer, page number and date display for this page.
        Slide slide = (Slide) open(HELLO, style, master, declarations, " draw:style-name=\"dp2\" presentation:use-footer-name=\"ftr1\""
                + " presentation:use-date-time-name=\"dtd1\"").getSlides().get_Item(0);
        BaseSlideHeaderFooterManager manager = slide.getHeaderFooterManagerInternal();
        assertEquals(true, manager.isFooterVisible());
        assertEquals("Company footer", manager.getFooterText());
        assertEquals("2024-05-06", manager.getDateTimeText());
        // Four shapes: the Hello frame plus the three master frames that dp2 shows.
        assertEquals(4, slide.getShapes().size());
    }
}
