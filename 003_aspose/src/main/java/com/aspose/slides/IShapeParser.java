package com.aspose.slides;

/**
 * Shape parser object; holds the members its callers use.
 */
public interface IShapeParser {
}
