package com.aspose.slides.ms.System;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that stands for a .NET struct (a value type copied on assignment); nothing reads
 * it at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Struct {
}
