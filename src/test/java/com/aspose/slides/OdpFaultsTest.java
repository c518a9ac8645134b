/*
 * Tests for faults seen in ODP jobs, run against a bundled sample deck, against copies of it
 * patched in memory, and against two helper parsers. The sample-deck tests read /samples/deck.odp
 * and assume its layout: three slides, the labelled shapes at indices 1 and 2 on slide 2, and a
 * table at index 1 on slide 3. The patched decks are rebuilt entry by entry through deckWith,
 * which swaps one text in one package entry before the package is opened. The last two tests call
 * MarginParser and JavaTokenizer directly, with no package at all.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Faults found in ODP jobs: the automatic font colour of shape text, the mimetype entry of saved packages,
 * fields in a paragraph that ran the reader past the paragraph, an empty metadata entry that took the next one.
 */
class OdpFaultsTest {

    /**
     * Colour of the first portion of the first paragraph, taken from the effective portion format
     * so that inherited and automatic colours are resolved; it throws if the frame has no
     * paragraph or portion.
     */
    private static Color textColor(ITextFrame frame) {
        IPortion portion = frame.getParagraphs().get_Item(0).getPortions().get_Item(0);
        return portion.getPortionFormat().getEffective().getFillFormat().getSolidFillColor();
    }

    @Test
    void shapeAndCellTextWithAutomaticColourIsBlack() throws Exception {
        Presentation pres;
        // The stream is closed once the presentation is built, so the constructor has to read
        // everything it needs before the try block ends.
        try (InputStream in = OdpFaultsTest.class.getResourceAsStream("/samples/deck.odp")) {
            pres = new Presentation(in);
        }
        // slide 2: the rectangle "North: 41" and the ellipse "South: 37" have the application's
        // automatic font colour, which the application draws black on their light blue fill
        IShapeCollection shapes = pres.getSlides().get_Item(1).getShapes();
        // Indices 1 and 2 are the rectangle and the ellipse named in the comment above; index 0 is
        // some other shape on that slide.
        for (int i = 1; i <= 2; i++) {
            assertEquals(Color.BLACK, textColor(((IAutoShape) shapes.get_Item(i)).getTextFrame()));
        }
        // get_Item(0, 0) on the table is its top-left cell, which holds the header text "Region".
        ITable table = (ITable) pres.getSlides().get_Item(2).getShapes().get_Item(1);
        assertEquals("Region", table.get_Item(0, 0).getTextFrame().getText());
        assertEquals(Color.BLACK, textColor(table.get_Item(0, 0).getTextFrame()));
    }

    @Test
    void savedOdpStartsWithStoredMimetype() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new, empty presentation is enough, because the test only checks how the package
        // starts, not what it holds.
        new Presentation().save(out, 6);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            ZipEntry first = zip.getNextEntry();
            assertNotNull(first);
            assertEquals("mimetype", first.getName());
            // A STORED entry means the media type sits uncompressed at the very start of the zip.
            assertEquals(ZipEntry.STORED, first.getMethod());
            assertEquals("application/vnd.oasis.opendocument.presentation",
                    new String(zip.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }

    // deck.odp with its first title paragraph replaced
    private static Presentation deckWithTitle(String paragraph) throws Exception {
        // The replaced text must match the sample's title paragraph exactly; if it does not,
        // replace changes nothing and the test runs on the unchanged deck.
        return deckWith("content.xml", "<text:p>Quarterly review 2026</text:p>", paragraph);
    }

    // deck.odp with one text replaced in one package entry
    private static Presentation deckWith(String entry, String text, String replacement) throws Exception {
        // Copies the sample package into memory, rewriting just the named entry, and opens the
        // copy; the resource stream is closed with the ZipInputStream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(OdpFaultsTest.class.getResourceAsStream("/samples/deck.odp"));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            // readAllBytes reads only the current entry, so each pass takes one whole entry.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // String.replace changes every occurrence of text in the entry, not just the
                // first.
                if (e.getName().equals(entry))
                    data = new String(data, StandardCharsets.UTF_8)
                            .replace(text, replacement).getBytes(StandardCharsets.UTF_8);
                // Each entry is made again from its name alone, so the stream works out size and
                // CRC for the rewritten data and uses its default deflate method for every entry,
                // mimetype included.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        // The zip must be finished by the try-with-resources before toByteArray is called, or the
        // central directory would be missing.
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void fieldsInAParagraphKeepTheRestOfTheDeck() throws Exception {
        // Each field markup is put in the middle of the title paragraph; the field string also
        // serves as the failure message, so a failing assertion names the markup that caused it.
        for (String field : new String[] {"<text:description>d</text:description>",
                "<text:a xlink:href=\"http://x\">r<text:sheet-name/></text:a>"}) {
            Presentation pres = deckWithTitle("<text:p>Quarterly " + field + " review 2026</text:p>");
            // If the reader ran past the paragraph, later slides or shapes would go missing; the
            // count of 3 and the slide 2 text both check that.
            assertEquals(3, pres.getSlides().size(), field);
            assertEquals("North: 41", ((IAutoShape) pres.getSlides().get_Item(1).getShapes().get_Item(1))
                    .getTextFrame().getText(), field);
        }
    }

    @Test
    void emptyMetaEntryKeepsTheEntryAfterIt() throws Exception {
        // The empty dc:title and the creator go right after the opening office:meta tag, so the
        // creator is the entry that directly follows the empty one.
        Presentation pres = deckWith("meta.xml", "<office:meta>",
                "<office:meta><dc:title/><meta:initial-creator>Ann</meta:initial-creator>");
        // The empty title must stay empty, and the author must come from meta:initial-creator
        // rather than being lost.
        assertEquals("", pres.getDocumentProperties().getTitle());
        assertEquals("Ann", pres.getDocumentProperties().getAuthor());
        assertEquals(3, pres.getSlides().size());
    }

    @Test
    void clipWithoutUnitsIsParsedWhole() {
        // fo:clip values: a plain number has no unit to cut off
        assertEquals(0.0, new MarginParser("rect(0, 0, 0, 0)").getLeft(), 1e-9);
        // The four values are read in order as left, right, top and bottom, and each keeps its
        // number as written: 0.5in gives 0.5, 1cm gives 1.0, a bare 12 gives 12.0.
        MarginParser clip = new MarginParser("rect(0.5in, 1cm, 12, 0in)");
        assertEquals(0.5, clip.getLeft(), 1e-9);
        assertEquals(1.0, clip.getRight(), 1e-9);
        assertEquals(12.0, clip.getTop(), 1e-9);
        assertEquals(0.0, clip.getBottom(), 1e-9);
    }

    @Test
    void negativeWholeNumbersInATransformAreValues() {
        // draw:transform: "-1" and "-2cm" are values like "2" and "3cm"
        JavaTokenizer tokens = new JavaTokenizer("scale (-1, 2) translate (-2cm 3cm)");
        StringBuilder seen = new StringBuilder();
        // Tokens are pulled until one has type 0, and each is recorded as type:text followed by a
        // space.
        for (JavaToken t = tokens.nextState(); t.type != 0; t = tokens.nextState())
            seen.append(t.type).append(':').append(t.text).append(' ');
        // A negative number with or without a unit comes back as one token of type 1, like 2 and
        // 3cm; the sign is not split off as a token of its own.
        assertEquals("3:scale 7:( 1:-1 9:, 1:2 8:) 6:translate 7:( 1:-2cm 1:3cm 8:) ", seen.toString());
    }
}
