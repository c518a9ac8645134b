package com.aspose.slides;

/**
 * Adjust value object; holds the members its callers use.
 */
public interface IAdjustValue {
    void setRawValue(long value);

    void setAngleValue(float value);
}
