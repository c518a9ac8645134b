package com.aspose.slides.internal.encryption;

/**
 * The media part of a video container (record type 0x1005): the media atom with the object
 * identifier and the path of the video.
 */
public class PageContent extends ExternalObjectContainer {
    public PageContent(int recInstance) {
        super(0x1005);
        getHeader().setRecInstance(recInstance);
    }
}
