package com.aspose.slides.ms.convert;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static field whose value is meant to be separate for each thread, as the .NET
 * ThreadStatic attribute does; in Java the per-thread storage itself is a ThreadLocal.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface ThreadStatic {
}
