package com.aspose.slides.ms.convert;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that is internal to the library (not part of its public surface), as
 * the internal access modifier does in .NET.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
