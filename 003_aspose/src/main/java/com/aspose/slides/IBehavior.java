package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Behavior object; holds the members its callers use.
 */
public interface IBehavior {
    byte getAccumulate();

    int getAdditive();

    List<BehaviorProperty> getProperties();

    ITiming getTiming();

    void setAccumulate(byte value);

    void setAdditive(int value);
}
