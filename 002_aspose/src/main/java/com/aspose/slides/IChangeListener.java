package com.aspose.slides;

/**
 * Change listener object; holds the members its callers use.
 */
public interface IChangeListener {
}
