package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.lang.Struct;

/**
 * The struct base under the name some files use; every member is Struct's.
 */
public abstract class StructBase<T> extends Struct<T> {
}
