package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** Opening an ODF presentation: its page becomes a slide, text frames and custom shapes auto shapes. */
class OdpOpeningTest {

    private static final String NS = " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
            + " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
            + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
            + " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
            + " xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\""
            + " xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\""
            + " xmlns:presentation=\"urn:oasis:names:tc:opendocument:xmlns:presentation:1.0\" office:version=\"1.2\"";
    private static final String MIME = "application/vnd.oasis.opendocument.presentation";

    private static byte[] minimalPackage(String pageContent) throws Exception {
        String manifest = "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\""
                + " manifest:version=\"1.2\"><manifest:file-entry manifest:full-path=\"/\" manifest:version=\"1.2\""
                + " manifest:media-type=\"" + MIME + "\"/><manifest:file-entry manifest:full-path=\"content.xml\""
                + " manifest:media-type=\"text/xml\"/><manifest:file-entry manifest:full-path=\"styles.xml\""
                + " manifest:media-type=\"text/xml\"/></manifest:manifest>";
        String content = "<office:document-content" + NS + "><office:automatic-styles>"
                + "<style:style style:name=\"dp1\" style:family=\"drawing-page\"/>"
                + "<style:style style:name=\"gr1\" style:family=\"graphic\"><style:graphic-properties draw:stroke=\"none\""
                + " draw:fill=\"none\"/></style:style></office:automatic-styles><office:body><office:presentation>"
                + "<draw:page draw:name=\"page1\" draw:style-name=\"dp1\" draw:master-page-name=\"Default\">"
                + pageContent + "</draw:page>"
                + "</office:presentation></office:body></office:document-content>";
        String styles = "<office:document-styles" + NS + "><office:automatic-styles><style:page-layout style:name=\"PM1\">"
                + "<style:page-layout-properties fo:page-width=\"28cm\" fo:page-height=\"15.75cm\"/></style:page-layout>"
                + "</office:automatic-styles><office:master-styles><style:master-page style:name=\"Default\""
                + " style:page-layout-name=\"PM1\"/></office:master-styles></office:document-styles>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // the media type comes first and uncompressed, as the standard asks
            byte[] mime = MIME.getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mime);
            String[][] parts = {{"META-INF/manifest.xml", manifest}, {"content.xml", content}, {"styles.xml", styles}};
            for (String[] part : parts) {
                zip.putNextEntry(new ZipEntry(part[0]));
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + part[1]).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    @Test
    void pageFrameBecomesAShapeWithItsTextAndPosition() throws Exception {
        Presentation pres = new Presentation(new ByteArrayInputStream(minimalPackage(
                "<draw:frame draw:style-name=\"gr1\" svg:width=\"20cm\" svg:height=\"3cm\" svg:x=\"2cm\" svg:y=\"2cm\">"
                + "<draw:text-box><text:p>Quarterly review</text:p></draw:text-box></draw:frame>")));

        assertEquals(1, pres.getSlides().size());
        ISlide slide = pres.getSlides().get_Item(0);
        assertEquals(1, slide.getShapes().size());
        IAutoShape shape = (IAutoShape) slide.getShapes().get_Item(0);
        assertEquals("Quarterly review", shape.getTextFrame().getText());
        // 2 cm is 56.69 points
        assertEquals(56.696, shape.getX(), 0.01);
        assertEquals(566.96, shape.getWidth(), 0.01);
    }

    @Test
    void customShapeKeepsItsTextAndItsOwnGeometry() throws Exception {
        Presentation pres = new Presentation(new ByteArrayInputStream(minimalPackage(
                "<draw:custom-shape draw:style-name=\"gr1\" draw:name=\"Box\" svg:width=\"20cm\" svg:height=\"3cm\""
                + " svg:x=\"2cm\" svg:y=\"2cm\"><text:p>Quarterly review</text:p><draw:enhanced-geometry"
                + " svg:viewBox=\"0 0 21600 21600\" draw:type=\"rectangle\""
                + " draw:enhanced-path=\"M 0 0 L 21600 0 21600 21600 0 21600 0 0 Z N\"/></draw:custom-shape>"
                + "<draw:custom-shape svg:width=\"4cm\" svg:height=\"2cm\" svg:x=\"16cm\" svg:y=\"6cm\"><text:p>Tri</text:p>"
                + "<draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"non-primitive\""
                + " draw:mirror-horizontal=\"true\" draw:enhanced-path=\"M 0 0 L 21600 10800 0 21600 Z N\"/></draw:custom-shape>")));

        ISlide slide = pres.getSlides().get_Item(0);
        assertEquals(2, slide.getShapes().size());
        AutoShape box = (AutoShape) slide.getShapes().get_Item(0);
        assertEquals("Box", box.getName());
        assertEquals("Quarterly review", box.getTextFrame().getText());
        // no preset matches "rectangle", so the shape gets its own geometry (type 0) from the path
        assertEquals(ShapeType.Custom, box.getShapeType());
        assertEquals(56.696, box.getX(), 0.01);
        assertEquals(566.96, box.getWidth(), 0.01);
        IGeometryPath[] paths = box.getGeometryPaths();
        assertEquals(1, paths.length);
        IPathSegment[] segments = paths[0].getPathData();
        assertEquals(6, segments.length);
        // the path in points: corners of the 566.96 x 85.04 frame, then close
        assertEquals(566.96, segments[2].getValues()[0], 0.01);
        assertEquals(85.04, segments[2].getValues()[1], 0.01);

        AutoShape tri = (AutoShape) slide.getShapes().get_Item(1);
        assertEquals("Tri", tri.getTextFrame().getText());
        assertEquals(1, tri.getFrame().getFlipH());
        IPathSegment[] triangle = tri.getGeometryPaths()[0].getPathData();
        assertEquals(4, triangle.length);
        assertEquals(113.39, triangle[1].getValues()[0], 0.01);
        assertEquals(28.35, triangle[1].getValues()[1], 0.01);
    }
}
