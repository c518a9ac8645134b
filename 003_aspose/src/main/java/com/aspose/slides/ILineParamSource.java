package com.aspose.slides;

/**
 * Line param source object; holds the members its callers use.
 */
public interface ILineParamSource {
}
