package com.aspose.slides;

/**
 * Alpha bi level object; holds the members its callers use.
 */
public interface IAlphaBiLevel {
}
