package com.aspose.slides;

/**
 * Presentation info object; holds the members its callers use.
 */
public interface IPresentationInfo {
    int getLoadFormat();
}
