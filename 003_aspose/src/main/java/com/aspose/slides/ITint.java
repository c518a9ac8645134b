package com.aspose.slides;

/**
 * Tint object; holds the members its callers use.
 */
public interface ITint {
}
