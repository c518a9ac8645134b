package com.aspose.slides.runtime.system;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Says whether a member keeps to the common language rules, like the .NET CLSCompliantAttribute:
 * enabled is false on members that take or return unsigned or signed-byte values.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface Flag {
    boolean enabled();
}
