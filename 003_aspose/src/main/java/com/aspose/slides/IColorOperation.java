package com.aspose.slides;

/**
 * Color operation object; holds the members its callers use.
 */
public interface IColorOperation {
    int getOperationType();

    float getParameter();
}
