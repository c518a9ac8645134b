package com.aspose.slides.ms.convert.runtime.execution;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Records the code-access security demand a member was declared with in the source runtime: the
 * action (as the .NET SecurityAction numbers it) and the permission level. Java has no such
 * check, so it is kept as documentation only.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SecurityAction {
    int action();

    int level();
}
