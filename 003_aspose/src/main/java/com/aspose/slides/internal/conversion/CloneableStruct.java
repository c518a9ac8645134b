package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.lang.Struct;

/**
 * The struct base under the name some value classes extend (a value type that copies itself with
 * Clone and CloneTo(Object)); every member is Struct's.
 */
public abstract class CloneableStruct extends Struct<Object> {
}
