package com.aspose.slides.ms.runtime;

import com.aspose.slides.ms.lang.TypeCasts;

/**
 * The type operators and numeric casts (is, the "as" cast, casts by type code) under the name some
 * layout classes use; everything is {@link TypeCasts}'s.
 */
public class ValueStack extends TypeCasts {

    protected ValueStack() {
    }
}
