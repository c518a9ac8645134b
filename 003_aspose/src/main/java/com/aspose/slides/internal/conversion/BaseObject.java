package com.aspose.slides.internal.conversion;

/**
 * The struct base (System.ValueType) under the name some classes use: copies are made with Clone
 * or CloneTo (taking an Object target); everything is {@link ValueTypeBase}'s.
 */
public abstract class BaseObject extends ValueTypeBase {
}
