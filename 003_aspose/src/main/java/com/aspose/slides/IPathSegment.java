package com.aspose.slides;

/**
 * Path segment object; holds the members its callers use.
 */
public interface IPathSegment {
    byte getPathCommand();

    float[] getValues();
}
