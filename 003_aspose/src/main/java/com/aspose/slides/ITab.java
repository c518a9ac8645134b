package com.aspose.slides;

/**
 * Tab object; holds the members its callers use.
 */
public interface ITab extends Comparable<Object> {
    int getAlignment();

    double getPosition();

    void setAlignment(int value);

    void setPosition(double value);
}
