package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.imaging.ImageFormat;

/**
 * Describes one built-in image encoder (the runtime's ImageCodecInfo): the format it writes and
 * its MIME type. Images are saved with an encoder through ImageBase.save.
 */
public final class ImageCodecInfo {
    private static final ImageCodecInfo[] ENCODERS = {
        new ImageCodecInfo(ImageFormat.getBmp(), "image/bmp"),
        new ImageCodecInfo(ImageFormat.getJpeg(), "image/jpeg"),
        new ImageCodecInfo(ImageFormat.getGif(), "image/gif"),
        new ImageCodecInfo(ImageFormat.getTiff(), "image/tiff"),
        new ImageCodecInfo(ImageFormat.getPng(), "image/png"),
    };

    private final ImageFormat format;
    private final String mimeType;

    private ImageCodecInfo(ImageFormat format, String mimeType) {
        this.format = format;
        this.mimeType = mimeType;
    }

    /**
     * The encoders, one per format that can be written.
     */
    public static ImageCodecInfo[] getImageEncoders() {
        return ENCODERS.clone();
    }

    /**
     * The format the encoder writes.
     */
    public ImageFormat getFormatId() {
        return format;
    }

    public String getMimeType() {
        return mimeType;
    }
}
