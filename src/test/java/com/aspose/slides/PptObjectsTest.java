package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** External objects of a slide (OLE objects, hyperlinks, media) saved as binary PPT and read back. */
class PptObjectsTest {

    private static Presentation throughPpt(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0); // PPT
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    private static ShapeCollection shapes(Presentation pres) {
        return (ShapeCollection) pres.getSlides().get_Item(0).getShapes();
    }

    @Test
    void embeddedWorkbookKeepsItsKindAndData() throws Exception {
        byte[] workbook = "PK\u0003\u0004 workbook bytes".getBytes(StandardCharsets.ISO_8859_1);
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.slideRels = new String[] {"package", "../embeddings/Book.xlsx"};
        x.overrides = "<Default Extension=\"xlsx\" ContentType=\"" + PptxOpeningTest.CT + "spreadsheetml.sheet\"/>";
        x.parts.add(new String[] {"ppt/embeddings/Book.xlsx", "-"});
        String frame = "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"2\" name=\"Object 1\"/><p:cNvGraphicFramePr/><p:nvPr/>"
                + "</p:nvGraphicFramePr><p:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"1828800\" cy=\"1371600\"/></p:xfrm><a:graphic>"
                + "<a:graphicData uri=\"http://schemas.openxmlformats.org/presentationml/2006/ole\"><p:oleObj name=\"Worksheet\" r:id=\"rId2\""
                + " progId=\"Excel.Sheet.12\"><p:embed/></p:oleObj></a:graphicData></a:graphic></p:graphicFrame>";
        byte[] pptx = FontsAndOleTest.put(PptxOpeningTest.pack(frame, "", x), "ppt/embeddings/Book.xlsx", workbook);

        OleObjectFrame again = (OleObjectFrame) shapes(throughPpt(new Presentation(new ByteArrayInputStream(pptx)))).get_Item(0);
        assertEquals("Excel.Sheet.12", again.getObjectProgId());
        assertEquals("xlsx", again.getFileSettings().getEmbeddedFileExtension());
        assertArrayEquals(workbook, again.getFileSettings().getEmbeddedFileData());
    }

    @Test
    void clickOnAShapeOpensItsUrl() {
        Presentation pres = new Presentation();
        shapes(pres).addAutoShape(ShapeType.Rectangle, 20, 20, 100, 50).setHyperlinkClick(new Hyperlink("https://example.com/a"));

        IShape again = shapes(throughPpt(pres)).get_Item(0);
        assertNotNull(again.getHyperlinkClick());
        assertEquals("https://example.com/a", again.getHyperlinkClick().getExternalUrl());
    }

    @Test
    void linkedVideoKeepsItsFile() {
        Presentation pres = new Presentation();
        shapes(pres).addVideoFrame(null).setLinkPathLong("movie.avi");

        VideoFrame again = (VideoFrame) shapes(throughPpt(pres)).get_Item(0);
        assertEquals("movie.avi", again.getLinkPathLong());
    }
}
