/*
 * A property animation behavior whose from, to and by values are held as strings, with calc mode
 * and value type as byte codes; getPoints gives a point collection alongside them.
 */
package com.aspose.slides;

/**
 * Animation behavior: property effect.
 */
public interface IPropertyEffect extends IBehavior {
    String getBy();

    byte getCalcMode();

    String getFrom();

    IPointCollection getPoints();

    String getTo();

    byte getValueType();

    void setBy(String value);

    void setCalcMode(byte value);

    void setFrom(String value);

    void setTo(String value);

    void setValueType(byte value);
}
