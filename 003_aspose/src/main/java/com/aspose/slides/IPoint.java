package com.aspose.slides;

/**
 * Point object; holds the members its callers use.
 */
public interface IPoint {
    String getFormula();

    float getTime();

    Object getValue();
}
