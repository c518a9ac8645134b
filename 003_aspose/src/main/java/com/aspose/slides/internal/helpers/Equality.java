package com.aspose.slides.internal.helpers;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the runtime's Object class (Equals, ReferenceEquals, GetType) under the
 * name some property values use; every member is the one of {@link TypeUtil}.
 */
public class Equality extends TypeUtil {

    protected Equality() {
    }
}
