package com.aspose.slides;

/**
 * Shape style state object; holds the members its callers use.
 */
public interface IShapeStyleState {
}
