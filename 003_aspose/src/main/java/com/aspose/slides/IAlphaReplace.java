package com.aspose.slides;

/**
 * Alpha replace object; holds the members its callers use.
 */
public interface IAlphaReplace {
}
