package com.aspose.slides;

/**
 * Gray scale object; holds the members its callers use.
 */
public interface IGrayScale {
}
