package com.aspose.slides.ms.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that only holds static helper members; nothing reads it at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface HelperClass {
}
