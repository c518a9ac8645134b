package com.aspose.slides;

/**
 * Text animation object; holds the members its callers use.
 */
public interface ITextAnimation {
    int getBuildType();
}
