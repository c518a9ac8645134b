package com.aspose.slides;

/**
 * Presentation info object; holds the members its callers use.
 */
public interface IPresentationInfo {
    boolean isEncrypted();

    int getLoadFormat();
}
