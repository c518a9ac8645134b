/*
 * Checks that an embedded OLE frame in a saved and reopened deck draws its substitute picture. The
 * test fills a PNG with solid red, makes it the frame's picture, and saves the deck as a package.
 * It then reopens the deck, renders slide 1 and samples the pixel at the frame's centre.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Slide classes brought into the build: what a user sees of them through a presentation. */
class SlidesWaveTest {

    @Test
    void oleFrameOfAReopenedDeckDrawsItsSubstitutePicture() throws Exception {
        BufferedImage red = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                // TYPE_INT_RGB ignores alpha, so 0xFF0000 is opaque red.
                red.setRGB(x, y, 0xFF0000);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        Presentation pres = new Presentation();
        OleObjectFrame frame = ((ShapeCollection) pres.getSlides().get_Item(0).getShapes())
                .addOleObjectFrame(100, 100, 200, 150, new OleEmbeddedDataInfo("hello".getBytes(), "txt"));
        frame.getSubstitutePictureFormat().getPicture().setImage(pres.getImages().addImage(png.toByteArray()));
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        pres.save(pptx, 3);

        ISlide slide = new Presentation(new ByteArrayInputStream(pptx.toByteArray())).getSlides().get_Item(0);
        BufferedImage thumb = ImageIO.read(new ByteArrayInputStream(slide.getThumbnail(true).getBinaryData()));
        // The frame's centre is (100 + 200/2, 100 + 150/2) = (200, 175) points. Scaling by the
        // thumbnail size over a 720 × 540 slide finds that point at any render scale, and the mask
        // drops the alpha byte before comparing.
        int centre = thumb.getRGB(thumb.getWidth() * 200 / 720, thumb.getHeight() * 175 / 540) & 0xFFFFFF;
        assertEquals(0xFF0000, centre);
    }
}
