package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** Fonts a package uses and embeds, and embedded OLE objects. */
class FontsAndOleTest {

    /** The package with the named part's bytes replaced (the builder writes parts as text). */
    static byte[] put(byte[] pkg, String name, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pkg)); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(e.getName().equals(name) ? data : b);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static byte[] part(byte[] pkg, String name) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pkg))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().equals(name))
                    return zip.readAllBytes();
        }
        return null;
    }

    private static String run(String text, String fonts) {
        return "<a:r><a:rPr lang=\"en-US\">" + fonts + "</a:rPr><a:t>" + text + "</a:t></a:r>";
    }

    @Test
    void fontsOfTheRunsAreListedOnce() throws Exception {
        String shapes = PptxOpeningTest.SP_TEXT.replace("<a:r><a:rPr lang=\"en-US\"/><a:t>Quarterly review</a:t></a:r>",
                run("One", "<a:latin typeface=\"Verdana\"/><a:ea typeface=\"MS Gothic\"/><a:cs typeface=\"Tahoma\"/>")
                + run("Two", "<a:latin typeface=\"Verdana\"/><a:cs typeface=\"Georgia\"/>"));
        Presentation pres = new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(shapes, "", new PptxOpeningTest.Extra())));
        List<String> names = new ArrayList<>();
        for (IFontData font : pres.getFontsManager().getFonts())
            names.add(font.getFontName());
        assertEquals(Arrays.asList("Verdana", "MS Gothic", "Tahoma", "Georgia"), names);
    }

    @Test
    void embeddedFontIsReadAndSavedAsEmbeddedOpenType() throws Exception {
        byte[] ttf = Files.readAllBytes(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.presRels = new String[] {"font", "fonts/font1.fntdata"};
        x.presExt = "<p:embeddedFontLst><p:embeddedFont><p:font typeface=\"DejaVu Sans\" pitchFamily=\"34\" charset=\"0\"/>"
                + "<p:regular r:id=\"rId4\"/></p:embeddedFont></p:embeddedFontLst>";
        x.overrides = "<Default Extension=\"fntdata\" ContentType=\"application/x-fontdata\"/>";
        x.parts.add(new String[] {"ppt/fonts/font1.fntdata", "-"});
        byte[] pkg = put(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x), "ppt/fonts/font1.fntdata", ttf);
        Presentation pres = new Presentation(new ByteArrayInputStream(pkg));
        assertEquals("DejaVu Sans", pres.getFontsManager().getEmbeddedFonts()[0].getFontName());

        pres.getSlides().removeAt(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        assertTrue(new String(part(out.toByteArray(), "ppt/presentation.xml"), StandardCharsets.UTF_8).contains("embedTrueTypeFonts=\"1\""));
        byte[] eot = part(out.toByteArray(), "ppt/fonts/font1.fntdata");
        ByteBuffer header = ByteBuffer.wrap(eot).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(eot.length, header.getInt(0));
        assertEquals(ttf.length, header.getInt(4));
        assertEquals(0x504C, header.getShort(34) & 0xFFFF);
        assertArrayEquals(ttf, Arrays.copyOfRange(eot, eot.length - ttf.length, eot.length));

        Presentation again = new Presentation(new ByteArrayInputStream(put(pkg, "ppt/fonts/font1.fntdata", eot)));
        assertArrayEquals(ttf, ((EmbeddedFontData) again.getFontsManager().getEmbeddedFonts()[0]).getTrueTypeFonts().get_Item(0));
    }

    private static OleObjectFrame oleFrame(String progId, String relType, String name, String contentType, byte[] data) throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.slideRels = new String[] {relType, "../embeddings/" + name};
        String extension = name.substring(name.lastIndexOf('.') + 1);
        x.overrides = "<Default Extension=\"" + extension + "\" ContentType=\"" + contentType + "\"/>";
        x.parts.add(new String[] {"ppt/embeddings/" + name, "-"});
        String frame = "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"2\" name=\"Object 1\"/><p:cNvGraphicFramePr/><p:nvPr/>"
                + "</p:nvGraphicFramePr><p:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"1828800\" cy=\"1371600\"/></p:xfrm><a:graphic>"
                + "<a:graphicData uri=\"http://schemas.openxmlformats.org/presentationml/2006/ole\"><p:oleObj name=\"Worksheet\" r:id=\"rId2\""
                + " progId=\"" + progId + "\"><p:embed/></p:oleObj></a:graphicData></a:graphic></p:graphicFrame>";
        byte[] pkg = put(PptxOpeningTest.pack(frame, "", x), "ppt/embeddings/" + name, data);
        return (OleObjectFrame) new Presentation(new ByteArrayInputStream(pkg)).getSlides().get_Item(0).getShapes().get_Item(0);
    }

    private static byte[] le(int v) {
        return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    @Test
    void oleFrameGivesItsWorkbookOrTheFileItsPackageHolds() throws Exception {
        byte[] workbook = "PK\u0003\u0004 workbook bytes".getBytes(StandardCharsets.ISO_8859_1);
        OleObjectFrame sheet = oleFrame("Excel.Sheet.12", "package", "Microsoft_Excel_Worksheet.xlsx",
                PptxOpeningTest.CT + "spreadsheetml.sheet", workbook);
        assertEquals("Excel.Sheet.12", sheet.getObjectProgId());
        assertEquals(72.0, sheet.getX(), 1e-6);
        assertArrayEquals(workbook, sheet.getFileSettings().getEmbeddedFileData());
        assertEquals("xlsx", sheet.getFileSettings().getEmbeddedFileExtension());

        byte[] file = "col1,col2\n1,2\n".getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream nativeData = new ByteArrayOutputStream();
        byte[] names = "data.csv\0C:\\data.csv\0".getBytes(StandardCharsets.ISO_8859_1);
        byte[] temp = "C:\\Temp\\data.csv\0".getBytes(StandardCharsets.ISO_8859_1);
        nativeData.writeBytes(le(2 + names.length + 8 + temp.length + 4 + file.length));
        nativeData.writeBytes(new byte[] {2, 0});
        nativeData.writeBytes(names);
        nativeData.writeBytes(new byte[] {0, 0, 3, 0});
        nativeData.writeBytes(le(temp.length));
        nativeData.writeBytes(temp);
        nativeData.writeBytes(le(file.length));
        nativeData.writeBytes(file);
        com.aspose.slides.internal.ole.CompoundStorage storage = new com.aspose.slides.internal.ole.CompoundStorage();
        storage.addStream("\u0001Ole10Native", new com.aspose.slides.internal.io.MemoryStream(nativeData.toByteArray()));
        com.aspose.slides.internal.io.MemoryStream compound = new com.aspose.slides.internal.io.MemoryStream();
        new com.aspose.slides.p6a2feef8.pafdec700.CompoundFile(storage).save(compound);

        OleObjectFrame packaged = oleFrame("Package", "oleObject", "oleObject1.bin", PptxOpeningTest.CT + "oleObject", compound.toArray());
        assertArrayEquals(file, packaged.getFileSettings().getEmbeddedFileData());
        assertEquals("csv", packaged.getFileSettings().getEmbeddedFileExtension());
    }
}
