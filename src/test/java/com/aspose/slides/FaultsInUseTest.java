package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Faults met while other jobs ran from Presentation: notes pages, loaded and document fonts. */
class FaultsInUseTest {

    private static Presentation open(String name) throws Exception {
        try (InputStream in = FaultsInUseTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    /** A notes page of a PPT whose slide image placeholder is filled white shows the slide over that fill. */
    @Test
    void notesPageOfPptShowsItsSlide() throws Exception {
        Presentation pres = open("deck.ppt");
        pres.getSlides().get_Item(1).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Speaker note");
        NotesCommentsLayoutingOptions notes = new NotesCommentsLayoutingOptions();
        notes.setNotesPosition(2);
        BufferedImage page = pres.getThumbnails(notes, new int[] {2})[0];

        // the slide's title bar and rectangle are filled 0x729fcf
        int blue = 0;
        for (int y = 0; y < page.getHeight() / 2; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int rgb = page.getRGB(x, y);
                blue += Math.abs((rgb >> 16 & 0xff) - 0x72) < 12 && Math.abs((rgb >> 8 & 0xff) - 0x9f) < 12 && Math.abs((rgb & 0xff) - 0xcf) < 12 ? 1 : 0;
            }
        }
        assertTrue(blue > page.getWidth() * 4, "slide not shown: " + blue + " blue pixels");
    }

    /** A font given to FontsLoader as bytes is the one the PDF draws the text in. */
    @Test
    void fontLoadedAsBytesDrawsPdfText() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FontsLoader.loadExternalFont(font("Loaded Boxes"));
        try {
            Presentation pres = new Presentation();
            IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 100);
            shape.addTextFrame("HI HI");
            shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                    .setLatinFont(new FontData("Loaded Boxes"));
            pres.save(out, 1); // PDF
        } finally {
            FontsLoader.clearCache();
            // clearCache leaves the bytes that loadExternalFont gave the font registry
            com.aspose.slides.internal.fontcache2.FontRegistry.getInstance().clear();
        }

        assertTrue(new String(out.toByteArray(), StandardCharsets.ISO_8859_1).contains("LoadedBoxes"), "the loaded font is not used");
        assertTrue(PdfText.shown(out.toByteArray()).contains("HI HI"), PdfText.shown(out.toByteArray()));
    }

    /** A font given in the load options as a document font draws the PDF and picture text of its family. */
    @Test
    void documentFontDrawsPdfAndPictureText() {
        FontSources sources = new FontSources();
        sources.setMemoryFonts(new byte[][] {font("Document Boxes")});
        LoadOptions options = new LoadOptions();
        options.setDocumentLevelFontSources(sources);
        Presentation pres = new Presentation(options);
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 100);
        shape.getFillFormat().setFillType(FillType.NoFill);
        shape.addTextFrame("I");
        IPortionFormat format = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setLatinFont(new FontData("Document Boxes"));
        format.setFontHeight(72);
        format.getFillFormat().setFillType(FillType.Solid);
        format.getFillFormat().getSolidFillColor().setColor(java.awt.Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1); // PDF
        assertTrue(new String(out.toByteArray(), StandardCharsets.ISO_8859_1).contains("DocumentBoxes"), "the document font is not used");

        // the font's 'I' is a box 400 of 1000 wide: at 72 pt some 28 columns are dark for 40 pixels and more
        BufferedImage slide = pres.getThumbnails(null, new int[] {1})[0];
        int columns = 0;
        for (int x = 0; x < slide.getWidth(); x++) {
            int dark = 0;
            for (int y = 0; y < slide.getHeight(); y++) {
                dark += (slide.getRGB(x, y) & 0xff) < 96 ? 1 : 0;
            }
            columns += dark >= 40 ? 1 : 0;
        }
        assertTrue(columns >= 24, "the picture text is not drawn in the document font: " + columns + " columns");
    }

    /** A TrueType font whose glyphs 'H' and 'I' are boxes (with .notdef and space). */
    private static byte[] font(String family) {
        ByteBuffer glyf = ByteBuffer.allocate(68);
        for (int right : new int[] {400, 500}) {
            // one contour, the box 100..right x 0..700: on-curve points as 16-bit deltas
            glyf.putShort((short) 1).putShort((short) 100).putShort((short) 0).putShort((short) right).putShort((short) 700)
                    .putShort((short) 3).putShort((short) 0).put(new byte[] {1, 1, 1, 1})
                    .putShort((short) 100).putShort((short) (right - 100)).putShort((short) 0).putShort((short) (100 - right))
                    .putShort((short) 0).putShort((short) 0).putShort((short) 700).putShort((short) 0);
        }
        return CffOutlinePdfTest.font(family, Map.of("glyf", glyf.array(),
                "loca", ByteBuffer.allocate(10).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                        .putShort((short) 17).putShort((short) 34).array(),
                "maxp", ByteBuffer.allocate(32).putInt(0x00010000).putShort((short) 4).putShort((short) 4)
                        .putShort((short) 1).putShort((short) 0).putShort((short) 0).putShort((short) 2).array()));
    }
}
