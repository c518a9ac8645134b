package com.aspose.slides;

/**
 * Bounds provider object; holds the members its callers use.
 */
public interface IBoundsProvider {
}
