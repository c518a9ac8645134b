/*
 * Builds small ODP packages in memory and opens them to check how pages, shapes, styles and named
 * fills map onto slides and shapes. Every test goes through the minimalPackage overloads, which
 * fill in defaults and hand everything to the seven-argument form; that form writes the mimetype,
 * the manifest, content.xml and styles.xml, plus an optional picture. The expected positions and
 * sizes come from centimetres at about 28.35 points each, as the values show: 2 cm gives 56.696.
 * shapesOf, styled and graphic cut down the markup, and RECT supplies the rectangle geometry that
 * custom shapes need.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Opening an ODF presentation: its page becomes a slide; text frames, custom shapes, pictures, tables, groups, lines and connectors its shapes. */
class OdpOpeningTest {

    /**
     * Namespace declarations placed on the root element of both content.xml and styles.xml, so
     * every prefix used in the test markup resolves.
     */
    private static final String NS = " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
            + " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
            + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
            + " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
            + " xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\""
            + " xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\""
            + " xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\" xmlns:xlink=\"http://www.w3.org/1999/xlink\""
            + " xmlns:presentation=\"urn:oasis:names:tc:opendocument:xmlns:presentation:1.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
            + " xmlns:officeooo=\"http://openoffice.org/2009/office\" xmlns:anim=\"urn:oasis:names:tc:opendocument:xmlns:animation:1.0\""
            + " xmlns:smil=\"urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0\" office:version=\"1.2\"";
    /**
     * The same media type is written as the mimetype entry and as the manifest's root file entry.
     */
    private static final String MIME = "application/vnd.oasis.opendocument.presentation";

    /**
     * Page content only: no extra styles and no picture.
     */
    private static byte[] minimalPackage(String pageContent) throws Exception {
        return minimalPackage(pageContent, "", null);
    }

    /**
     * The default master page part is just ">", which closes the master-page start tag and leaves
     * the master empty.
     */
    private static byte[] minimalPackage(String pageContent, String extraStyles, byte[] picture) throws Exception {
        return minimalPackage(pageContent, extraStyles, picture, ">");
    }

    /** A package whose page holds the given content; the picture, when given, is Pictures/image1.png. */
    private static byte[] minimalPackage(String pageContent, String extraStyles, byte[] picture, String masterPage) throws Exception {
        // No named styles go into office:styles by default.
        return minimalPackage(pageContent, extraStyles, picture, masterPage, "");
    }

    /** The named styles (gradients, hatches, fill images, markers, dashes) go to office:styles of styles.xml. */
    private static byte[] minimalPackage(String pageContent, String extraStyles, byte[] picture, String masterPage, String officeStyles)
            throws Exception {
        // With nothing before the page, the page uses the automatic style dp1.
        return minimalPackage(pageContent, extraStyles, picture, masterPage, officeStyles, "", " draw:style-name=\"dp1\"");
    }

    /** Declarations before the page and the page's own attributes (its style first) can be given too. */
    static byte[] minimalPackage(String pageContent, String extraStyles, byte[] picture, String masterPage, String officeStyles,
            String beforePage, String pageAttributes) throws Exception {
        // The manifest always lists Pictures/image1.png, even when no picture is packaged.
        String manifest = "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\""
                + " manifest:version=\"1.2\"><manifest:file-entry manifest:full-path=\"/\" manifest:version=\"1.2\""
                + " manifest:media-type=\"" + MIME + "\"/><manifest:file-entry manifest:full-path=\"content.xml\""
                + " manifest:media-type=\"text/xml\"/><manifest:file-entry manifest:full-path=\"styles.xml\""
                + " manifest:media-type=\"text/xml\"/><manifest:file-entry manifest:full-path=\"Pictures/image1.png\""
                + " manifest:media-type=\"image/png\"/></manifest:manifest>";
        // gr1 is defined with no stroke and no fill, so shapes that use it differ only in their
        // geometry and text.
        String content = "<office:document-content" + NS + "><office:automatic-styles>"
                + "<style:style style:name=\"dp1\" style:family=\"drawing-page\"/>"
                + "<style:style style:name=\"gr1\" style:family=\"graphic\"><style:graphic-properties draw:stroke=\"none\""
                + " draw:fill=\"none\"/></style:style>" + extraStyles + "</office:automatic-styles><office:body><office:presentation>"
                + beforePage + "<draw:page draw:name=\"page1\"" + pageAttributes + " draw:master-page-name=\"Default\">"
                + pageContent + "</draw:page>"
                + "</office:presentation></office:body></office:document-content>";
        // The master page start tag stays open here; masterPage has to close it with ">" and may
        // add the master's own attributes before that and its shapes after it. The page size is 28
        // cm by 15.75 cm.
        String styles = "<office:document-styles" + NS + "><office:styles>" + officeStyles + "</office:styles><office:automatic-styles><style:page-layout style:name=\"PM1\">"
                + "<style:page-layout-properties fo:page-width=\"28cm\" fo:page-height=\"15.75cm\"/></style:page-layout>"
                + "<style:style style:name=\"Mdp1\" style:family=\"drawing-page\"><style:drawing-page-properties draw:fill=\"solid\""
                + " draw:fill-color=\"#3366cc\"/></style:style></office:automatic-styles><office:master-styles><style:master-page"
                + " style:name=\"Default\" style:page-layout-name=\"PM1\"" + masterPage + "</style:master-page></office:master-styles>"
                + "</office:document-styles>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // the media type comes first and uncompressed, as the standard asks
            byte[] mime = MIME.getBytes(StandardCharsets.US_ASCII);
            // ZipOutputStream throws for a STORED entry unless its size and CRC are set before
            // putNextEntry, which is why both are computed from the bytes first.
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mime);
            // These entries use the default deflate method, so the stream works out their sizes
            // and CRCs itself.
            String[][] parts = {{"META-INF/manifest.xml", manifest}, {"content.xml", content}, {"styles.xml", styles}};
            for (String[] part : parts) {
                zip.putNextEntry(new ZipEntry(part[0]));
                // Each XML part gets a UTF-8 declaration in front of it.
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + part[1]).getBytes(StandardCharsets.UTF_8));
            }
            // With no picture the entry is left out, even though the manifest still names it.
            if (picture != null) {
                zip.putNextEntry(new ZipEntry("Pictures/image1.png"));
                zip.write(picture);
            }
        }
        return out.toByteArray();
    }

    @Test
    void pageFrameBecomesAShapeWithItsTextAndPosition() throws Exception {
        // The frame is at 2 cm, 2 cm and measures 20 cm by 3 cm, with one paragraph of text.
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
        // 20 cm gives 566.96 points, ten times the x offset.
        assertEquals(566.96, shape.getWidth(), 0.01);
    }

    @Test
    void customShapeKeepsItsTextAndItsOwnGeometry() throws Exception {
        // Box uses the full 21600 square path, while the second shape draws a triangle mirrored
        // left to right.
        Presentation pres = new Presentation(new ByteArrayInputStream(minimalPackage(
                "<draw:custom-shape draw:style-name=\"gr1\" draw:name=\"Box\" svg:width=\"20cm\" svg:height=\"3cm\""
                + " svg:x=\"2cm\" svg:y=\"2cm\"><text:p>Quarterly review</text:p><draw:enhanced-geometry"
                + " svg:viewBox=\"0 0 21600 21600\" draw:type=\"non-primitive\""
                + " draw:enhanced-path=\"M 0 0 L 21600 0 21600 21600 0 21600 0 0 Z N\"/></draw:custom-shape>"
                + "<draw:custom-shape svg:width=\"4cm\" svg:height=\"2cm\" svg:x=\"16cm\" svg:y=\"6cm\"><text:p>Tri</text:p>"
                + "<draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"non-primitive\""
                + " draw:mirror-horizontal=\"true\" draw:enhanced-path=\"M 0 0 L 21600 10800 0 21600 Z N\"/></draw:custom-shape>")));

        ISlide slide = pres.getSlides().get_Item(0);
        assertEquals(2, slide.getShapes().size());
        AutoShape box = (AutoShape) slide.getShapes().get_Item(0);
        assertEquals("Box", box.getName());
        assertEquals("Quarterly review", box.getTextFrame().getText());
        // a non-primitive shape gets its own geometry (type 0) from the path
        assertEquals(ShapeType.Custom, box.getShapeType());
        assertEquals(56.696, box.getX(), 0.01);
        assertEquals(566.96, box.getWidth(), 0.01);
        IGeometryPath[] paths = box.getGeometryPaths();
        assertEquals(1, paths.length);
        IPathSegment[] segments = paths[0].getPathData();
        // M, four L points and Z give six segments; the trailing N adds none.
        assertEquals(6, segments.length);
        // the path in points: corners of the 566.96 x 85.04 frame, then close
        assertEquals(566.96, segments[2].getValues()[0], 0.01);
        assertEquals(85.04, segments[2].getValues()[1], 0.01);

        AutoShape tri = (AutoShape) slide.getShapes().get_Item(1);
        assertEquals("Tri", tri.getTextFrame().getText());
        // draw:mirror-horizontal becomes a horizontal flip of the frame.
        assertEquals(1, tri.getFrame().getFlipH());
        IPathSegment[] triangle = tri.getGeometryPaths()[0].getPathData();
        // M, two L points and Z give four segments.
        assertEquals(4, triangle.length);
        // The point at 21600, 10800 in the view box scales onto the 4 cm by 2 cm frame as 113.39,
        // 28.35; the path itself is not mirrored, since the flip is held on the frame.
        assertEquals(113.39, triangle[1].getValues()[0], 0.01);
        assertEquals(28.35, triangle[1].getValues()[1], 0.01);
    }

    /**
     * A rectangle geometry whose path runs round the whole 21600 view box; custom shapes in these
     * tests add it as a child.
     */
    private static final String RECT = "<draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"rectangle\""
            + " draw:enhanced-path=\"M 0 0 L 21600 0 21600 21600 0 21600 0 0 Z N\"/>";

    /**
     * Opens a package with no picture and the default master, and returns the shapes of its single
     * slide.
     */
    private static IShapeCollection shapesOf(String pageContent, String extraStyles) throws Exception {
        return new Presentation(new ByteArrayInputStream(minimalPackage(pageContent, extraStyles, null)))
                .getSlides().get_Item(0).getShapes();
    }

    @Test
    void imageFrameBecomesAPictureOfThePackagedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 3 pixel RGB image, encoded as PNG in memory.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        Presentation pres = new Presentation(new ByteArrayInputStream(minimalPackage(
                "<draw:frame draw:name=\"Pic\" svg:width=\"8cm\" svg:height=\"6cm\" svg:x=\"3cm\" svg:y=\"4cm\">"
                + "<draw:image xlink:href=\"Pictures/image1.png\" xlink:type=\"simple\" xlink:show=\"embed\"/></draw:frame>",
                "", png.toByteArray())));

        IPictureFrame frame = (IPictureFrame) pres.getSlides().get_Item(0).getShapes().get_Item(0);
        // The frame is 6 cm high, which gives 170.09 points.
        assertEquals(170.09, frame.getHeight(), 0.01);
        IPPImage image = frame.getPictureFormat().getPicture().getImage();
        // The image height is in pixels, so it is the 3 set above, not the frame's height.
        assertEquals(3, image.getHeight());
        assertArrayEquals(png.toByteArray(), image.getBinaryData());
        // The picture frame refers to the same image object that the presentation's image
        // collection holds first.
        assertSame(image, pres.getImages().get_Item(0));
    }

    @Test
    void tableFrameTakesItsColumnAndRowStyles() throws Exception {
        // Each row holds two cells; the two placeholders take the row letter, so row 0 holds A1
        // and A2 and row 1 holds B1 and B2.
        String cells = "<table:table-cell><text:p>%s1</text:p></table:table-cell><table:table-cell><text:p>%s2</text:p></table:table-cell>";
        ITable table = (ITable) shapesOf("<draw:frame svg:width=\"10cm\" svg:height=\"2cm\" svg:x=\"1cm\" svg:y=\"1cm\"><table:table>"
                + "<table:table-column table:style-name=\"co1\"/><table:table-column table:style-name=\"co1\"/>"
                + "<table:table-row table:style-name=\"ro1\">" + String.format(cells, "A", "A") + "</table:table-row>"
                + "<table:table-row table:style-name=\"ro1\">" + String.format(cells, "B", "B") + "</table:table-row></table:table></draw:frame>",
                "<style:style style:name=\"co1\" style:family=\"table-column\"><style:table-column-properties style:column-width=\"5cm\"/>"
                + "</style:style><style:style style:name=\"ro1\" style:family=\"table-row\"><style:table-row-properties"
                + " style:row-height=\"1cm\"/></style:style>").get_Item(0);

        // The frame's 1 cm offset gives 28.35 points.
        assertEquals(28.35, table.getX(), 0.01);
        // Both columns use co1, at 5 cm or 141.74 points each.
        assertEquals(141.74, table.getColumns().get_Item(1).getWidth(), 0.01);
        // Row height comes from ro1: 1 cm is 28.35 points.
        assertEquals(28.35, table.getRows().get_Item(1).getHeight(), 0.01);
        // get_Item takes the column first and then the row, so (1, 1) is the second cell of the
        // second row.
        assertEquals("B2", table.get_Item(1, 1).getTextFrame().getText());
    }

    @Test
    void groupHoldsItsShapesAtTheirPagePositions() throws Exception {
        // Two custom shapes in a group: A at 2 cm, 3 cm, 4 by 2 cm, and B at 8 cm, 5 cm, 3 by 3
        // cm.
        IGroupShape group = (IGroupShape) shapesOf("<draw:g draw:name=\"Grp\"><draw:custom-shape draw:name=\"A\" svg:width=\"4cm\""
                + " svg:height=\"2cm\" svg:x=\"2cm\" svg:y=\"3cm\"><text:p>One</text:p>" + RECT + "</draw:custom-shape>"
                + "<draw:custom-shape draw:name=\"B\" svg:width=\"3cm\" svg:height=\"3cm\" svg:x=\"8cm\" svg:y=\"5cm\"><text:p>Two</text:p>"
                + RECT + "</draw:custom-shape></draw:g>", "").get_Item(0);

        // The group starts at the leftmost child edge, A's 2 cm.
        assertEquals(56.70, group.getX(), 0.01);
        // It ends at B's right edge, 8 + 3 = 11 cm, so it is 9 cm or 255.13 points wide.
        assertEquals(255.13, group.getWidth(), 0.01);
        IShape second = group.getShapes().get_Item(1);
        // B keeps its page position, 8 cm and 5 cm, rather than an offset inside the group.
        assertEquals(226.79, second.getX(), 0.01);
        assertEquals(141.74, second.getY(), 0.01);
        // Each child points back to the group that holds it.
        assertSame(group, ((Shape) second).getParentGroup());
    }

    @Test
    void connectorIsGluedToTheShapesItNames() throws Exception {
        // The shapes get ids id1 and id2 so the connector can name them; the plain line sits
        // between them at index 2 and the connector comes last, at index 3.
        IShapeCollection shapes = shapesOf("<draw:custom-shape draw:name=\"S1\" draw:id=\"id1\" svg:width=\"4cm\" svg:height=\"2cm\""
                + " svg:x=\"2cm\" svg:y=\"2cm\">" + RECT + "</draw:custom-shape><draw:custom-shape draw:name=\"S2\" draw:id=\"id2\""
                + " svg:width=\"4cm\" svg:height=\"2cm\" svg:x=\"16cm\" svg:y=\"8cm\">" + RECT + "</draw:custom-shape>"
                + "<draw:line svg:x1=\"2cm\" svg:y1=\"12cm\" svg:x2=\"10cm\" svg:y2=\"14cm\"/>"
                + "<draw:connector draw:style-name=\"gr1\" draw:type=\"standard\" draw:start-shape=\"id1\" draw:start-glue-point=\"1\""
                + " draw:end-shape=\"id2\" draw:end-glue-point=\"3\" svg:x1=\"6cm\" svg:y1=\"3cm\" svg:x2=\"16cm\" svg:y2=\"9cm\"/>", "");

        IAutoShape line = (IAutoShape) shapes.get_Item(2);
        assertEquals(ShapeType.Line, line.getShapeType());
        // The line runs from x 2 cm to x 10 cm, so its width is 8 cm, or 226.79 points.
        assertEquals(226.79, line.getWidth(), 0.01);
        IConnector connector = (IConnector) shapes.get_Item(3);
        // The connector spans x 6 cm to 16 cm, which is 10 cm, or 283.48 points.
        assertEquals(283.48, connector.getWidth(), 0.01);
        assertSame(shapes.get_Item(0), connector.getStartShapeConnectedTo());
        // Glue point 1 in the file is expected as connection site 3 on the start shape.
        assertEquals(3, connector.getStartShapeConnectionSiteIndex());
        assertSame(shapes.get_Item(1), connector.getEndShapeConnectedTo());
        // Glue point 3 in the file is expected as connection site 1 on the end shape.
        assertEquals(1, connector.getEndShapeConnectionSiteIndex());
    }

    @Test
    void rectAndEllipseElementsBecomePresetShapes() throws Exception {
        // draw:rect and draw:ellipse carry no enhanced geometry; their element names alone set the
        // shape type.
        IShapeCollection shapes = shapesOf("<draw:rect draw:style-name=\"gr1\" svg:x=\"1cm\" svg:y=\"2cm\" svg:width=\"6cm\""
                + " svg:height=\"3cm\"><text:p>Box</text:p></draw:rect><draw:ellipse svg:x=\"10cm\" svg:y=\"4cm\" svg:width=\"5cm\""
                + " svg:height=\"4cm\"/>", "");

        IAutoShape rect = (IAutoShape) shapes.get_Item(0);
        assertEquals(ShapeType.Rectangle, rect.getShapeType());
        assertEquals("Box", rect.getTextFrame().getText());
        IAutoShape ellipse = (IAutoShape) shapes.get_Item(1);
        assertEquals(ShapeType.Ellipse, ellipse.getShapeType());
        // The ellipse is 4 cm high, which gives 113.39 points.
        assertEquals(113.39, ellipse.getHeight(), 0.01);
    }

    @Test
    void spanAndListStylesGiveRunFormatsDepthsAndBullets() throws Exception {
        // A bullet level template with level, bullet character and space-before as placeholders;
        // every level uses the same 0.6 cm minimum label width.
        String level = "<text:list-level-style-bullet text:level=\"%d\" text:bullet-char=\"%s\"><style:list-level-properties"
                + " text:space-before=\"%s\" text:min-label-width=\"0.6cm\"/></text:list-level-style-bullet>";
        IShapeCollection shapes = shapesOf("<draw:frame svg:width=\"20cm\" svg:height=\"8cm\" svg:x=\"2cm\" svg:y=\"2cm\"><draw:text-box>"
                + "<text:p text:style-name=\"P1\"><text:span text:style-name=\"T1\">Bold red</text:span><text:span> plain</text:span></text:p>"
                + "<text:list text:style-name=\"L1\"><text:list-item><text:p>First item</text:p></text:list-item><text:list-item><text:list>"
                + "<text:list-item><text:p>Nested item</text:p></text:list-item></text:list></text:list-item></text:list></draw:text-box></draw:frame>",
                "<style:style style:name=\"P1\" style:family=\"paragraph\"><style:paragraph-properties fo:text-align=\"center\"/></style:style>"
                + "<style:style style:name=\"T1\" style:family=\"text\"><style:text-properties fo:font-size=\"24pt\" fo:font-weight=\"bold\""
                + " fo:color=\"#ff0000\"/></style:style><text:list-style style:name=\"L1\">" + String.format(level, 1, "*", "0.3cm")
                + String.format(level, 2, "-", "1.2cm") + "</text:list-style>");

        IParagraphCollection paragraphs = ((IAutoShape) shapes.get_Item(0)).getTextFrame().getParagraphs();
        // One styled paragraph plus two list items, the second nested one level deeper, give three
        // paragraphs.
        assertEquals(3, paragraphs.getCount());
        // The centred P1 style is expected as alignment value 1.
        assertEquals(1, paragraphs.get_Item(0).getParagraphFormat().getAlignment());
        IPortionFormatEffectiveData red = paragraphs.get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective();
        assertEquals(24f, red.getFontHeight());
        assertEquals(true, red.getFontBold());
        // #ff0000 comes back fully opaque, with alpha FF.
        assertEquals(0xFFFF0000, red.getFillFormat().getSolidFillColor().getRGB());
        // list levels count from 1 in the file and from 0 as paragraph depth
        IParagraphFormat first = paragraphs.get_Item(1).getParagraphFormat();
        IParagraphFormat nested = paragraphs.get_Item(2).getParagraphFormat();
        assertEquals(0, first.getDepth());
        assertEquals('*', first.getBullet().getChar());
        assertEquals(1, nested.getDepth());
        assertEquals('-', nested.getBullet().getChar());
        // The nested item's left margin is space-before plus the minimum label width: 1.2 + 0.6 =
        // 1.8 cm, or 51.03 points.
        assertEquals(51.03, nested.getMarginLeft(), 0.01);
    }

    @Test
    void letterSpacingInPointsIsTakenAsPoints() throws Exception {
        IAutoShape shape = (IAutoShape) shapesOf("<draw:custom-shape svg:width=\"8cm\" svg:height=\"2cm\" svg:x=\"2cm\" svg:y=\"2cm\">"
                + "<text:p><text:span text:style-name=\"T1\">Spaced</text:span></text:p>" + RECT + "</draw:custom-shape>",
                "<style:style style:name=\"T1\" style:family=\"text\"><style:text-properties fo:letter-spacing=\"2pt\"/></style:style>")
                .get_Item(0);
        IPortion portion = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertEquals("Spaced", portion.getText());
        // A letter spacing given in points is kept as 2 points, with no unit conversion.
        assertEquals(2.0, portion.getPortionFormat().getSpacing(), 0.01);
    }

    @Test
    void masterPageShapesAndBackgroundReachTheSlide() throws Exception {
        // The masterPage argument sets Mdp1 as the master's style, closes the start tag, and adds
        // a full-width bar shape to the master.
        Presentation pres = new Presentation(new ByteArrayInputStream(minimalPackage("<draw:frame svg:width=\"6cm\" svg:height=\"2cm\""
                + " svg:x=\"1cm\" svg:y=\"1cm\"><draw:text-box><text:p>Hello</text:p></draw:text-box></draw:frame>", "", null,
                " draw:style-name=\"Mdp1\"><draw:custom-shape draw:name=\"Bar\" svg:width=\"28cm\" svg:height=\"1cm\" svg:x=\"0cm\""
                + " svg:y=\"0cm\">" + RECT + "</draw:custom-shape>")));

        IMasterSlide master = pres.getSlides().get_Item(0).getLayoutSlide().getMasterSlide();
        assertEquals("Bar", master.getShapes().get_Item(0).getName());
        // The bar is 28 cm wide, which gives 793.75 points, the full page width.
        assertEquals(793.75, master.getShapes().get_Item(0).getWidth(), 0.01);
        // the page has no fill of its own, so the master's shows
        assertEquals(0xFF3366CC, pres.getSlides().get_Item(0).getBackground().getEffective().getFillFormat().getSolidFillColor().getRGB());
    }

    /**
     * A 4 by 2 cm rectangle custom shape at 2 cm, 2 cm that uses the named graphic style.
     */
    private static String styled(String style) {
        return "<draw:custom-shape draw:style-name=\"" + style + "\" svg:width=\"4cm\" svg:height=\"2cm\" svg:x=\"2cm\" svg:y=\"2cm\">" + RECT
                + "</draw:custom-shape>";
    }

    /**
     * An automatic graphic style with the given raw graphic-properties attributes.
     */
    private static String graphic(String name, String properties) {
        return "<style:style style:name=\"" + name + "\" style:family=\"graphic\"><style:graphic-properties " + properties
                + "/></style:style>";
    }

    @Test
    void coveredTableCellsArePartOfTheirMerge() throws Exception {
        // The first placeholder takes the cell's attributes and the second its text.
        String cell = "<table:table-cell%s><text:p>%s</text:p></table:table-cell>";
        // Row 0 holds A spanning two columns, a covered cell, then C spanning two rows; row 1
        // holds D with style ce1, E, and a covered cell under C. Every column is 3 cm wide and
        // every row 1 cm high.
        ITable table = (ITable) shapesOf("<draw:frame svg:width=\"9cm\" svg:height=\"2cm\" svg:x=\"1cm\" svg:y=\"1cm\"><table:table>"
                + "<table:table-column table:style-name=\"co1\"/>".repeat(3)
                + "<table:table-row table:style-name=\"ro1\">" + String.format(cell, " table:number-columns-spanned=\"2\"", "A")
                + "<table:covered-table-cell/>" + String.format(cell, " table:number-rows-spanned=\"2\"", "C") + "</table:table-row>"
                + "<table:table-row table:style-name=\"ro1\">" + String.format(cell, " table:style-name=\"ce1\"", "D") + String.format(cell, "", "E")
                + "<table:covered-table-cell/></table:table-row></table:table></draw:frame>",
                "<style:style style:name=\"co1\" style:family=\"table-column\"><style:table-column-properties style:column-width=\"3cm\"/>"
                + "</style:style><style:style style:name=\"ro1\" style:family=\"table-row\"><style:table-row-properties style:row-height=\"1cm\"/>"
                + "</style:style><style:style style:name=\"ce1\" style:family=\"table-cell\"><style:table-cell-properties"
                + " fo:background-color=\"#00ff00\" fo:padding-left=\"0.2cm\"/></style:style>").get_Item(0);

        // A's column span of 2 takes in the covered cell beside it.
        assertEquals(2, table.get_Item(0, 0).getColSpan());
        // Column 1 of row 0 is that covered cell.
        assertTrue(table.get_Item(1, 0).isMergedCell());
        // Column 2 of row 1 is covered by C's row span.
        assertTrue(table.get_Item(2, 1).isMergedCell());
        // E is a normal cell and is not merged.
        assertFalse(table.get_Item(1, 1).isMergedCell());
        // Column 0 of row 1 is D, the cell that uses ce1.
        ICell styled = table.get_Item(0, 1);
        assertEquals(0xFF00FF00, styled.getCellFormat().getFillFormat().getSolidFillColor().getColor().getRGB());
        // ce1's 0.2 cm left padding becomes a 5.67 point left margin.
        assertEquals(5.67, styled.getMarginLeft(), 0.01);
    }

    @Test
    void namedGradientHatchAndImageFillsAreFound() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Three shapes use gr2, gr3 and gr4, which refer by name to a gradient, a hatch and a fill
        // image defined in styles.xml; the fill image points at the packaged PNG.
        IShapeCollection shapes = new Presentation(new ByteArrayInputStream(minimalPackage(styled("gr2") + styled("gr3") + styled("gr4"),
                graphic("gr2", "draw:fill=\"gradient\" draw:fill-gradient-name=\"Grad1\"")
                + graphic("gr3", "draw:fill=\"hatch\" draw:fill-hatch-name=\"Hatch1\" draw:fill-color=\"#ffff00\" draw:fill-hatch-solid=\"true\"")
                + graphic("gr4", "draw:fill=\"bitmap\" draw:fill-image-name=\"Img1\" style:repeat=\"stretch\""), png.toByteArray(), ">",
                "<draw:gradient draw:name=\"Grad1\" draw:style=\"linear\" draw:start-color=\"#ff0000\" draw:end-color=\"#0000ff\""
                + " draw:angle=\"450\" draw:border=\"0%\"/><draw:hatch draw:name=\"Hatch1\" draw:style=\"single\" draw:color=\"#00ff00\""
                + " draw:distance=\"0.1cm\" draw:rotation=\"450\"/><draw:fill-image draw:name=\"Img1\" xlink:href=\"Pictures/image1.png\"/>")))
                .getSlides().get_Item(0).getShapes();

        IFillFormat gradient = ((IAutoShape) shapes.get_Item(0)).getFillFormat();
        assertEquals(2, gradient.getFillType());
        // The linear gradient yields its start and end colours as two stops.
        assertEquals(2, gradient.getGradientFormat().getGradientStops().size());
        IFillFormat hatch = ((IAutoShape) shapes.get_Item(1)).getFillFormat();
        assertEquals(3, hatch.getFillType());
        // The pattern's foreground is the hatch line colour #00ff00, not the yellow fill colour
        // behind it.
        assertEquals(0xFF00FF00, hatch.getPatternFormat().getForeColor().getColor().getRGB());
        IFillFormat picture = ((IAutoShape) shapes.get_Item(2)).getFillFormat();
        assertEquals(4, picture.getFillType());
        // The picture fill holds the packaged PNG bytes unchanged.
        assertArrayEquals(png.toByteArray(), picture.getPictureFillFormat().getPicture().getImage().getBinaryData());
    }

    @Test
    void lineStyleGivesDashArrowheadsAndWidth() throws Exception {
        // gr5 sets a 0.1 cm red dashed stroke and a start marker named Stealth; the marker and the
        // dash are defined in styles.xml.
        IShapeCollection shapes = new Presentation(new ByteArrayInputStream(minimalPackage("<draw:line draw:style-name=\"gr5\" svg:x1=\"2cm\""
                + " svg:y1=\"3cm\" svg:x2=\"10cm\" svg:y2=\"5cm\"/>", graphic("gr5", "draw:stroke=\"dash\" draw:stroke-dash=\"Dash1\""
                + " svg:stroke-width=\"0.1cm\" svg:stroke-color=\"#ff0000\" draw:marker-start=\"Stealth\" draw:marker-start-width=\"0.3cm\""), null, ">",
                "<draw:marker draw:name=\"Stealth\" svg:viewBox=\"0 0 300 300\" svg:d=\"M150 180 L300 300 L150 0 L0 300 L150 180 Z\"/>"
                + "<draw:stroke-dash draw:name=\"Dash1\" draw:style=\"rect\" draw:dots1=\"1\" draw:dots1-length=\"0.2cm\" draw:distance=\"0.1cm\"/>")))
                .getSlides().get_Item(0).getShapes();

        ILineFormat line = ((IAutoShape) shapes.get_Item(0)).getLineFormat();
        // A 0.1 cm stroke is 2.83 points.
        assertEquals(2.83, line.getWidth(), 0.01);
        assertEquals(11, line.getDashStyle());
        // The dash lengths are taken relative to the stroke width: a 0.2 cm dash and a 0.1 cm gap
        // on a 0.1 cm line give 2 and 1.
        assertArrayEquals(new float[] {2f, 1f}, line.getCustomDashPattern(), 1e-4f);
        assertEquals(2, line.getBeginArrowheadStyle());
    }

    @Test
    void visibleShadowBecomesAnOuterShadow() throws Exception {
        // A visible grey shadow offset by 0.3 cm and 0.4 cm, at 60% opacity, on a solid-filled
        // rectangle.
        IShapeCollection shapes = shapesOf(styled("gr6"), graphic("gr6", "draw:fill=\"solid\" draw:fill-color=\"#729fcf\""
                + " draw:shadow=\"visible\" draw:shadow-offset-x=\"0.3cm\" draw:shadow-offset-y=\"0.4cm\" draw:shadow-color=\"#808080\""
                + " draw:shadow-opacity=\"60%\""));

        IOuterShadow shadow = shapes.get_Item(0).getEffectFormat().getOuterShadowEffect();
        assertEquals(45.0, shadow.getDirection(), 1e-6);
        // 60% opacity becomes alpha 0x99, which is 153, or 0.6 of 255, in front of the #808080
        // grey.
        assertEquals(0x99808080, shadow.getShadowColor().getColor().getRGB());
    }
}
