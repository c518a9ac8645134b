package com.aspose.slides;

/**
 * Progress callback object; holds the members its callers use.
 */
public interface IProgressCallback {
    void reporting(double value);
}
