/*
 * Saves picture frames in format 0 (PPT) and checks what comes back: crop values, the rendered
 * crop, and EMF and WMF pictures in the picture store, including a blip rewritten by hand to carry
 * two identifiers. The rendering checks sample thumbnail pixels at slide points scaled to the
 * thumbnail's size.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class PptPictureTest {
    @Test
    void croppedPictureFrameKeepsItsCropThroughPpt() throws Exception {
        Presentation pres = new Presentation();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x20 PNG; only its size matters here, since the crop is checked as numbers.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        IPictureFrame frame = pres.getSlides().get_Item(0).getShapes()
                .addPictureFrame(ShapeType.Rectangle, 50, 60, 200, 100, pres.getImages().addImage(png.toByteArray()));
        // Left 25 and bottom 50 are percentages; top and right stay 0 and must read back as 0.
        frame.getPictureFormat().setCropLeft(25);
        frame.getPictureFormat().setCropBottom(50);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, 0 /* PPT */);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        IPictureFrame again = null;
        // Keeps the last picture frame on the reopened slide; only one was added.
        for (IShape shape : reopened.getSlides().get_Item(0).getShapes()) {
            if (shape instanceof IPictureFrame) {
                again = (IPictureFrame) shape;
            }
        }
        // the crop is stored as 16.16 fractions of the picture (props 256..259), read back in percent
        assertEquals(25, again.getPictureFormat().getCropLeft(), 0.01);
        assertEquals(0, again.getPictureFormat().getCropTop(), 0.01);
        assertEquals(0, again.getPictureFormat().getCropRight(), 0.01);
        assertEquals(50, again.getPictureFormat().getCropBottom(), 0.01);
        // Cropping leaves the frame's 200 pt width and the stored 40 px image whole; only the crop
        // values change.
        assertEquals(200, again.getWidth(), 0.01);
        assertEquals(40, again.getPictureFormat().getPicture().getImage().getWidth());
    }

    @Test
    void croppedPictureShowsOnlyItsUncroppedPart() throws Exception {
        // left half red, right half blue; with the left half cropped the frame shows blue only
        BufferedImage picture = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        // Pixels 0 to 19 across become red and 20 to 39 blue, so the left half is exactly the part
        // the 50% crop removes.
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 20, 20);
        g.setColor(java.awt.Color.BLUE);
        g.fillRect(20, 0, 20, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        Presentation pres = new Presentation();
        // The frame spans 100 to 300 by 100 to 200 points; cropping 50% from the left leaves only
        // the blue half, stretched over the whole frame.
        pres.getSlides().get_Item(0).getShapes()
                .addPictureFrame(ShapeType.Rectangle, 100, 100, 200, 100, pres.getImages().addImage(png.toByteArray()))
                .getPictureFormat().setCropLeft(50);

        // Renders slide 1 only; the array holds slide numbers starting at 1.
        BufferedImage page = pres.getThumbnails(null, new int[] {1})[0];
        // Pixels per point: thumbnail width over slide width in points, so slide point p is read
        // at pixel p * scale.
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // Point 120,150 lies in the left part of the frame, which would be red without the crop,
        // and 280,150 in its right part; the mask drops the alpha byte of getRGB's ARGB value.
        assertEquals(0x0000FF, page.getRGB((int) (120 * scale), (int) (150 * scale)) & 0xFFFFFF);
        assertEquals(0x0000FF, page.getRGB((int) (280 * scale), (int) (150 * scale)) & 0xFFFFFF);
    }

    /** EMF and WMF pictures go into the PPT picture store as compressed metafile blips and come back whole. */
    @Test
    void metafilePicturesComeBackFromPpt() throws Exception {
        byte[] emf = MetafilePictureTest.emf();
        byte[] wmf = MetafilePictureTest.wmf();
        Presentation pres = new Presentation();
        ISlide first = pres.getSlides().get_Item(0);
        first.getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200, pres.getImages().addImage(emf));
        // The WMF goes on a second slide with the first slide's layout, so shape 0 of each slide
        // is its one picture.
        pres.getSlides().addEmptySlide(first.getLayoutSlide()).getShapes()
                .addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200, pres.getImages().addImage(wmf));
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, 0 /* PPT */);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        IPPImage[] back = new IPPImage[2];
        for (int i = 0; i < 2; i++) {
            back[i] = ((IPictureFrame) reopened.getSlides().get_Item(i).getShapes().get_Item(0)).getPictureFormat().getPicture().getImage();
        }
        assertEquals("image/x-emf", back[0].getContentType());
        assertArrayEquals(emf, back[0].getBinaryData());
        // a WMF is stored without its placeable header, which is built again from the blip's bounds and size
        assertEquals("image/x-wmf", back[1].getContentType());
        // The first 22 bytes, the size of a WMF placeable header, are left out of the comparison
        // because that header is rebuilt on reading.
        assertArrayEquals(Arrays.copyOfRange(wmf, 22, wmf.length), Arrays.copyOfRange(back[1].getBinaryData(), 22, wmf.length));
        // Both pictures were placed in 400 by 200 frames; the reopened WMF must report that same
        // size.
        assertEquals(400, back[1].getWidth());
        assertEquals(200, back[1].getHeight());
        // Both slides show their picture in the same frame from 50,50 to 450,250, so the same two
        // points are checked on each.
        for (BufferedImage page : reopened.getThumbnails(null, new int[] {1, 2})) {
            float scale = page.getWidth() / (float) reopened.getSlideSize().getSize().getWidth();
            assertEquals(0xFF0000, page.getRGB((int) (150 * scale), (int) (150 * scale)) & 0xFFFFFF, "red square");
            assertEquals(0x0000FF, page.getRGB((int) (350 * scale), (int) (150 * scale)) & 0xFFFFFF, "blue ellipse");
        }
    }

    /** Another writer may give a WMF blip two identifiers (instance 0x217): it still opens as a placeable WMF at its size. */
    @Test
    void wmfBlipWithTwoIdentifiersComesBackPlaceable() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200,
                pres.getImages().addImage(MetafilePictureTest.wmf()));
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, 0 /* PPT */);
        // Opens the saved bytes as a compound file so the Pictures stream can be edited directly,
        // outside Presentation.
        com.aspose.slides.p6a2feef8.pafdec700.CompoundFile file = new com.aspose.slides.p6a2feef8.pafdec700.CompoundFile(
                new com.aspose.slides.internal.io.MemoryStream(ppt.toByteArray()));
        // the one blip of the Pictures stream: instance 0x216 -> 0x217, length + 16, a second identifier after the first
        byte[] blip = file.getRootStorage().getStream("Pictures").toArray();
        java.nio.ByteBuffer two = java.nio.ByteBuffer.allocate(blip.length + 16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Copies the 8-byte record header and the 16-byte first identifier, then those 16 bytes
        // again, then the rest of the blip, so the new array is 16 bytes longer.
        two.put(blip, 0, 24).put(blip, 8, 16).put(blip, 24, blip.length - 24);
        // The first two bytes hold the instance in their top 12 bits over version 0; the record
        // length, blip.length - 8 before, grows by 16 to blip.length + 8.
        two.putShort(0, (short) (0x217 << 4)).putInt(4, blip.length + 8);
        // The changed blip replaces the Pictures stream, and the compound file is written to
        // memory so it can be opened as a deck.
        file.getRootStorage().set_Item("Pictures", new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream(two.array()));
        com.aspose.slides.internal.io.MemoryStream patched = new com.aspose.slides.internal.io.MemoryStream();
        file.save(patched);

        Presentation reopened = new Presentation(new ByteArrayInputStream(patched.toArray()));
        IPPImage back = ((IPictureFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getPictureFormat().getPicture().getImage();
        // Only the first four bytes, the placeable key, are compared, since the rest of the header
        // is rebuilt.
        assertArrayEquals(Arrays.copyOf(MetafilePictureTest.wmf(), 4), Arrays.copyOf(back.getBinaryData(), 4), "placeable key");
        assertEquals(400, back.getWidth());
        assertEquals(200, back.getHeight());
    }
}
