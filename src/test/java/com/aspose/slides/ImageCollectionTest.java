/*
 * Checks the image collection and picture crop. The first test adds generated PNG, JPEG, GIF, BMP
 * and TIFF images, and a hand-built EMF. For each it checks the content type, pixel size and
 * returned bytes, and that adding equal bytes again gives back the same image. The second test
 * sets crops on a picture frame one edge at a time and checks that each edge keeps its own value.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Images of the raster and metafile formats in a presentation's image collection, and the crop of a picture frame. */
class ImageCollectionTest {

    /**
     * Only pixel (1, 1) is set, so width and height must both be at least 2; the rest of the image
     * stays black.
     */
    private static byte[] raster(String format, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xFF3366);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** An enhanced metafile of a header (bounds in device pixels, frame in 0.01 mm) and an end record. */
    private static byte[] emf(int width, int height) {
        // A 108-byte header plus a 20-byte end record gives 128 bytes, the total size and the
        // record count of 2 written into the header.
        ByteBuffer b = ByteBuffer.allocate(108 + 20).order(ByteOrder.LITTLE_ENDIAN);
        // Record type 1 is the header, of 108 bytes; the bounds are inclusive, so 0..width-1
        // covers width pixels.
        b.putInt(1).putInt(108).putInt(0).putInt(0).putInt(width - 1).putInt(height - 1);
        // At 96 pixels per inch and 2540 hundredths of a millimetre per inch, 64 px gives 64 *
        // 2540 / 96 = 1693 after integer division.
        b.putInt(0).putInt(0).putInt(width * 2540 / 96).putInt(height * 2540 / 96);
        // These are the EMF signature, version 0x10000, total bytes 128, 2 records, then zero
        // handles and the reserved short.
        b.putInt(0x464D4520).putInt(0x10000).putInt(128).putInt(2).putShort((short) 0).putShort((short) 0);
        // There is no description and no palette, with a reference device of 1920 x 1080 pixels
        // and 508 x 286 millimetres.
        b.putInt(0).putInt(0).putInt(0).putInt(1920).putInt(1080).putInt(508).putInt(286);
        // There is no pixel format and no OpenGL, and the device size in micrometres is 508000 x
        // 285750.
        b.putInt(0).putInt(0).putInt(0).putInt(508000).putInt(285750);
        // The end record has type 14, size 20, no palette entries, palette offset 16, and its size
        // again as the last field.
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
        return b.array();
    }

    @Test
    void eachFormatGivesItsTypeAndPixelSizeAndEqualImagesAreShared() throws Exception {
        // Each row holds the image bytes, the expected content type, the width and the height.
        Object[][] cases = {
            {raster("png", 7, 5), "image/png", 7, 5},
            {raster("jpeg", 9, 6), "image/jpeg", 9, 6},
            {raster("gif", 11, 4), "image/gif", 11, 4},
            {raster("bmp", 13, 3), "image/bmp", 13, 3},
            {raster("tiff", 6, 8), "image/tiff", 6, 8},
            {emf(64, 32), "image/x-emf", 64, 32},
        };
        Presentation pres = new Presentation();
        for (Object[] c : cases) {
            byte[] data = (byte[]) c[0];
            IPPImage image = pres.getImages().addImage(data);
            assertEquals(c[1], image.getContentType());
            assertEquals(c[2], image.getWidth(), (String) c[1]);
            assertEquals(c[3], image.getHeight(), (String) c[1]);
            assertArrayEquals(data, image.getBinaryData());
            // A clone is a distinct array with equal bytes, so the same instance back shows that
            // sharing goes by content, not by array identity.
            assertSame(image, pres.getImages().addImage(data.clone()));
        }
        // Every format was added twice, so one entry per case shows that the second adds made no
        // new entries.
        assertEquals(cases.length, pres.getImages().size());
    }

    @Test
    void croppingOneEdgeLeavesTheOthers() throws Exception {
        Presentation pres = new Presentation();
        IPPImage image = pres.getImages().addImage(raster("png", 7, 5));
        IPictureFillFormat picture = pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 10, 20, 128, 96, image)
                .getPictureFormat();
        picture.setCropLeft(10);
        // Setting the left crop leaves the right one at zero.
        assertEquals(0, picture.getCropRight(), 1e-4);
        picture.setCropTop(5);
        picture.setCropRight(25);
        // The later top and right crops leave the left value and the untouched bottom as they
        // were.
        assertEquals(10, picture.getCropLeft(), 1e-4);
        assertEquals(0, picture.getCropBottom(), 1e-4);
        assertEquals(25, picture.getCropRight(), 1e-4);
    }
}
