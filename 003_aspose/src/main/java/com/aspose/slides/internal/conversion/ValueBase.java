package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.lang.Struct;

/**
 * The struct base under the name some value classes extend; every member is Struct's.
 */
public abstract class ValueBase<T> extends Struct<T> {
}
