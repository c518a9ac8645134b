package com.aspose.slides.internal.runtime;

import com.aspose.slides.internal.conversion.ValueTypeBase;

/**
 * The struct base (System.ValueType) under the name some classes use: copies are made with Clone
 * or CloneTo (taking an Object target); everything is {@link ValueTypeBase}'s.
 */
public abstract class ClonableObject extends ValueTypeBase {
}
