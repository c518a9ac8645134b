package com.aspose.slides;

/**
 * Read-only effective values of gradient stop settings, resolved through inheritance.
 */
public interface IGradientStopEffectiveData {
    float getPosition();

    /**
     * The resolved color of the stop.
     */
    java.awt.Color getColor();
}
