package com.aspose.slides;

/**
 * Media relation holder object; holds the members its callers use.
 */
public interface IMediaRelationHolder {
    void setPlayMode(int value);
}
