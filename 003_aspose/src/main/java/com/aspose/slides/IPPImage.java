package com.aspose.slides;

/**
 * An image stored in the presentation, with its binary data and pixel size.
 */
public interface IPPImage {
    byte[] getBinaryData();

    String getContentType();

    int getHeight();

    int getWidth();
}
