package com.aspose.slides;

/**
 * Alpha modulate object; holds the members its callers use.
 */
public interface IAlphaModulate {
}
