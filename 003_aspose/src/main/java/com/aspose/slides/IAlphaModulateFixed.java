package com.aspose.slides;

/**
 * Alpha modulate fixed object; holds the members its callers use.
 */
public interface IAlphaModulateFixed {
    float getAmount();
}
