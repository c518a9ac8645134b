package com.aspose.slides;

/**
 * Value item object; holds the members its callers use.
 */
public interface IValueItem {
    void setValue(double value);

    void setValueData(double value);
}
