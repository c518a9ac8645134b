package com.aspose.slides;

/**
 * Link embed controller object; holds the members its callers use.
 */
public interface ILinkEmbedController {
    int getObjectStoringLocation(int value, byte[] value2, String string, String string2, String string22);

    String getUrl(int value, int value2);
}
