package com.aspose.slides.runtime.system;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A marker annotation that ported types carry over from the attributes of their source
 * declarations; it has no members and nothing reads it at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface TypeMarker {
}
