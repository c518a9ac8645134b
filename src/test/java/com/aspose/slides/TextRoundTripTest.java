/*
 * Sets one text property on a new presentation, saves it in a given format to memory, opens it
 * again and reads the property back from the first paragraph of the slide's first shape. The
 * format ids used are 3 for PPTX, 6 for the ODP case and 0 for the PPT cases.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** Text formats set through the object model, saved and opened again in each format. */
class TextRoundTripTest {

    /**
     * Writes to a byte buffer and parses it again, so each check sees only what the writer put
     * into the file.
     */
    private static Presentation reopen(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * Adds a 600 × 60 rectangle at (20, 20) and sets its text; callers then format paragraph 0 and
     * portion 0 of it.
     */
    private static IAutoShape box(Presentation pres, String text) {
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 20, 20, 600, 60);
        box.getTextFrame().setText(text);
        return box;
    }

    /**
     * Reads shape 0, which each test expects to be the box it added.
     */
    private static IParagraph firstParagraph(Presentation pres) {
        return ((IAutoShape) pres.getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getParagraphs().get_Item(0);
    }

    @Test
    void portionHyperlinkSavesToPptx() {
        Presentation pres = new Presentation();
        box(pres, "Link").getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)
                .getPortionFormat().setHyperlinkClick(new Hyperlink("http://example.com/"));
        Presentation back = reopen(pres, 3);
        assertEquals("http://example.com/",
                firstParagraph(back).getPortions().get_Item(0).getPortionFormat().getHyperlinkClick().getExternalUrl());
    }

    @Test
    void portionHyperlinkKeepsItsAddressInOdp() {
        Presentation pres = new Presentation();
        box(pres, "Link").getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)
                .getPortionFormat().setHyperlinkClick(new Hyperlink("http://example.com/"));
        Presentation back = reopen(pres, 6);
        assertEquals("http://example.com/",
                firstParagraph(back).getPortions().get_Item(0).getPortionFormat().getHyperlinkClick().getExternalUrl());
    }

    @Test
    void latinFontKeepsItsNameInPpt() {
        Presentation pres = new Presentation();
        box(pres, "Font").getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)
                .getPortionFormat().setLatinFont(new FontData("Courier New"));
        Presentation back = reopen(pres, 0);
        assertEquals("Courier New",
                firstParagraph(back).getPortions().get_Item(0).getPortionFormat().getLatinFont().getFontName());
    }

    @Test
    void characterBulletStaysVisibleInPpt() {
        Presentation pres = new Presentation();
        IParagraphFormat format = box(pres, "Item").getTextFrame().getParagraphs().get_Item(0).getParagraphFormat();
        // The type is set to symbol before the character so that the bullet is a character bullet.
        // The alpha check below confirms that the bullet colour comes back fully opaque after the
        // PPT round trip.
        format.getBullet().setType(BulletType.Symbol);
        format.getBullet().setChar('*');
        Presentation back = reopen(pres, 0);
        IBulletFormatEffectiveData bullet = firstParagraph(back).getParagraphFormat().getEffective().getBullet();
        assertEquals('*', bullet.getChar());
        assertEquals(255, bullet.getColor().getAlpha());
    }
}
