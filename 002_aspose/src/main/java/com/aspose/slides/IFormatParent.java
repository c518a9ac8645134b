package com.aspose.slides;

/**
 * Format parent object; holds the members its callers use.
 */
public interface IFormatParent<T> {
    IPresentationComponent getParent_IPresentationComponent();

    long getVersion();
}
