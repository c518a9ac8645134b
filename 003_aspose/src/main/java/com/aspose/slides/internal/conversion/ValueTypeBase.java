package com.aspose.slides.internal.conversion;

/**
 * The struct base (System.ValueType) for structs that copy into a target of any type: every
 * member is {@link ValueType}'s, with CloneTo taking an Object.
 */
public abstract class ValueTypeBase extends ValueType<Object> {
}
