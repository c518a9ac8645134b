/*
 * Builds a VBA project with one module, attaches it to a new presentation and saves it as a
 * macro-enabled package and as a binary file. Each result is reopened to check that exactly one
 * module comes back with its source. The package is also checked for the macro-enabled main
 * content type, read from [Content_Types].xml by contentTypes.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.vbaproject.VbaProject3;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** A macro module added to a new presentation, saved and opened again. */
class MacroRoundTripTest {

    /**
     * Walks the zip entries until [Content_Types].xml and returns its text decoded as UTF-8. A
     * package without that entry yields an empty string, which then fails the contains check.
     */
    private static String contentTypes(byte[] pptm) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pptm))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().equals("[Content_Types].xml"))
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        return "";
    }

    @Test
    void moduleComesBackWithItsSource() throws Exception {
        // The source keeps CR LF line ends, and the comparison on return is exact, so any change
        // in line ends fails the test.
        String source = "Attribute VB_Name = \"Module1\"\r\nSub Hello()\r\n    MsgBox \"hello\"\r\nEnd Sub\r\n";
        VbaProject3 project = new VbaProject3(1252, "VBAProject");
        project.addModule("Module1").setEncoded(source);
        Presentation pres = new Presentation();
        pres.setVbaProject(new VbaProject(project));
        // macro-enabled package, binary file
        for (int format : new int[] {7, 0}) {
            // The same presentation is saved once per format; each save gets its own output
            // buffer.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, format);
            if (format == 7)
                assertTrue(contentTypes(out.toByteArray()).contains("presentation.macroEnabled.main+xml"));
            Presentation back = new Presentation(new ByteArrayInputStream(out.toByteArray()));
            assertEquals(1, back.getVbaProject().getModules().size(), "format " + format);
            // the writer ends the source with a zero byte
            assertEquals(source + "\0", back.getVbaProject().getModules().get_Item("Module1").getEncoded());
        }
    }
}
