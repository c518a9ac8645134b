package com.aspose.slides;

/**
 * A collection of value item items.
 */
public interface IValueItemCollection {
}
