package com.aspose.slides;

/**
 * Read-only effective values of tab settings, resolved through inheritance.
 */
public interface ITabEffectiveData {
    int getAlignment();

    double getPosition();
}
