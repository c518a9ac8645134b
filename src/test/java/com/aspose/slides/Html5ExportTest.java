/*
 * Saves presentations to one HTML5 page in memory and searches the page text for the spans, slide
 * divs, shape and table markup and scripts that must be written. The default-options test asserts
 * that no script appears. The transitions-and-navigation test asserts that the scripts appear and
 * the slides start hidden. The encoding test checks that text is escaped while script text is not.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Saving as one HTML5 page (format 30): the slides are HTML elements whose texts are text, and
 * the page's scripts come with transitions or navigation.
 */
class Html5ExportTest {

    /**
     * The whole output is decoded as UTF-8 into one string; options is passed to save as given,
     * including null.
     */
    private static String save(Presentation pres, ISaveOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 30, options);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Presentation deck() throws Exception {
        // try-with-resources closes the resource stream once the Presentation has been built from
        // it.
        try (InputStream in = Html5ExportTest.class.getResourceAsStream("/samples/deck.pptx")) {
            return new Presentation(in);
        }
    }

    @Test
    void deckPageHoldsSlideTextsAndShapes() throws Exception {
        String page = save(deck(), null);
        for (String text : new String[] {"Quarterly review 2026", "Revenue up 12 percent", "Two new offices",
                "Figures by region", "North: 41", "South: 37", "Plan for next year", "Region", "Target", "45"}) {
            // Each text must be the entire content of one span, between '>' and "</span>", so a
            // text split across portions would fail.
            assertTrue(page.contains(">" + text + "</span>"), text);
        }
        for (int i = 1; i <= 3; i++) {
            // Slide ids count from 1, one per slide in the three-slide sample.
            assertTrue(page.contains("<div id=\"slide-" + i + "\" class=\"slide master-bg\""), "slide " + i);
        }
        assertTrue(page.contains("<div class=\"shape\""));
        assertTrue(page.contains("<table class=\"table\""));
        // without transitions or navigation every slide is shown and no script is written
        assertFalse(page.contains("<script>"));
        assertFalse(page.contains("style=\"display: none;\""));
    }

    @Test
    void transitionsAndNavigationBringTheirScripts() throws Exception {
        Html5Options options = new Html5Options();
        options.setAnimateTransitions(true);
        options.setNavigationEnabled(true);
        String page = save(deck(), options);
        assertTrue(page.contains("<script>"));
        assertTrue(page.contains("function ShowSlide(nextVisiblePage)"));
        assertTrue(page.contains("function ShowNext()"));
        // The value matches the sample's three slides.
        assertTrue(page.contains("var maxVisiblePage = 3;"));
        assertTrue(page.contains("<div class=\"slideThumb\" id=\"slideThumb-3\" data-number=\"3\">"));
        // the slides start hidden and the transition script shows them
        assertTrue(page.contains("style=\"display: none;\""));
    }

    @Test
    void textIsEncodedAndScriptsAreNot() throws Exception {
        Presentation pres = new Presentation();
        // The text holds each character that needs escaping in HTML text: '<', '&' and '"'.
        pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 50, 50, 300, 80).addTextFrame("A < B & \"C\"");
        Html5Options options = new Html5Options();
        options.setAnimateTransitions(true);
        String page = save(pres, options);
        // The page is the failure message, so a failure shows the whole output.
        assertTrue(page.contains(">A &lt; B &amp; &quot;C&quot;</span>"), page);
        // script text is written as it is
        assertTrue(page.contains("if (currentVisiblePage > 1) {"));
    }
}
