package com.aspose.slides.ms.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that was an iterator block (yield return) in the original code and now returns
 * an enumerator; nothing reads it at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface IteratorMethod {
}
