package com.aspose.slides;

/**
 * Common slide view properties object; holds the members its callers use.
 */
public interface ICommonSlideViewProperties {
    int getScale();

    void setScale(int value);

    boolean getVariableScale();

    void setVariableScale(boolean value);
}
