package com.aspose.slides;

/**
 * Column object; holds the members its callers use.
 */
public interface IColumn {
}
