package com.aspose.slides.ms.System;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type whose values are bit flags that may be combined, like the .NET FlagsAttribute (the
 * same marker as {@link com.aspose.slides.ms.convert.Flags}).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface FlagsAttribute {
}
