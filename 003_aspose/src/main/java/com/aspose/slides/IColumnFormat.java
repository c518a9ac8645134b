package com.aspose.slides;

/**
 * Column format settings.
 */
public interface IColumnFormat {
}
