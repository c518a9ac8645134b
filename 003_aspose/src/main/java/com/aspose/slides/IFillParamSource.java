package com.aspose.slides;

/**
 * Fill param source object; holds the members its callers use.
 */
public interface IFillParamSource {
}
