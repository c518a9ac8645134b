package com.aspose.slides.ms.convert.runtime;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Records how a member shows in an editor's member list, like the .NET EditorBrowsable attribute:
 * value is the browsable state (0 always, 1 never, 2 advanced).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface Since {
    int value();
}
