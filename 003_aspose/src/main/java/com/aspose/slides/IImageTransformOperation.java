package com.aspose.slides;

/**
 * Image transform operation object; holds the members its callers use.
 */
public interface IImageTransformOperation {
}
