package com.aspose.slides;

/**
 * Behavior object; holds the members its callers use.
 */
public interface IBehavior {
    byte getAccumulate();

    int getAdditive();

    ITiming getTiming();

    void setAccumulate(byte value);

    void setAdditive(int value);
}
