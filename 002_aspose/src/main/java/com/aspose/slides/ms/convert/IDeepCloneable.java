package com.aspose.slides.ms.convert;

/**
 * An object that can make a copy of itself, like the .NET ICloneable interface.
 */
public interface IDeepCloneable {
    /**
     * Returns a new object that is a copy of this one.
     */
    Object deepClone();
}
