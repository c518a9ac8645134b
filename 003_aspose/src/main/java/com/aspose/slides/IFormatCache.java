package com.aspose.slides;

/**
 * Format cache object; holds the members its callers use.
 */
public interface IFormatCache<T, U> {
}
