package com.aspose.slides;

/**
 * Read-only effective values of glow settings, resolved through inheritance.
 */
public interface IGlowEffectiveData extends IEffectEffectiveData {
    double getRadius();

    java.awt.Color getColor();
}
