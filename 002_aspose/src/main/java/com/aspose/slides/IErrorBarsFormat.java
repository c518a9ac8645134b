/*
 * Declares error bar settings: type, value, value type, end cap and visibility, each readable and
 * settable, plus an IFormat object.
 */
package com.aspose.slides;

/**
 * Error bars format settings.
 */
public interface IErrorBarsFormat {
    IFormat getFormat();

    int getType();

    double getValue();

    int getValueType();

    boolean hasEndCap();

    boolean isVisible();

    void setEndCap(boolean value);

    void setType(int value);

    void setValue(double value);

    void setValueType(int value);

    void setVisible(boolean value);
}
