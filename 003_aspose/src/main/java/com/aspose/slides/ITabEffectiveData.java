package com.aspose.slides;

/**
 * Read-only effective values of tab settings, resolved through inheritance.
 */
@SuppressWarnings("rawtypes")
public interface ITabEffectiveData extends Comparable {
    int getAlignment();

    double getPosition();
}
