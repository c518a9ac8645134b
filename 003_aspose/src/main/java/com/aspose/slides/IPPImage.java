package com.aspose.slides;

/**
 * An image stored in the presentation, with its binary data and pixel size.
 */
public interface IPPImage {
    byte[] getBinaryData();

    String getContentType();

    int getHeight();

    int getWidth();

    /**
     * The left of the image's bounds, in pixels (non-zero only for a metafile whose frame does not
     * start at the origin).
     */
    int getX();

    /**
     * The top of the image's bounds, in pixels.
     */
    int getY();

    /**
     * The image decoded to a raster.
     */
    java.awt.image.BufferedImage getSystemImage();

    /**
     * Replaces the image's data with the bytes of another image.
     */
    void replaceImage(byte[] newImageData);

    /**
     * Replaces the image's data with the data of another image.
     */
    void replaceImage(IPPImage newImage);

    /**
     * The SVG image the picture was made from, or null when it has none.
     */
    ISvgImage getSvgImage();

    void setSvgImage(ISvgImage value);
}
