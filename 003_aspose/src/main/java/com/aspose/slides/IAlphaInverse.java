package com.aspose.slides;

/**
 * Alpha inverse object; holds the members its callers use.
 */
public interface IAlphaInverse {
}
