/*
 * Covers two font-loading paths. The first parses a TrueType file and maps a character through its
 * cmap in both directions. The second writes a fontconfig file into a temporary home folder,
 * redirects user.home to it, and checks that the reported font folders include the expanded
 * "~/myfonts". Both tests are skipped, not failed, when the font file or the platform is missing.
 */
package com.aspose.slides.internal.fonts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.aspose.slides.internal.util.Platform;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reading a TrueType font file and the font folders a fontconfig file names. */
class FontLoadingTest {

    private static final Path DEJAVU_SANS = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    @TempDir
    Path home;

    @Test
    void trueTypeFontMapsCharactersThroughItsCmap() throws Exception {
        assumeTrue(Files.exists(DEJAVU_SANS), "needs the DejaVu fonts");
        // The whole file is passed as a byte array, together with the TRUE_TYPE kind constant.
        FontProgram font = FontProgram.createFromStream(FontProgram.TRUE_TYPE, Files.readAllBytes(DEJAVU_SANS));
        // The test expects glyphAt to return a GlyphIndex and casts it to read the number.
        GlyphKey glyph = font.getCmap().glyphAt('A');
        // DejaVu Sans draws 'A' with glyph 36.
        assertEquals(36, ((GlyphIndex) glyph).getValue());
        // toChar must invert glyphAt, mapping the glyph back to 'A'.
        assertEquals('A', font.getCmap().toChar(glyph));
    }

    @Test
    void fontConfigFolderUnderTheHomeFolderKeepsItsSubfolder() throws Exception {
        // The message marks platform id 1 as Linux, where fontconfig files are read.
        assumeTrue(Platform.getPlatformId() == 1, "fontconfig files are read on Linux");
        Files.write(home.resolve(".fonts.conf"),
                "<fontconfig><dir>~/myfonts</dir></fontconfig>".getBytes(StandardCharsets.UTF_8));
        String saved = System.getProperty("user.home");
        // The property is set before getFontDirectories runs, because the "~" in the file is
        // expected to expand to this folder.
        System.setProperty("user.home", home.toString());
        try {
            String[] folders = FontsSubsystem.getInstance().getFontDirectories();
            // The second argument prints the full folder list if the assertion fails.
            assertTrue(Arrays.asList(folders).contains(home.resolve("myfonts").toString()), Arrays.toString(folders));
        } finally {
            // Restored in finally so later tests see the real home folder even after a failure.
            System.setProperty("user.home", saved);
        }
    }
}
