/*
 * Checks the three stages of font lookup against a temporary folder holding a regular and a bold
 * font file. The shared locator instance is pointed at that folder, queried three times and then
 * reset in a finally block. The reset matters because getInstance returns an object that later
 * tests also use.
 */
package com.aspose.slides.drawing.fonts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.aspose.slides.internal.fontcache2.FontFace;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Font lookup over a fonts folder: by name and style, then the fallback name, then any font. */
class SystemFontLocatorTest {

    /**
     * This is a fixed system path; when the regular font is missing, assumeTrue skips the test
     * instead of failing it.
     */
    private static final Path DEJAVU = Paths.get("/usr/share/fonts/truetype/dejavu");

    @TempDir
    Path folder;

    @Test
    void findsByNameAndStyleThenByFallbackNameThenAnyFont() throws Exception {
        assumeTrue(Files.exists(DEJAVU.resolve("DejaVuSans.ttf")), "needs the DejaVu fonts");
        Files.copy(DEJAVU.resolve("DejaVuSans.ttf"), folder.resolve("DejaVuSans.ttf"));
        Files.copy(DEJAVU.resolve("DejaVuSans-Bold.ttf"), folder.resolve("DejaVuSans-Bold.ttf"));
        SystemFontLocator locator = SystemFontLocator.getInstance();
        locator.setFontsFolder(folder.toString());
        try {
            // Style 1 asks for bold; the result is checked through bit 1 of getStyle, so other
            // style bits do not affect the test.
            FontFace bold = locator.findFont("DejaVu Sans", 1, null);
            assertEquals("DejaVu Sans", bold.getName());
            assertEquals(1, bold.getStyle() & 1);

            // The family name matches no file, so the match comes from the fallback name with
            // style 0, giving the regular face.
            FontFace byFallback = locator.findFont("No Such Family", 0, "DejaVu Sans");
            assertEquals("DejaVu Sans", byFallback.getName());
            assertEquals(0, byFallback.getStyle() & 1);

            // With neither the name nor an empty fallback matching, the locator still returns one
            // of the fonts in the folder.
            assertEquals("DejaVu Sans", locator.findFont("No Such Family", 0, "").getName());
        } finally {
            // This runs even when an assertion fails, so the singleton never keeps pointing at the
            // deleted temporary folder.
            locator.resetFontFolders();
        }
    }
}
