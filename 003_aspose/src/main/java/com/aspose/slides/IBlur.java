package com.aspose.slides;

/**
 * Blur object; holds the members its callers use.
 */
public interface IBlur {
    boolean getGrow();

    double getRadius();
}
