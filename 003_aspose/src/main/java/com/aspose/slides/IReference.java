package com.aspose.slides;

/**
 * Reference object; holds the members its callers use.
 */
public interface IReference {
}
