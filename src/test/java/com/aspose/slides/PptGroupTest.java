/*
 * Builds a deck whose first slide ends with a group that scales its children, saves it in format
 * 0, reopens it and checks that a child's frame in slide points is unchanged. The group XML is
 * spliced into a sample package that is copied entry by entry in memory.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** A group's children keep their place on the slide through a PPT save when the group's child space is scaled. */
class PptGroupTest {

    /**
     * Returns a 36 by 36 point rectangle (457200 EMU at 12700 EMU to the point) at the given
     * child-space x and at y 0, using the id for both its id and its name.
     */
    private static String child(int id, int x) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"" + id + "\" name=\"S" + id + "\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr><a:xfrm><a:off x=\"" + x
                + "\" y=\"0\"/><a:ext cx=\"457200\" cy=\"457200\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p:spPr></p:sp>";
    }

    @Test
    void pptKeepsTheSlideFramesOfAScaledGroupsChildren() throws IOException {
        // group at 100,100 pt, 144x72 pt, child space 72x36 pt filled by two rectangles
        String group = "<p:grpSp><p:nvGrpSpPr><p:cNvPr id=\"40\" name=\"Grp\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr><a:xfrm>"
                + "<a:off x=\"1270000\" y=\"1270000\"/><a:ext cx=\"1828800\" cy=\"914400\"/><a:chOff x=\"0\" y=\"0\"/>"
                + "<a:chExt cx=\"914400\" cy=\"457200\"/></a:xfrm></p:grpSpPr>" + child(41, 0) + child(42, 457200) + "</p:grpSp>";
        ByteArrayOutputStream deck = new ByteArrayOutputStream();
        // Every entry is copied as is except slide1.xml, whose shape tree gets the group just
        // before its end tag, so the group becomes the slide's last shape.
        try (ZipInputStream in = new ZipInputStream(PptGroupTest.class.getResourceAsStream("/samples/deck.pptx"));
                ZipOutputStream zip = new ZipOutputStream(deck)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                byte[] data = in.readAllBytes();
                if (entry.getName().equals("ppt/slides/slide1.xml")) {
                    data = new String(data, StandardCharsets.UTF_8).replace("</p:spTree>", group + "</p:spTree>").getBytes(StandardCharsets.UTF_8);
                }
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(data);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation(new ByteArrayInputStream(deck.toByteArray())).save(out, 0);
        ISlide slide = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        IGroupShape back = null;
        for (IShape shape : slide.getShapes()) {
            // Keeps the last group found on the reopened slide, which is the inserted one.
            back = shape instanceof IGroupShape ? (IGroupShape) shape : back;
        }
        IShape second = back.getShapes().get_Item(1);
        // The 72x36 pt child space maps onto 144x72 pt, a scale of 2 on both axes: the second
        // child at 36,0 lands at 100 + 36*2 = 172 and 100 + 0*2 = 100, and its 36 pt sides become
        // 72.
        assertEquals(172f, second.getX(), 0.01f);
        assertEquals(100f, second.getY(), 0.01f);
        assertEquals(72f, second.getWidth(), 0.01f);
        assertEquals(72f, second.getHeight(), 0.01f);
    }
}
