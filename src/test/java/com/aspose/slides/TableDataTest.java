/*
 * Builds an OpenDocument presentation whose one slide frames an embedded object, adds that
 * object's spreadsheet content as an extra zip entry, and checks that the object opens as an OLE
 * frame of spreadsheet kind. The deck is then saved to PPTX in memory and opened again, and the
 * frame must keep its kind, its extension and its embedded bytes.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** Lookup tables filled from the file formats and the code's own enums, through the jobs that use them. */
class TableDataTest {

    /** The package with one more entry. */
    private static byte[] withEntry(byte[] pkg, String name, byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pkg)); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                // Each source entry is rewritten under its name only, so its compression method,
                // times and extra fields are not carried over. Entries keep their order and the
                // new one comes last. A name already in the package makes ZipOutputStream throw on
                // the duplicate entry.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(b);
                zip.closeEntry();
            }
            zip.putNextEntry(new ZipEntry(name));
            zip.write(data);
            zip.closeEntry();
        }
        // The try block closes the zip stream before this line, which writes the central
        // directory; taking the buffer inside the block would give an archive that cannot be read.
        return out.toByteArray();
    }

    @Test
    void embeddedSpreadsheetOfAnOdpIsAnOdsObjectAndKeepsItsKindThroughPptx() throws Exception {
        String sheet = "<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                + " xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\"><office:body><office:spreadsheet>"
                + "<table:table table:name=\"Sheet1\"/></office:spreadsheet></office:body></office:document-content>";
        // The href names the folder "Object 1" with a leading "./", and the entry added below is
        // content.xml inside that folder, so the object resolves to the spreadsheet document
        // above.
        String page = "<draw:frame draw:style-name=\"gr1\" svg:width=\"6cm\" svg:height=\"4cm\" svg:x=\"2cm\" svg:y=\"2cm\">"
                + "<draw:object xlink:href=\"./Object 1\" xlink:type=\"simple\" xlink:show=\"embed\" xlink:actuate=\"onLoad\"/></draw:frame>";
        byte[] odp = withEntry(OdpOpeningTest.minimalPackage(page, "", null, ">", "", "", " draw:style-name=\"dp1\""),
                "Object 1/content.xml", sheet.getBytes(StandardCharsets.UTF_8));
        Presentation pres = new Presentation(new ByteArrayInputStream(odp));
        OleObjectFrame frame = (OleObjectFrame) pres.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("ods", frame.getFileSettings().getEmbeddedFileExtension());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3); // PPTX
        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        OleObjectFrame again = (OleObjectFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        // Lower-cased so the check does not depend on the letter case the writer uses for the
        // program id.
        assertEquals("excel.opendocumentspreadsheet.12", again.getObjectProgId().toLowerCase());
        assertEquals("ods", again.getFileSettings().getEmbeddedFileExtension());
        assertArrayEquals(frame.getFileSettings().getEmbeddedFileData(), again.getFileSettings().getEmbeddedFileData());
    }
}
