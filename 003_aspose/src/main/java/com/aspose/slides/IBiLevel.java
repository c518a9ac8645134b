package com.aspose.slides;

/**
 * Bi level object; holds the members its callers use.
 */
public interface IBiLevel {
}
