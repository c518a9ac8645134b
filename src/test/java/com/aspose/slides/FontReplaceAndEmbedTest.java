/*
 * Checks that a font replaced through the fonts manager and a font embedded through it both
 * survive a save and reopen in each of two formats. reopened writes the presentation to memory and
 * reads it back as a new Presentation, and names turns a font array into its names in array order.
 * Each format is saved from the same in-memory presentation, so the two checks are independent of
 * each other.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A font replaced in a new presentation, and a font embedded in it, after saving and opening again. */
class FontReplaceAndEmbedTest {

    private static Presentation reopened(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole output stays in memory; nothing is written to disk.
        pres.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    private static List<String> names(IFontData[] fonts) {
        List<String> names = new ArrayList<>();
        for (IFontData font : fonts)
            names.add(font.getFontName());
        return names;
    }

    @Test
    void replacedFontIsTheReplacementAfterReopening() {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 100);
        shape.getTextFrame().setText("Quarterly review");
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(new FontData("Times New Roman"));
        // replaceFont must report true here, which it does only when Times New Roman is in use, as
        // set on the line above.
        assertTrue(pres.getFontsManager().replaceFont(new FontData("Times New Roman"), new FontData("Courier New")));

        // A fresh copy is reopened for each format, so the first save does not feed the second.
        for (int format : new int[] {3, 0}) {
            Presentation back = reopened(pres, format);
            IAutoShape again = (IAutoShape) back.getSlides().get_Item(0).getShapes().get_Item(0);
            IPortion portion = again.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
            assertEquals("Courier New", portion.getPortionFormat().getLatinFont().getFontName(), "format " + format);
            assertTrue(names(back.getFontsManager().getFonts()).contains("Courier New"));
            // The replaced name must be gone from the font list, not only from the run.
            assertFalse(names(back.getFontsManager().getFonts()).contains("Times New Roman"));
        }
    }

    @Test
    void embeddedFontIsListedAfterReopening() throws Exception {
        Path font = null;
        // Every candidate is tested, so when several exist the last one in this list wins.
        for (String candidate : new String[] {"/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
                "/usr/share/fonts/truetype/liberation/LiberationSans-Regular.ttf", "/usr/share/fonts/truetype/liberation2/LiberationSans-Regular.ttf"})
            if (Files.isRegularFile(Paths.get(candidate)))
                font = Paths.get(candidate);
        // With no candidate installed the test is skipped rather than failed.
        assumeTrue(font != null, "no DejaVu or Liberation TrueType font installed");
        // The family name is chosen from the file name prefix, so it must match the family inside
        // the chosen file.
        String family = font.getFileName().toString().startsWith("DejaVu") ? "DejaVu Sans" : "Liberation Sans";

        Presentation pres = new Presentation();
        pres.getFontsManager().addEmbeddedFont(family, 0, Files.readAllBytes(font), false);

        for (int format : new int[] {3, 0}) {
            Presentation back = reopened(pres, format);
            // List equality requires exactly one embedded font, with that family name.
            assertEquals(List.of(family), names(back.getFontsManager().getEmbeddedFonts()), "format " + format);
        }
    }
}
