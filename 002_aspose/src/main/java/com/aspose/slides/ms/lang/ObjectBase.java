package com.aspose.slides.ms.lang;

import com.aspose.slides.internal.conversion.ValueTypeBase;

/**
 * The struct base (System.ValueType) under the name some formatters use: copies are made with
 * Clone or CloneTo (taking an Object target); everything is {@link ValueTypeBase}'s.
 */
public abstract class ObjectBase extends ValueTypeBase {
}
