package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.lang.Struct;

/**
 * The struct base under the name of .NET System.ValueType; every member is Struct's.
 */
public abstract class ValueType<T> extends Struct<T> {
}
