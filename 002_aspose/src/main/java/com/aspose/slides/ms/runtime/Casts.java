package com.aspose.slides.ms.runtime;

import com.aspose.slides.ms.lang.TypeCasts;

/**
 * The reference casts under the name some layout classes use; everything is {@link TypeCasts}'s
 * (its cast is the "as" cast: a value of another type gives null).
 */
public class Casts extends TypeCasts {

    protected Casts() {
    }
}
