package com.aspose.slides;

import com.aspose.slides.internal.encryption.BlipContent;
import com.aspose.slides.internal.encryption.PictureData;
import com.aspose.slides.internal.io.MemoryStream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The picture context of one fill pattern style in a pattern cache: it shares the blip list with
 * the other pictures and builds its 8 by 8 two-colour tile from the hatch mask resource. When the
 * resource is not bundled the context has no source, as a picture that cannot be decoded.
 */
class PatternResourceLoader extends ImageContext {
    private static final String MASKS_RESOURCE = "/Aspose/Foundation/Resources/HatchMasks.dat";

    private final byte patternStyle;

    PatternResourceLoader(byte patternStyle, PatternCache container) {
        super(container);
        this.patternStyle = patternStyle;
        container.getCachedBytesMap().addItem(patternStyle, this);
    }

    /**
     * The tile of the pattern style as a bitmap blip: mask bits in black over white; null when the
     * style has no hatch or the mask resource is not bundled.
     */
    @Override
    BlipContent decodeSource() {
        int hatchStyle = PatternFormat.toHatchStyle(patternStyle);
        if (hatchStyle < 0) {
            return null;
        }
        byte[] masks = readMasks();
        if (masks == null || masks.length < hatchStyle * 8 + 8) {
            return null;
        }

        BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_BINARY);
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                boolean set = (masks[hatchStyle * 8 + i] & 0xFF & (128 >> j)) > 0;
                tile.setRGB(j, 7 - i, set ? 0xFF000000 : 0xFFFFFFFF);
            }
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(tile, "png", png);
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
        MemoryStream stream = new MemoryStream(png.toByteArray());
        try {
            return PictureData.read(stream);
        } finally {
            stream.dispose();
        }
    }

    private static byte[] readMasks() {
        InputStream input = PatternResourceLoader.class.getResourceAsStream(MASKS_RESOURCE);
        if (input == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // the bytes are read; a failed close loses nothing
            }
        }
    }
}
