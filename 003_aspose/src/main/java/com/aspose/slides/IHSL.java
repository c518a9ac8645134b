package com.aspose.slides;

/**
 * HSL object; holds the members its callers use.
 */
public interface IHSL {
}
