package com.aspose.slides;

/**
 * Tab object; holds the members its callers use.
 */
public interface ITab {
    int getAlignment();

    double getPosition();

    void setPosition(double value);
}
