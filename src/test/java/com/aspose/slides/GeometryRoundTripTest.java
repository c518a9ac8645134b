/*
 * Checks that shape geometry survives saving and reopening, and how a line's arrowheads reach a
 * PDF. reopen saves a presentation to memory and returns the first slide of the reloaded copy. The
 * ODP tests set a frame with rotation and flips, then compare the reloaded values. The PDF test
 * counts fill operators in two renderings of a line. The group test adds a group to the sample
 * deck by editing the slide XML inside the package, reopens it as PPT, and checks the group's
 * children and placement.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** Shapes keep their position, size, rotation and flips when a deck is saved and opened again. */
class GeometryRoundTripTest {

    /** Saves in the given format (0 PPT, 3 PPTX, 6 ODP) and opens the first slide again. */
    private static ISlide reopen(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        // The reloaded Presentation is never closed; only its first slide is returned.
        return new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
    }

    @Test
    void odpKeepsThePlaceAndAngleOfARotatedRectangle() {
        // a rotated rectangle is written as a frame placed by its transform alone
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 120, 60);
        // The frame keeps the same bounds with no flips, so only the 30 degree rotation differs
        // from the unrotated shape.
        shape.setFrame(new ShapeFrame(50, 50, 120, 60, (byte) 0, (byte) 0, 30f));

        IShape back = reopen(pres, 6).getShapes().get_Item(0);
        assertEquals(50f, back.getX(), 0.01f);
        assertEquals(50f, back.getY(), 0.01f);
        assertEquals(120f, back.getWidth(), 0.01f);
        // Height is not compared; position, width and angle are.
        assertEquals(30f, back.getRotation(), 0.01f);
    }

    @Test
    void odpKeepsTheFlipsOfATurnedTriangle() {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(3, 400, 50, 120, 80);
        // Both flip flags are set to 1 with a 45 degree turn, so each flag must come back on its
        // own beside the rotation.
        shape.setFrame(new ShapeFrame(400, 50, 120, 80, (byte) 1, (byte) 1, 45f));

        IShapeFrame back = reopen(pres, 6).getShapes().get_Item(0).getFrame();
        assertEquals(1, back.getFlipH());
        assertEquals(1, back.getFlipV());
        assertEquals(45f, back.getRotation(), 0.01f);
    }

    /** How many fill operators (f, f*) the PDF's streams hold. */
    private static long fills(byte[] pdf) {
        // (?m) makes ^ and $ match at each line, so only lines that are exactly f or f* count; the
        // totals of all streams are summed.
        return PdfText.streams(pdf).stream().mapToLong(stream -> Pattern.compile("(?m)^f\\*?$").matcher(stream).results().count()).sum();
    }

    private static byte[] pdfOfALine(byte beginArrow, byte endArrow) {
        Presentation pres = new Presentation();
        // Height 0 makes the shape a horizontal 300 pt segment; width 6 gives the arrowheads a
        // visible size.
        IAutoShape line = pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 100, 100, 300, 0);
        line.getLineFormat().setWidth(6);
        line.getLineFormat().setBeginArrowheadStyle(beginArrow);
        line.getLineFormat().setEndArrowheadStyle(endArrow);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1);
        return out.toByteArray();
    }

    @Test
    void pdfDrawsTheArrowheadsOfALine() throws IOException {
        // each arrowhead is filled as a path of its own
        assertEquals(fills(pdfOfALine((byte) 0, (byte) 0)) + 2, fills(pdfOfALine((byte) 1, (byte) 2)));
    }

    /** The sample deck with a group of a rectangle and a triangle added to its first slide. */
    private static Presentation deckWithAGroup() throws IOException {
        // In EMU (12700 per point) the group sits at 72 pt and is 144 by 36 pt. Its child extents
        // equal its own extents, so child coordinates map one to one: the rectangle at 0 and the
        // triangle at 914400, each 72 by 36 pt, fill the group side by side.
        String group = "<p:grpSp><p:nvGrpSpPr><p:cNvPr id=\"40\" name=\"Grp\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr><a:xfrm>"
                + "<a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"1828800\" cy=\"457200\"/><a:chOff x=\"0\" y=\"0\"/>"
                + "<a:chExt cx=\"1828800\" cy=\"457200\"/></a:xfrm></p:grpSpPr>" + child(41, 0, "rect") + child(42, 914400, "triangle") + "</p:grpSp>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(GeometryRoundTripTest.class.getResourceAsStream("/samples/deck.pptx"));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            // Every entry is copied unchanged except slide1.xml.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                byte[] data = in.readAllBytes();
                if (entry.getName().equals("ppt/slides/slide1.xml")) {
                    // Inserting before the closing spTree tag makes the group the last shape on
                    // the slide.
                    data = new String(data, StandardCharsets.UTF_8).replace("</p:spTree>", group + "</p:spTree>").getBytes(StandardCharsets.UTF_8);
                }
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(data);
            }
        }
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    private static String child(int id, int x, String preset) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"" + id + "\" name=\"S" + id + "\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr><a:xfrm><a:off x=\"" + x
                + "\" y=\"0\"/><a:ext cx=\"914400\" cy=\"457200\"/></a:xfrm><a:prstGeom prst=\"" + preset + "\"><a:avLst/></a:prstGeom></p:spPr></p:sp>";
    }

    @Test
    void pptOpensAgainWithItsGroup() throws IOException {
        // The edited deck is saved as PPT (format 0) and opened again.
        ISlide slide = reopen(deckWithAGroup(), 0);
        IGroupShape group = null;
        for (IShape shape : slide.getShapes()) {
            // The last group on the slide is kept; if there is none, group stays null and the next
            // line fails.
            group = shape instanceof IGroupShape ? (IGroupShape) shape : group;
        }
        assertEquals(2, group.getShapes().size());
        // 72 pt is the group's 914400 EMU offset.
        assertEquals(72f, group.getX(), 0.01f);
        // 144 pt is the group's 1828800 EMU width.
        assertEquals(144f, group.getWidth(), 0.01f);
    }
}
