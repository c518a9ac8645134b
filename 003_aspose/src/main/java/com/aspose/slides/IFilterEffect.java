/*
 * Filter animation behavior that holds reveal, type and subtype codes, each with a getter and a
 * setter.
 */
package com.aspose.slides;

/**
 * Animation behavior: filter effect.
 */
public interface IFilterEffect extends IBehavior {
    byte getReveal();

    int getSubtype();

    int getType();

    void setReveal(int value);

    void setSubtype(int value);

    void setType(int value);
}
