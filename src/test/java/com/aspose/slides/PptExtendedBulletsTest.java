/*
 * Checks how picture and numbered bullets are stored in PPT files. The first test saves a new deck
 * with one picture-bulleted and one numbered paragraph. It finds the first StyleTextProp9 atom in
 * the 'PowerPoint Document' stream by its header bytes and searches the atom's body for the two
 * expected byte sequences. The second test sets the same two bullet kinds on levels 0 and 1 of the
 * first master's body style in a sample PPT, saves it and reopens it. It then compares the bullet
 * type, image bytes, numbering style and start number.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.io.MemoryStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Picture and numbered bullets in the extended paragraph atoms of a PPT. */
class PptExtendedBulletsTest {

    /**
     * An 8 x 8 PNG, all zero pixels, is enough to give the image collection an entry for the
     * picture bullets to refer to.
     */
    private static IPPImage addPicture(Presentation pres) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        return pres.getImages().addImage(png.toByteArray());
    }

    /**
     * Linear search that copies each window. It returns the first start at or after from, or -1
     * when the part fits nowhere, including when it is longer than the data.
     */
    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }

    /** A shape's picture and numbered bullets are written to the shape's StyleTextProp9 atom. */
    @Test
    void shapeBulletsAreWrittenToItsExtendedAtom() throws Exception {
        Presentation pres = new Presentation();
        IPPImage image = addPicture(pres);
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 150);
        shape.getTextFrame().setText("Picture");
        // A second paragraph puts the two bullet kinds on separate paragraphs, so each gets its
        // own entry in the atom.
        shape.getTextFrame().getParagraphs().add(new Paragraph());
        shape.getTextFrame().getParagraphs().get_Item(1).setText("Number");
        IBulletFormat picture = shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getBullet();
        picture.setType(BulletType.Picture);
        picture.getPicture().setImage(image);
        IBulletFormat numbered = shape.getTextFrame().getParagraphs().get_Item(1).getParagraphFormat().getBullet();
        numbered.setType(BulletType.Numbered);
        numbered.setNumberedBulletStyle(NumberedBulletStyle.BulletRomanUCPeriod);
        // The start value 3 is what appears as the last two bytes of the numbered entry searched
        // for below.
        numbered.setNumberedBulletStartWith((short) 3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0); // PPT

        byte[] stream = ((ByteBuffer) new StructuredStorage(new MemoryStream(out.toByteArray()))
                .getRoot().findChild("PowerPoint Document")).getBuffer();
        // A record header is two bytes of version and instance, two bytes of type and four bytes
        // of length, all little-endian. These four bytes match version and instance 0 with type
        // 0x0FAC, and the first match is taken.
        int header = indexOf(stream, new byte[] {0, 0, (byte) 0xAC, 0x0F}, 0);
        assertTrue(header >= 0, "no StyleTextProp9 atom");
        // The length field follows the type, and the body begins 8 bytes after the header start,
        // so the copy covers exactly the atom's body.
        int length = java.nio.ByteBuffer.wrap(stream, header + 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] atom = Arrays.copyOfRange(stream, header + 8, header + 8 + length);
        // mask: picture reference and numbered flag; picture 0 of the picture list, not numbered
        assertTrue(indexOf(atom, new byte[] {0, 0, (byte) 0x80, 2, 0, 0, 0, 0}, 0) >= 0, "no picture bullet entry");
        // mask: numbered flag and scheme; numbered, upper-case roman with period (7) from 3
        assertTrue(indexOf(atom, new byte[] {0, 0, 0, 3, 1, 0, 7, 0, 3, 0}, 0) >= 0, "no numbered bullet entry");
    }

    /** A master style's picture and numbered bullets, saved as PPT, are read back from its extended atom. */
    @Test
    void masterStyleBulletsAreReadBack() throws Exception {
        Presentation pres;
        try (InputStream in = PptExtendedBulletsTest.class.getResourceAsStream("/samples/deck.ppt")) {
            pres = new Presentation(in);
        }
        IPPImage image = addPicture(pres);
        // Level 0 gets the picture bullet and level 1 the numbered one, the same pairing the first
        // test uses on paragraphs.
        IBulletFormat picture = pres.getMasters().get_Item(0).getBodyStyle().getLevel(0).getBullet();
        picture.setType(BulletType.Picture);
        picture.getPicture().setImage(image);
        IBulletFormat numbered = pres.getMasters().get_Item(0).getBodyStyle().getLevel(1).getBullet();
        numbered.setType(BulletType.Numbered);
        numbered.setNumberedBulletStyle(NumberedBulletStyle.BulletRomanUCPeriod);
        numbered.setNumberedBulletStartWith((short) 3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0); // PPT

        ITextStyle body = new Presentation(new ByteArrayInputStream(out.toByteArray())).getMasters().get_Item(0).getBodyStyle();
        assertEquals(BulletType.Picture, body.getLevel(0).getBullet().getType());
        // The reopened deck has its own image objects, so the check compares their bytes rather
        // than the objects.
        assertArrayEquals(image.getBinaryData(), body.getLevel(0).getBullet().getPicture().getImage().getBinaryData());
        assertEquals(BulletType.Numbered, body.getLevel(1).getBullet().getType());
        assertEquals(NumberedBulletStyle.BulletRomanUCPeriod, body.getLevel(1).getBullet().getNumberedBulletStyle());
        assertEquals(3, body.getLevel(1).getBullet().getNumberedBulletStartWith());
    }
}
