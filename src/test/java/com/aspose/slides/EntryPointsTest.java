/*
 * Exercises public entry points on sample decks. It saves one chosen slide with format 1 and
 * counts the PDF pages. It compares getThumbnails pictures pixel by pixel with drawSlide output on
 * a Graphics and checks that a slide thumbnail joins the image collection. It also covers SVG
 * export of a slide, format detection through PresentationFactory including an encrypted save, and
 * text extraction in both arranging modes. Samples are read whole into byte arrays so the same
 * bytes can feed several streams.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The public entries of chosen-slide saves, slide pictures, format detection and text extraction. */
class EntryPointsTest {

    private static byte[] sample(String name) throws Exception {
        try (InputStream in = EntryPointsTest.class.getResourceAsStream("/samples/" + name)) {
            return in.readAllBytes();
        }
    }

    private static Presentation deck() throws Exception {
        return new Presentation(new ByteArrayInputStream(sample("deck.pptx")));
    }

    @Test
    void pdfOfOneChosenSlideHasOnePage() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck().save(out, new int[] {2}, 1, null);
        // ISO_8859_1 maps each byte to one char, so the binary PDF can be searched as text without
        // decoding errors.
        String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // [^s] leaves out /Pages. The -1 limit keeps trailing empty pieces, so the number of
        // pieces minus 1 is the number of matches even when a match ends the text; "x/Type /Page
        // y" gives 2 pieces, so 1 page.
        assertEquals(1, pdf.split("/Type\\s*/Page[^s]", -1).length - 1);
    }

    @Test
    void slidePicturesAreDrawnLikeTheSlideOnAGraphics() throws Exception {
        Presentation pres = deck();
        BufferedImage[] images = pres.getThumbnails(null, new int[] {1, 3});
        assertEquals(2, images.length);
        Dimension size = new Dimension(images[0].getWidth(), images[0].getHeight());
        // At the default scale the picture is exactly as wide as the slide, cast to int.
        assertEquals((int) pres.getSlideSize().getSize().getWidth(), size.width);

        BufferedImage drawn = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        // The Graphics draws onto the BufferedImage itself, so drawn holds the slide once
        // drawSlide returns.
        Graphics graphics = Graphics.fromImage(Bitmap.wrapImage(drawn));
        pres.drawSlide(null, 1, graphics, size);
        // The graphics is disposed before its pixels are read.
        graphics.dispose();
        // Both arrays are read row by row with a scan width of size.width, so they compare all
        // pixels in the same order.
        assertArrayEquals(images[0].getRGB(0, 0, size.width, size.height, null, 0, size.width),
                drawn.getRGB(0, 0, size.width, size.height, null, 0, size.width));

        BufferedImage half = pres.getThumbnails(null, new int[] {1}, 0.5f, 0.5f)[0];
        // A scale of 0.5 halves the width, truncated by the cast; 720 becomes 360.
        assertEquals((int) (pres.getSlideSize().getSize().getWidth() * 0.5f), half.getWidth());
    }

    @Test
    void slideThumbnailIsAddedToTheImages() throws Exception {
        Presentation pres = deck();
        int before = pres.getImages().size();
        IPPImage thumbnail = pres.getSlides().get_Item(0).getThumbnail(true);
        // getThumbnail(true) must add exactly one image to the presentation's collection.
        assertEquals(before + 1, pres.getImages().size());
        assertEquals((int) pres.getSlideSize().getSize().getWidth(), thumbnail.getSystemImage().getWidth());
    }

    @Test
    void slideSvgHoldsItsTexts() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck().getSlides().get_Item(1).saveAsSvg(out, null);
        String svg = out.toString(StandardCharsets.UTF_8.name());
        assertTrue(svg.contains("<svg"));
        assertTrue(svg.contains("Figures by region"), svg);
    }

    @Test
    void formatDetectionTellsTheSamplesApart() throws Exception {
        assertEquals(3, PresentationFactory.getPresentationInfo(new ByteArrayInputStream(sample("deck.pptx"))).getLoadFormat());
        assertEquals(1, PresentationFactory.getPresentationInfo(new ByteArrayInputStream(sample("deck.ppt"))).getLoadFormat());
        assertEquals(5, PresentationFactory.getPresentationInfo(new ByteArrayInputStream(sample("deck.odp"))).getLoadFormat());
        assertEquals(255, PresentationFactory.getPresentationInfo(new ByteArrayInputStream(sample("page.html"))).getLoadFormat());
        // An ordinary PPTX sample must not be reported as encrypted.
        assertFalse(PresentationFactory.getPresentationInfo(new ByteArrayInputStream(sample("deck.pptx"))).isEncrypted());

        Presentation pres = deck();
        // After encrypting and saving with format 3, detection must report encryption and still
        // give load format 3.
        pres.getProtectionManager().encrypt("secret");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        IPresentationInfo info = PresentationFactory.getPresentationInfo(new ByteArrayInputStream(out.toByteArray()));
        assertTrue(info.isEncrypted());
        assertEquals(3, info.getLoadFormat());
    }

    @Test
    void textOfEachSlideInEachArrangingMode() throws Exception {
        // The same checks run on both samples, and each assertion message names the sample.
        for (String name : new String[] {"deck.pptx", "deck.ppt"}) {
            // without a licence the text of two slides comes back, each cut to its first letters
            ISlideText[] unarranged = PresentationFactory.getPresentationText(
                    new ByteArrayInputStream(sample(name)), TextExtractionArrangingMode.UNARRANGED).getSlidesText();
            assertEquals(2, unarranged.length, name);
            assertTrue(unarranged[0].getText().startsWith("Quart"), name);
            assertTrue(unarranged[1].getText().startsWith("Figur"), name);
            ISlideText[] arranged = PresentationFactory.getPresentationText(
                    new ByteArrayInputStream(sample(name)), TextExtractionArrangingMode.ARRANGED).getSlidesText();
            assertEquals(2, arranged.length, name);
        }
        // a binary presentation's arranged text stands where its shapes stand: the title above
        // the outline's bullet, both indented
        String arranged = PresentationFactory.getPresentationText(new ByteArrayInputStream(sample("deck.ppt")),
                TextExtractionArrangingMode.ARRANGED).getSlidesText()[0].getText();
        // Splitting on \n with an optional \r handles both line-ending styles.
        String[] lines = arranged.split("\\r?\\n");
        int title = -1, bullet = -1;
        for (int i = 0; i < lines.length; i++) {
            // Each line is trimmed before testing so that indentation does not hide the prefix;
            // when several lines match, the last one wins.
            if (lines[i].trim().startsWith("Quart")) title = i;
            if (lines[i].trim().startsWith("Reven")) bullet = i;
        }
        // title > 0 means at least one line comes before the title. The bullet line must come
        // later, and the leading space shows the title is indented.
        assertTrue(title > 0 && bullet > title, arranged);
        assertTrue(lines[title].startsWith(" "), arranged);
    }
}
