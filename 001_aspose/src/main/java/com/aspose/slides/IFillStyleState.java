package com.aspose.slides;

/**
 * Fill style state object; holds the members its callers use.
 */
public interface IFillStyleState {
}
