package com.aspose.slides.ms.convert;

/**
 * Supplies an object that controls formatting, such as a NumberFormatInfo or a DateFormatInfo,
 * for a requested type.
 */
public interface IFormatProvider
{
    /**
     * Returns an object that provides formatting services for the specified type, or null when
     * this provider has none for it.
     */
    Object getFormat(ParameterType formatType);
}
