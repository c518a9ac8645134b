package com.aspose.slides;

/**
 * A collection of category item items.
 */
public interface ICategoryItemCollection {
}
