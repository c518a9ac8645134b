/*
 * Declares display unit settings: unit, digits, decimals, alignment and visibility, each readable
 * and settable. The label is written by setCustomLabel and read by getLabel.
 */
package com.aspose.slides;

/**
 * Display unit options that control loading or saving.
 */
public interface IDisplayUnitOptions {
    int getDecimals();

    void setCustomLabel(String value);

    void setDigits(int value);

    void setUnit(int value);

    int getUnit();

    String getLabel();

    int getDigits();

    void setDecimals(int value);

    int getAlignment();

    void setAlignment(int value);

    boolean isVisible();

    void setVisible(boolean value);
}
