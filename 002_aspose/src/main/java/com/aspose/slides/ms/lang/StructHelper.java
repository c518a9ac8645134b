package com.aspose.slides.ms.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class of static members that stand in for the members of a .NET value type (Single,
 * SByte ...) on the Java primitive that holds it; nothing reads it at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface StructHelper {
}
