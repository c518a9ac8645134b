package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the runtime's Object class (Equals, ReferenceEquals, GetType) under the name
 * some renderers use; every member is the one of {@link TypeUtil}.
 */
public class TypeAssignability extends TypeUtil {

    protected TypeAssignability() {
    }
}
