package com.aspose.slides;

/**
 * Read-only effective values of sketch format settings, resolved through inheritance.
 */
public interface ISketchFormatEffectiveData {
    int getSketchType();
}
