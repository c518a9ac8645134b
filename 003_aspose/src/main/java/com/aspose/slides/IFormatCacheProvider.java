package com.aspose.slides;

/**
 * Format cache provider object; holds the members its callers use.
 */
public interface IFormatCacheProvider {
}
