package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the runtime's Object class (GetType, Equals ...) under the name some PDF
 * filters use; every member is the one of {@link TypeUtil}.
 */
public class ComplexScriptRun extends TypeUtil {

    protected ComplexScriptRun() {
    }
}
