package com.aspose.slides;

/**
 * A collection of column items.
 */
public interface IColumnCollection {
}
