package com.aspose.slides;

/**
 * Layoutable object; holds the members its callers use.
 */
public interface ILayoutable {
    float getHeight();

    float getWidth();

    float getX();

    float getY();
}
