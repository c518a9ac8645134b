/*
 * Fills a 300 by 7 RGB image with a repeating pattern of few colours and writes it as one GIF
 * frame through the codec chosen for the GIF format. It then decodes the bytes with ImageIO and
 * compares every pixel.
 */
package com.aspose.slides.ms.core.System.Drawing.codecs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** An image written as GIF through the codec registry decodes back to the same pixels. */
class GifCodecTest {

    @Test
    void fewColourImageIsWrittenAsGifAndDecodesExactly() throws Exception {
        BufferedImage image = new BufferedImage(300, 7, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                image.setRGB(x, y, ((x * 7 + y * 3) % 5) * 0x331100 + (x % 3) * 0x40);
        ImageCodec codec = ImageCodec.createWriterForFormat(ImageFormat.getGif());
        ByteStream out = new ByteStream();
        codec.setInput(out);
        codec.writeSingleFrame(new ImageFrame(image, (Object) null, ImageFormat.getGif(), 96, 96, null));

        byte[] bytes = out.toByteArray();
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(bytes));
        assertEquals(image.getWidth(), back.getWidth());
        assertEquals(image.getHeight(), back.getHeight());
        // Alpha is masked off on both sides, so only the RGB values are compared.
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                assertEquals(image.getRGB(x, y) & 0xFFFFFF, back.getRGB(x, y) & 0xFFFFFF, "pixel " + x + "," + y);
    }
}
