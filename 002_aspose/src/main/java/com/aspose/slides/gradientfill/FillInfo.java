package com.aspose.slides.gradientfill;

/**
 * Something that takes the 32-bit reference value of a record, such as the identifier of the
 * external object that an object reference atom points at.
 */
public interface FillInfo
{
    void setValue(long value);
}
