/*
 * Opens sample decks and checks that paragraph, font and table-border values come out the way
 * their writing application shows them, and that rendered bullets have the expected size and
 * glyph. The property tests read effective format data. The pixel tests render slide thumbnails
 * and compare dark-pixel counts between two renders, so they do not depend on exact glyph shapes.
 * The bullet, indent and list-font tests all read the first paragraph of the second shape on slide
 * 1 through firstBullet.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/**
 * The sample decks drawn as the application that wrote them draws them: bullet sizes and
 * places, symbol bullets, list fonts, table borders.
 */
class RenderFidelityTest
{
    private static Presentation open(String name) throws Exception
    {
        // The stream is closed as soon as the constructor returns, so the returned deck cannot
        // read from it afterwards.
        try (InputStream in = RenderFidelityTest.class.getResourceAsStream("/samples/" + name))
        {
            return new Presentation(in);
        }
    }

    private static IParagraph firstBullet(Presentation pres)
    {
        // Each call walks the deck again from slide 1, so a change made through one returned
        // paragraph shows up in the next render; the cast throws ClassCastException if the second
        // shape is not an auto shape.
        return ((IAutoShape) pres.getSlides().get_Item(0).getShapes().get_Item(1)).getTextFrame().getParagraphs().get_Item(0);
    }

    /** Dark pixels in the box (x, y, w, h). */
    private static int dark(BufferedImage image, int x, int y, int w, int h)
    {
        // The box must lie inside the image, or getRGB throws.
        int n = 0;
        for (int j = y; j < y + h; j++)
            for (int i = x; i < x + w; i++)
            {
                Color c = new Color(image.getRGB(i, j));
                // Color(int) ignores alpha, and the sum test means pure black (0) and (40, 40, 40)
                // with sum 120 count, while mid grey (128, 128, 128) with sum 384 does not.
                if (c.getRed() + c.getGreen() + c.getBlue() < 150)
                    n++;
            }
        return n;
    }

    /** The bullet column of the first line of slide 1 (the text box starts 64 pt from the left). */
    private static int bulletPixels(Presentation pres)
    {
        // Slide number 1 is rendered at scale 2 on both axes, so the 32 x 50 pixel box at (124,
        // 290) covers 16 x 25 points starting at point (62, 145).
        return dark(pres.getThumbnails(null, new int[] {1}, 2f, 2f)[0], 124, 290, 32, 50);
    }

    @Test
    void bulletOfGivenHeightIsDrawnAtThatShareOfTheTextSize() throws Exception
    {
        Presentation pres = open("deck.pptx");
        // The sample's own bullet height is checked on effective data before anything is rendered
        // or changed.
        assertEquals(45f, firstBullet(pres).getParagraphFormat().getEffective().getBullet().getHeight(), 0.01f);
        int small = bulletPixels(pres);
        // The height is set on the paragraph's own bullet format, and the same deck is rendered
        // again.
        firstBullet(pres).getParagraphFormat().getBullet().setHeight(100);
        int full = bulletPixels(pres);
        // Glyph area grows with the square of its size, so a 45% bullet covers about 0.45² ≈ 0.2
        // of the full-size pixels; requiring small × 3 < full leaves a margin (for example, small
        // 60 needs full above 180).
        assertTrue(small > 0 && small * 3 < full, "45% bullet " + small + " dark pixels, full size " + full);
    }

    @Test
    void pptBulletHangsLeftOfTheTextByTheRulerIndent() throws Exception
    {
        IParagraphFormatEffectiveData format = firstBullet(open("deck.ppt")).getParagraphFormat().getEffective();
        // A left margin of 17 with an indent of -17 starts the first line, where the bullet sits,
        // at 0 and the text 17 pt in.
        assertEquals(17f, format.getMarginLeft(), 0.01f);
        assertEquals(-17f, format.getIndent(), 0.01f);
    }

    @Test
    void symbolFontBulletCodeIsDrawnAsItsUnicodeEquivalent()
    {
        BufferedImage[] images = new BufferedImage[2];
        // The first text is three private-use code points and the second is three bullet
        // characters; the test expects both to render alike.
        String[] texts = {"\uF095\uF095\uF095", "\u2022\u2022\u2022"};
        for (int k = 0; k < 2; k++)
        {
            // A fresh deck on each pass makes the two renders differ only in their text.
            Presentation pres = new Presentation();
            IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 100);
            // With no fill and no outline, only the glyphs can be dark.
            box.getFillFormat().setFillType(FillType.NoFill);
            box.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
            box.getTextFrame().setText(texts[k]);
            IPortionFormat format = box.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
            format.setFontHeight(40);
            format.getFillFormat().setFillType(FillType.Solid);
            format.getFillFormat().getSolidFillColor().setColor(Color.BLACK);
            // The pixel box (50, 50, 300, 100) used below equals the shape frame in points, which
            // holds only if the default thumbnail is one pixel per point.
            images[k] = pres.getThumbnails(null, new int[] {1})[0];
        }
        int symbol = dark(images[0], 50, 50, 300, 100), bullet = dark(images[1], 50, 50, 300, 100);
        // The counts must agree within a tenth of the bullet count, using integer division: bullet
        // 500 allows symbol 450..550.
        assertTrue(bullet > 0 && Math.abs(symbol - bullet) <= bullet / 10, "symbol code " + symbol + " dark pixels, bullet " + bullet);
    }

    @Test
    void odpListInAFrameWithoutPresentationStyleTakesTheFrameStyleFont() throws Exception
    {
        IPortion portion = firstBullet(open("deck.odp")).getPortions().get_Item(0);
        assertEquals("Liberation Sans", portion.getPortionFormat().getEffective().getLatinFont().getFontName());
    }

    @Test
    void odpTableCellsWithoutBordersHaveNone() throws Exception
    {
        // Slide index 2 is the third slide.
        IShapeCollection shapes = open("deck.odp").getSlides().get_Item(2).getShapes();
        // Only the first table found is checked, and the method returns after it; if no table is
        // found, the test fails.
        for (int i = 0; i < shapes.size(); i++)
            if (shapes.get_Item(i) instanceof ITable)
            {
                ICellFormatEffectiveData cell = ((ITable) shapes.get_Item(i)).get_Item(0, 0).getCellFormat().getEffective();
                assertEquals(FillType.NoFill, cell.getBorderLeft().getFillFormat().getFillType());
                assertEquals(FillType.NoFill, cell.getBorderBottom().getFillFormat().getFillType());
                return;
            }
        throw new AssertionError("no table on slide 3");
    }
}
