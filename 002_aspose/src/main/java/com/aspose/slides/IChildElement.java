package com.aspose.slides;

/**
 * Child element object; holds the members its callers use.
 */
public interface IChildElement {
}
