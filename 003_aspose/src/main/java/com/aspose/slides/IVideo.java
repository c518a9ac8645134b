package com.aspose.slides;

/**
 * Video object; holds the members its callers use.
 */
public interface IVideo {
    byte[] getBinaryData();

    String getContentType();
}
