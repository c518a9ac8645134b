/*
 * Writes one image as a single-entry icon file. The image is first encoded as PNG in memory,
 * because the directory entry needs its byte length. The header and the directory entry are then
 * written little-endian, followed by the PNG bytes. All metadata methods return null, so metadata
 * is neither built nor kept.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icon;

import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes a Windows icon (ICO) file holding one image, stored as PNG data as icon files allow.
 */
public class IconImageWriter extends ImageWriter {
    public IconImageWriter(ImageWriterSpi originator) {
        super(originator);
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    /**
     * Writes the icon header, one directory entry and the image as PNG. Width and height of 256
     * or more are stored as 0, which icon readers take as 256.
     */
    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        if (!(output instanceof ImageOutputStream)) {
            throw new IllegalStateException("Output not set");
        }
        RenderedImage picture = image.getRenderedImage();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO.write returns false when no PNG writer accepts the image, so nothing is written
        // to the output in that case.
        if (!ImageIO.write(picture, "png", png)) {
            throw new IOException("The image cannot be encoded as PNG");
        }
        byte[] data = png.toByteArray();
        ImageOutputStream stream = (ImageOutputStream) output;
        stream.setByteOrder(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Icon header: reserved 0, type 1 for an icon, and one image.
        stream.writeShort(0);
        stream.writeShort(1);
        stream.writeShort(1);
        stream.writeByte(picture.getWidth() >= 256 ? 0 : picture.getWidth());
        stream.writeByte(picture.getHeight() >= 256 ? 0 : picture.getHeight());
        // The color count is 0 because the PNG carries its own colors, followed by the reserved
        // byte.
        stream.writeByte(0);
        stream.writeByte(0);
        // One color plane and 32 bits per pixel are declared for the entry.
        stream.writeShort(1);
        stream.writeShort(32);
        stream.writeInt(data.length);
        // The data starts right after the 6-byte header and the single 16-byte directory entry, at
        // offset 22.
        stream.writeInt(6 + 16);
        stream.write(data);
        stream.flush();
    }
}
