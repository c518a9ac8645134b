package com.aspose.slides;

/**
 * Placeholder object; holds the members its callers use.
 */
public interface IPlaceholder {
    long getIndex();

    byte getOrientation();

    byte getSize();

    byte getType();
}
