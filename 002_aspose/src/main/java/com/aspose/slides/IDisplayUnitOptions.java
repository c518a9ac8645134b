package com.aspose.slides;

/**
 * Display unit options that control loading or saving.
 */
public interface IDisplayUnitOptions {
    int getDecimals();

    void setCustomLabel(String value);

    void setDigits(int value);

    void setUnit(int value);
}
