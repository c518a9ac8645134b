package com.aspose.slides;

/**
 * Alpha floor object; holds the members its callers use.
 */
public interface IAlphaFloor {
}
